/*
 * Robolectric tests of the PBB and BPHTB lookup screens, run against one TaxService process
 * started per class with stubs/data.tsv. Each test builds a screen and enters a NOP through cari,
 * which waits for the loading view to hide. It then checks the detail text views, the per-year
 * RecyclerView rows or the latest toast. The no-connection test stops the shared process and
 * restarts it in a finally block, so tests that run after it still find a live server.
 */
package com.ralvora.smartbapendaluwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class act_Cek_PajakTest {

	static Process server;

	@BeforeClass
	public static void mulai() throws Exception {
		server = StandIn.mulai("stubs/data.tsv");
	}

	@AfterClass
	public static void henti() throws Exception {
		StandIn.henti(server);
	}

	// Mengisi NOP, menekan Cari, lalu menunggu loading hilang
	void cari(Activity act, String nop) throws Exception {
		((EditText) act.findViewById(R.id.txtNOP)).setText(nop);
		act.findViewById(R.id.btnCari).performClick();
		View progLoading = act.findViewById(R.id.progLoading);
		// Checked before any waiting, so the loading view must already be visible when
		// performClick returns.
		assertEquals(View.VISIBLE, progLoading.getVisibility());
		// The wait ends only when the view returns to INVISIBLE, not GONE. The not-found and
		// no-connection paths must hide it the same way, or tunggu times out.
		StandIn.tunggu(() -> progLoading.getVisibility() == View.INVISIBLE);
	}

	// Pesan NOP tidak ditemukan, tanpa hasil yang ditampilkan
	void tidak_ditemukan(Activity act) {
		assertEquals("Nomor Objek Pajak tidak ditemukan !", ShadowToast.getTextOfLatestToast());
		assertEquals(View.INVISIBLE, act.findViewById(R.id.contDetailWajibPajak).getVisibility());
	}

	String teks(Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	@Test
	@Config(qualifiers = "h640dp")
	public void cek_pbb_menampilkan_wajib_pajak_dan_satu_baris_per_tahun() throws Exception {
		act_Cek_PBB act = Robolectric.buildActivity(act_Cek_PBB.class).setup().get();
		cari(act, "73.17.010.001.001.0001.0");

		assertEquals(": Andi Baso", teks(act, R.id.txtNamaWajibPajak));
		assertEquals(": Jl. Ahmad Yani No. 12, Belopa", teks(act, R.id.txtAlamatObjekPajak));
		assertEquals(View.VISIBLE, act.findViewById(R.id.contDetailDataPajak).getVisibility());

		RecyclerView rv = act.findViewById(R.id.rvListDetailPajak);
		// The assertions rely on the order of the rows: index 0 is a paid year and index 2 is the
		// unpaid 2024 row.
		assertEquals(3, rv.getChildCount());
		TextView lunas = rv.getChildAt(0).findViewById(R.id.txtStatusPembayaran);
		TextView belum = rv.getChildAt(2).findViewById(R.id.txtStatusPembayaran);
		assertEquals("2024", ((TextView) rv.getChildAt(2).findViewById(R.id.txtTahunPajak)).getText().toString());
		// The amount is shown with an "Rp. " prefix and dots as thousands separators.
		assertEquals("Rp. 160.000", ((TextView) rv.getChildAt(2).findViewById(R.id.txtJumlahPBB)).getText().toString());
		assertEquals("BELUM BAYAR", belum.getText().toString());
		assertEquals(Color.RED, belum.getCurrentTextColor());
		assertEquals(Typeface.BOLD, belum.getTypeface().getStyle());
		assertEquals("LUNAS", lunas.getText().toString());
		assertNotEquals(Color.RED, lunas.getCurrentTextColor());

		// Baris BELUM BAYAR yang dipakai ulang untuk tahun LUNAS kembali tampil biasa
		rv.getAdapter().bindViewHolder(rv.getChildViewHolder(rv.getChildAt(2)), 0);
		assertEquals("LUNAS", belum.getText().toString());
		// Compared with the paid row's colour rather than a constant, so this holds whatever
		// default colour the layout gives.
		assertEquals(lunas.getCurrentTextColor(), belum.getCurrentTextColor());
		assertEquals(Typeface.NORMAL, belum.getTypeface().getStyle());
	}

	@Test
	public void cek_pbb_nop_tidak_dikenal_dan_tanpa_koneksi_memberi_pesan() throws Exception {
		act_Cek_PBB act = Robolectric.buildActivity(act_Cek_PBB.class).setup().get();
		cari(act, "00.00.000.000.000.0000.0");
		tidak_ditemukan(act);

		// With the process stopped, the next search cannot connect. The finally block restarts it
		// with the same file, even if an assertion fails.
		StandIn.henti(server);
		try {
			cari(act, "73.17.010.001.001.0001.0");
			// Only the prefix of the toast is checked.
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Gagal terhubung ke internet !"));
		} finally {
			server = StandIn.mulai("stubs/data.tsv");
		}
	}

	@Test
	public void cek_bphtb_menampilkan_jumlah_berformat_dan_status() throws Exception {
		act_Cek_BPHTB act = Robolectric.buildActivity(act_Cek_BPHTB.class).setup().get();
		cari(act, "73.17.010.002.005.0107.0");

		assertEquals(": Muh. Arif", teks(act, R.id.txtNamaWajibPajak));
		assertEquals(": Jl. Andi Djemma No. 4, Belopa", teks(act, R.id.txtAlamatObjekPajak));
		assertEquals(": Rp. 1.250.000", teks(act, R.id.txtJumlah));
		assertEquals(": BELUM BAYAR", teks(act, R.id.txtStatus));
	}

	@Test
	public void cek_bphtb_nop_kosong_tidak_ditemukan() throws Exception {
		act_Cek_BPHTB act = Robolectric.buildActivity(act_Cek_BPHTB.class).setup().get();
		// An empty NOP is still sent as a request rather than rejected on the device: cari expects
		// the loading view to appear, and the not-found toast follows.
		cari(act, "");
		tidak_ditemukan(act);
	}
}
