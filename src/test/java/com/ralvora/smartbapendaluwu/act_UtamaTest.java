package com.ralvora.smartbapendaluwu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class act_UtamaTest {

	act_Utama buka() {
		Application app = RuntimeEnvironment.getApplication();
		Intent peluncur = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return (act_Utama) Robolectric.buildActivity(act_Utama.class, peluncur).setup().get();
	}

	@Test
	public void peluncur_membuka_menu_dan_tiap_tombol_membuka_layarnya() {
		act_Utama act = buka();

		int[] tombol = {R.id.btnInformasiPBB, R.id.btnPajakBPHTB, R.id.btnZNTPBB, R.id.btnSPOPLSPOP, R.id.btnBPHTBOnline,
				R.id.btnRealtimePBB, R.id.btnWebBapenda, R.id.btnPaymenPoint, R.id.btnSmartPAD, R.id.btnWebReport};
		Class<?>[] layar = {act_Cek_PBB.class, act_Cek_BPHTB.class, act_Webview_ZNT.class, act_Webview_Brigade.class, act_Webview_BPHTB.class,
				act_Webview_Realtime.class, act_Webview_Bapenda.class, act_View_PayOnline.class, act_Webview_SmartPAD.class, act_Webview_OnlinePay.class};
		for (int i = 0; i < tombol.length; i++) {
			act.findViewById(tombol[i]).performClick();
			assertEquals(layar[i].getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
