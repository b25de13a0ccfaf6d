/*
 * Looks up a tax object by the NOP the user types and shows its PBB owner, address and a list of
 * detail rows. The search button hides both result panels, shows the spinner and enqueues cek_pbb.
 * A non-null reply is stored in cls_DATA.data_pbb, both panels are shown and a RecyclerView is
 * bound to its ListDetailPBB. A null reply or a failed call shows a Toast instead, and the spinner
 * is hidden in every case.
 */
package com.ralvora.smartbapendaluwu;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class act_Cek_PBB extends Activity {

	// Adapter untuk Recycle View
	adp_List_Detail_PBB adp_list_detail_pbb_recycle = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_cek_pbb);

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
				final RelativeLayout contDetailWajibPajak = (RelativeLayout) findViewById(R.id.contDetailWajibPajak);
				// Both panels are hidden together, so the owner data and the detail list from an
				// earlier search never show during a new load.
				contDetailWajibPajak.setVisibility(View.INVISIBLE);

				final RelativeLayout contDetailDataPajak = (RelativeLayout) findViewById(R.id.contDetailDataPajak);
				contDetailDataPajak.setVisibility(View.INVISIBLE);

				// Membuat objek EditText untuk membaca input NOP dari user
				EditText txtNOP = (EditText) findViewById(R.id.txtNOP);

				// Mengirim request ke library Retrofit dengan cara memanggil fungsi pada API service
				API_Interface api_service = API_Service.createClient().create(API_Interface.class);
				Call<dat_PBB> call = api_service.cek_pbb(txtNOP.getText().toString());
				call.enqueue(new Callback<dat_PBB>() {

					@Override
					public void onResponse(Call<dat_PBB> call, Response<dat_PBB> response) {

						// A non-2xx status also gives a null body, so it is reported as not found
						// too.
						if(response.body() == null) {

							/* Jika data tidak ditemukan, tampilkan pesan error berbentuk Toast
							   */
							Toast.makeText(getApplicationContext(), "Nomor Objek Pajak tidak ditemukan !", Toast.LENGTH_LONG).show();

							// Sembunyikan icon loading
							progLoading.setVisibility(View.INVISIBLE);
						}

						else {

							// Stored in the shared cls_DATA holder first; the labels and the
							// adapter below read from it.
							cls_DATA.data_pbb = response.body();

							contDetailWajibPajak.setVisibility(View.VISIBLE);

							contDetailDataPajak.setVisibility(View.VISIBLE);

							// Assign Nama Tagihan ke Text View
							TextView txtNamaTagihan = (TextView) findViewById(R.id.txtNamaWajibPajak);
							txtNamaTagihan.setText(": " + cls_DATA.data_pbb.NamaWP);

							// Assign Alamat Tagihan ke Text View
							TextView txtAlamatTagihan = (TextView) findViewById(R.id.txtAlamatObjekPajak);
							txtAlamatTagihan.setText(": " + cls_DATA.data_pbb.AlamatOP);

							// Assign RecycleView dan Setup
							RecyclerView rvListDetailPajak = (RecyclerView) findViewById(R.id.rvListDetailPajak);
							// Tells the RecyclerView that its own size does not depend on the
							// adapter's contents, so content changes don't force it to re-measure
							// itself.
							rvListDetailPajak.setHasFixedSize(true);

							// A new adapter and layout manager are attached on every successful
							// search, so the list only ever reflects the latest reply.
							adp_list_detail_pbb_recycle = new adp_List_Detail_PBB(cls_DATA.data_pbb.ListDetailPBB);

							RecyclerView.LayoutManager lym_list_detail_pbb_recycle = new LinearLayoutManager(getApplicationContext());

							rvListDetailPajak.setLayoutManager(lym_list_detail_pbb_recycle);
							rvListDetailPajak.setItemAnimator(new DefaultItemAnimator());
							rvListDetailPajak.setAdapter(adp_list_detail_pbb_recycle);

							// Sembunyikan icon loading
							progLoading.setVisibility(View.INVISIBLE);
						}
					}

					// Runs when no reply is received or it can't be decoded into dat_PBB. Both
					// panels stay hidden.
					@Override
					public void onFailure(Call<dat_PBB> call, Throwable t) {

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
