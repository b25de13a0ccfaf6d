/*
 * Tests the main menu screen against a TaxService process that reads a temp file. buka rewrites
 * that file with a single VERSI line, clears the static cls_DATA.data_initial and launches
 * act_Utama. It then waits until the screen's version check fills data_initial again, so each
 * launch sees the new response. The tests cover menu navigation, the update and mandatory-update
 * toasts, and the toast shown when there is no connection.
 */
package com.ralvora.smartbapendaluwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class act_UtamaTest {

	/**
	 * Created empty and shared by the whole class; it has no VERSI line until buka writes one.
	 */
	static Path data;
	static Process server;

	@BeforeClass
	public static void mulai() throws Exception {
		data = Files.createTempFile("data", ".tsv");
		server = StandIn.mulai(data.toString());
	}

	@AfterClass
	public static void henti() throws Exception {
		StandIn.henti(server);
	}

	act_Utama buka(String versi) throws Exception {
		// writeString truncates the file, so each call replaces the previous line. The line holds
		// tab-separated fields: VERSI, the latest version and the mandatory flag, e.g. "2\ttrue".
		Files.writeString(data, "VERSI\t" + versi + "\n");
		// data_initial is static and keeps the previous response within a test; without this
		// reset, tunggu would return at once with stale data.
		cls_DATA.data_initial = null;
		Application app = RuntimeEnvironment.getApplication();
		// Gives the activity the same intent it receives when opened from the launcher.
		Intent peluncur = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		act_Utama act = Robolectric.buildActivity(act_Utama.class, peluncur).setup().get();
		StandIn.tunggu(() -> cls_DATA.data_initial != null);
		return act;
	}

	@Test
	public void peluncur_membuka_menu_dan_tiap_tombol_membuka_layarnya() throws Exception {
		act_Utama act = buka("1\tfalse");
		assertEquals(1, cls_DATA.data_initial.versi_terbaru);
		// Version 1 gives no toast, while version 2 does in the next test, so only a higher
		// version than the installed one triggers a message.
		assertNull(ShadowToast.getTextOfLatestToast());

		int[] tombol = {R.id.btnInformasiPBB, R.id.btnPajakBPHTB, R.id.btnZNTPBB, R.id.btnSPOPLSPOP, R.id.btnBPHTBOnline,
				R.id.btnRealtimePBB, R.id.btnWebBapenda, R.id.btnPaymenPoint, R.id.btnSmartPAD, R.id.btnWebReport};
		Class<?>[] layar = {act_Cek_PBB.class, act_Cek_BPHTB.class, act_Webview_ZNT.class, act_Webview_Brigade.class, act_Webview_BPHTB.class,
				act_Webview_Realtime.class, act_Webview_Bapenda.class, act_View_PayOnline.class, act_Webview_SmartPAD.class, act_Webview_OnlinePay.class};
		// The two arrays are paired by index. getNextStartedActivity takes started intents in
		// order, so each click is checked against its own screen.
		for (int i = 0; i < tombol.length; i++) {
			act.findViewById(tombol[i]).performClick();
			assertEquals(layar[i].getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void versi_terbaru_memberi_pesan_dan_versi_wajib_menutup_menu() throws Exception {
		act_Utama act = buka("2\tfalse");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Tersedia versi terbaru"));
		assertFalse(act.isFinishing());

		// The second launch in the same test. The newer toast becomes the latest one, and
		// isFinishing shows the menu called finish.
		act = buka("2\ttrue");
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Versi terbaru wajib dipasang"));
		assertTrue(act.isFinishing());
	}

	@Test
	public void cek_versi_tanpa_koneksi_memberi_pesan() throws Exception {
		StandIn.henti(server);
		try {
			Robolectric.buildActivity(act_Utama.class).setup();
			// Waits for the toast, the only result expected when the version check cannot connect.
			StandIn.tunggu(() -> ShadowToast.getTextOfLatestToast() != null);
			assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Gagal terhubung ke internet !"));
		} finally {
			server = StandIn.mulai(data.toString());
		}
	}
}
