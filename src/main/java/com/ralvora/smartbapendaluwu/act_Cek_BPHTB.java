/*
 * Looks up a tax object by the NOP the user types and shows its BPHTB details. A click shows the
 * spinner, hides the result panel and enqueues cek_bphtb. The callback then shows either a
 * not-found or a connection Toast, or stores the reply in cls_DATA.data_bphtb and fills the panel
 * from it. The spinner is hidden on every outcome.
 */
package com.ralvora.smartbapendaluwu;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class act_Cek_BPHTB extends Activity {


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_cek_bphtb);

		// Definisikan font yang akan diterapkan
		Typeface tfFontUtama = Typeface.createFromAsset(getAssets(), "fonts/Font-Utama.ttf");

		TextView lblJudul = (TextView) findViewById(R.id.lblJudul);
		lblJudul.setTypeface(tfFontUtama);

		// Event untuk tombol Cari
		Button btnCari = (Button) findViewById(R.id.btnCari);
		btnCari.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				// Tampilkan icon loading
				final ProgressBar progLoading = (ProgressBar) findViewById(R.id.progLoading);
				progLoading.setVisibility(View.VISIBLE);

				// Sembunyikan control yang lain
				final RelativeLayout hasil_pencarian = (RelativeLayout) findViewById(R.id.contDetailWajibPajak);
				// Hiding the panel first keeps details from an earlier search out of view while
				// the new one loads.
				hasil_pencarian.setVisibility(View.INVISIBLE);

				// Membuat objek EditText untuk membaca input NOP dari user
				EditText txtNOP = (EditText) findViewById(R.id.txtNOP);

				// Mengirim request ke library Retrofit dengan cara memanggil fungsi pada API service
				API_Interface api_service = API_Service.createClient().create(API_Interface.class);
				// The text is sent as typed, with no trimming or checks, so an empty field still
				// sends a request.
				Call<dat_BPHTB> call = api_service.cek_bphtb(txtNOP.getText().toString());
				call.enqueue(new Callback<dat_BPHTB>() {

					// On Android, Retrofit delivers this callback on the main thread, so views are
					// updated directly here.
					@Override
					public void onResponse(Call<dat_BPHTB> call, Response<dat_BPHTB> response) {

						// body() is null for any non-2xx status as well as for an empty reply, so
						// server errors also end in the not-found message.
						if(response.body() == null) {

							/* Jika data tidak ditemukan, tampilkan pesan error berbentuk Toast
							 */
							Toast.makeText(getApplicationContext(), "Nomor Objek Pajak tidak ditemukan !", Toast.LENGTH_LONG).show();

							// Sembunyikan icon loading
							progLoading.setVisibility(View.INVISIBLE);
						}

						else {

							// The reply is stored in the shared cls_DATA holder first, and the
							// labels below read it back from there.
							cls_DATA.data_bphtb = response.body();
							hasil_pencarian.setVisibility(View.VISIBLE);

							// Assign Nama Tagihan ke Text View
							TextView txtNamaTagihan = (TextView) findViewById(R.id.txtNamaWajibPajak);
							txtNamaTagihan.setText(": " + cls_DATA.data_bphtb.NamaWP);

							// Assign Alamat Tagihan ke Text View
							TextView txtAlamatTagihan = (TextView) findViewById(R.id.txtAlamatObjekPajak);
							txtAlamatTagihan.setText(": " + cls_DATA.data_bphtb.AlamatOP);

							// Membuat Decimal Format untuk penulisan format angka (jumlah)
							TextView txtJumlah = (TextView) findViewById(R.id.txtJumlah);
							// Locale.US fixes the grouping pattern, and the group separator is
							// then replaced with a dot, so a total of 1250000 prints as ": Rp.
							// 1.250.000".
							DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
							DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();
							symbols.setGroupingSeparator('.');
							formatter.setDecimalFormatSymbols(symbols);

							txtJumlah.setText(": Rp. " + formatter.format(cls_DATA.data_bphtb.TotalTerutang));

							// Assign Status ke Text View
							TextView txtStatus = (TextView) findViewById(R.id.txtStatus);
							txtStatus.setText(": " + cls_DATA.data_bphtb.Status);

							// Sembunyikan icon loading
							progLoading.setVisibility(View.INVISIBLE);
						}
					}

					// Runs when no HTTP reply arrives, such as on no connection or a timeout, or
					// when the reply can't be decoded into dat_BPHTB. The panel stays hidden.
					@Override
					public void onFailure(Call<dat_BPHTB> call, Throwable t) {

						/* Jika tidak berhasil connect, tampilkan pesan error berbentuk Toast
						   */
						Toast.makeText(getApplicationContext(), "Gagal terhubung ke internet !\nSilahkan, periksa koneksi internet Anda", Toast.LENGTH_LONG).show();

						// Sembunyikan icon loading
						progLoading.setVisibility(View.INVISIBLE);
					}
				});
			}
		});
	}
}
