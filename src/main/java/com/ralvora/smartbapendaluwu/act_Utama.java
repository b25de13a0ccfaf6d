/*
 * Main menu in which each button opens one screen, either a native lookup or a WebView page. At
 * the end of onCreate it reads the app's versionCode and posts it through ambil_data_initial. The
 * reply is stored in cls_DATA.data_initial and compared against that code. A newer mandatory
 * version closes the menu with a message, a newer optional one only shows a message, and a network
 * failure shows a Toast while the menu stays usable.
 */
package com.ralvora.smartbapendaluwu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class act_Utama extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_utama);

        /*
         Event untuk tombol untuk cek data pajak PBB
		 */
		Button btnInformasiPBB = (Button) findViewById(R.id.btnInformasiPBB);
		// The button listeners only start activities. This menu stays on the back stack, so Back
		// returns here.
		btnInformasiPBB.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

                /* Beralih ke halaman untuk cek data pajak PBB
				 */
				Intent intent_cek_pbb = new Intent(act_Utama.this, act_Cek_PBB.class);
				// Explicit intents name the target class directly, so each target activity must be
				// declared in the manifest.
				startActivity(intent_cek_pbb);
			}
		});

        /*
         Event untuk tombol untuk cek data pajak BPHTB
		 */
		Button btnPajakBPHTB = (Button) findViewById(R.id.btnPajakBPHTB);
		btnPajakBPHTB.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

                /* Beralih ke halaman untuk cek data pajak BPHTB
				 */
				Intent intent_cek_bphtb = new Intent(act_Utama.this, act_Cek_BPHTB.class);
				startActivity(intent_cek_bphtb);
			}
		});

        /*
         Event untuk tombol ZNTPBB
		 */
		Button btnZNTPBB = (Button) findViewById(R.id.btnZNTPBB);
		btnZNTPBB.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

                /* Beralih ke halaman untuk cek nilai ZNT
				 */
				Intent intent_nilai_znt = new Intent(act_Utama.this, act_Webview_ZNT.class);
				startActivity(intent_nilai_znt);
			}
		});

        /*
         Event untuk tombol SPOP LSPOP
		 */
		Button btnSPOPLSPOP = (Button) findViewById(R.id.btnSPOPLSPOP);
		btnSPOPLSPOP.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

                /* Beralih ke halaman web Brigade
				 */
				Intent intent_webview_brigade = new Intent(act_Utama.this, act_Webview_Brigade.class);
				startActivity(intent_webview_brigade);
			}
		});

        /*
         Event untuk tombol BPHTB Online
		 */
		Button btnBPHTBOnline = (Button) findViewById(R.id.btnBPHTBOnline);
		btnBPHTBOnline.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

                /* Beralih ke halaman untuk cek BPHTB Online
				 */
				Intent intent_bphtb_online = new Intent(act_Utama.this, act_Webview_BPHTB.class);
				startActivity(intent_bphtb_online);
			}
		});

        /*
         Event untuk tombol Realtime PBB
		 */
		Button btnRealtimePBB = (Button) findViewById(R.id.btnRealtimePBB);
		btnRealtimePBB.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

                /* Beralih ke halaman untuk realtime PBB
				 */
				Intent intent_webview_realtime = new Intent(act_Utama.this, act_Webview_Realtime.class);
				startActivity(intent_webview_realtime);
			}
		});

        /*
		 Event untuk tombol Bapenda
		 */
		Button btnWebBapenda = (Button) findViewById(R.id.btnWebBapenda);
		btnWebBapenda.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

                /* Beralih ke halaman untuk web bapenda
				 */
				Intent intent_webview_bapenda = new Intent(act_Utama.this, act_Webview_Bapenda.class);
				startActivity(intent_webview_bapenda);
			}
		});

        /*
		 Event untuk tombol Payment Point
		 */
		Button btnPaymenPoint = (Button) findViewById(R.id.btnPaymenPoint);
		btnPaymenPoint.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

                /* Beralih ke halaman payment point
				 */
				Intent intent_View_PayOnline = new Intent(act_Utama.this, act_View_PayOnline.class);
				startActivity(intent_View_PayOnline);
			}
		});

        /*
		 Event untuk tombol SmartPAD
		 */
		Button btnSmartPAD = (Button) findViewById(R.id.btnSmartPAD);
		btnSmartPAD.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

                /* Beralih ke halaman untuk web SmartPAD
				 */
				Intent intent_Webview_SmartPAD = new Intent(act_Utama.this, act_Webview_SmartPAD.class);
				startActivity(intent_Webview_SmartPAD);
			}
		});

        /*
		 Event untuk tombol Web Report
		 */
		Button btnWebReport = (Button) findViewById(R.id.btnWebReport);
		btnWebReport.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

                /* Beralih ke halaman untuk web Online Pay
				 */
				Intent intent_Webview_OnlinePay = new Intent(act_Utama.this, act_Webview_OnlinePay.class);
				startActivity(intent_Webview_OnlinePay);
			}
		});

        /*
		 Cek versi aplikasi ke server
		 */
		final int versi_client;
		try {
			// versionCode is the integer build number of the installed package. It is both sent to
			// the server and compared with the reply.
			versi_client = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Looking up the app's own package name is not expected to fail, so the checked
			// exception is rethrown as an unchecked one instead of being handled.
			throw new RuntimeException(e);
		}

		API_Interface api_service = API_Service.createClient().create(API_Interface.class);
		Call<dat_Initial> call = api_service.ambil_data_initial(versi_client);
		// The check runs asynchronously, so the buttons above work before the reply arrives and
		// whatever it says.
		call.enqueue(new Callback<dat_Initial>() {

			@Override
			public void onResponse(Call<dat_Initial> call, Response<dat_Initial> response) {

				// The reply overwrites the shared cls_DATA.data_initial even when it is null, as
				// it is for a non-2xx status.
				cls_DATA.data_initial = response.body();

				// The null check comes first so that a missing reply skips the comparison. For
				// example, installed 5 against versi_terbaru 7 enters this branch, while 7 against
				// 7 does not.
				if(cls_DATA.data_initial != null && cls_DATA.data_initial.versi_terbaru > versi_client) {

					if(cls_DATA.data_initial.versi_mandatory) {

						/* Versi ini tidak boleh dipakai lagi, tampilkan pesan lalu tutup menu
						   */
						Toast.makeText(getApplicationContext(), "Versi terbaru wajib dipasang !\nSilahkan, perbarui aplikasi Anda", Toast.LENGTH_LONG).show();
						// finish() closes this menu after the mandatory-update message is queued.
						// The Toast still shows because it was made with the application context.
						finish();
					}

					else {

						// An optional update only informs the user, and the menu keeps working.
						Toast.makeText(getApplicationContext(), "Tersedia versi terbaru aplikasi !\nSilahkan, perbarui aplikasi Anda", Toast.LENGTH_LONG).show();
					}
				}
			}

			// Only a connection or decoding failure reaches here. The version comparison is
			// skipped and the menu stays open.
			@Override
			public void onFailure(Call<dat_Initial> call, Throwable t) {

				/* Jika tidak berhasil connect, tampilkan pesan error berbentuk Toast
				   */
				Toast.makeText(getApplicationContext(), "Gagal terhubung ke internet !\nSilahkan, periksa koneksi internet Anda", Toast.LENGTH_LONG).show();
			}
		});
	}
}
