/*
 * Checks every web-view screen in one loop. Each screen must load its fixed address and enable
 * JavaScript and automatic image loading. It must show and hide the loading view from its
 * WebViewClient callbacks. On the back key it must go back in history when it can, and finish
 * otherwise. The payment point screen has no web view, so only its title is checked.
 */
package com.ralvora.smartbapendaluwu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class act_WebviewTest {

	void tekan_kembali(Activity act) {
		// Both key down and key up are sent, so the test works whichever event the screen handles.
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		act.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void tiap_layar_web_memuat_halamannya_dengan_loading_dan_tombol_kembali() {
		// Each row pairs a screen class with the exact address it must load.
		Object[][] layar = {
				{act_Webview_ZNT.class, "http://tax-portal.example:10777/interkoneksi/?page=informasi&aksi=data_znt"},
				{act_Webview_Brigade.class, "http://tax-service.example:10777"},
				{act_Webview_BPHTB.class, "http://tax-service.example:10087"},
				{act_Webview_Realtime.class, "http://tax-service.example:10777/dashboard/"},
				{act_Webview_Bapenda.class, "http://agency-portal.example"},
				{act_Webview_SmartPAD.class, "http://tax-portal.example:10888"},
				{act_Webview_OnlinePay.class, "https://billing-site.example/reporting/"}};

		for (Object[] l : layar) {
			@SuppressWarnings("unchecked")
			Activity act = Robolectric.buildActivity((Class<? extends Activity>) l[0]).setup().get();
			WebView web = act.findViewById(R.id.web_view);
			ShadowWebView shadow = shadowOf(web);
			View progLoading = act.findViewById(R.id.progLoading);

			assertEquals(l[1], shadow.getLastLoadedUrl());
			assertTrue(web.getSettings().getJavaScriptEnabled());
			assertTrue(web.getSettings().getLoadsImagesAutomatically());

			// ShadowWebView loads nothing and never fires page callbacks, so they are called
			// directly on the client the screen registered.
			WebViewClient client = shadow.getWebViewClient();
			client.onPageStarted(web, (String) l[1], null);
			assertEquals(View.VISIBLE, progLoading.getVisibility());
			client.onPageFinished(web, (String) l[1]);
			assertEquals(View.INVISIBLE, progLoading.getVisibility());

			// setCanGoBack fixes what canGoBack returns. With true, back must call goBack once and
			// keep the screen open; with false, the screen must finish.
			shadow.setCanGoBack(true);
			tekan_kembali(act);
			// The count starts at zero for each screen, since every loop iteration builds a new
			// activity and web view.
			assertEquals(1, shadow.getGoBackInvocations());
			assertFalse(act.isFinishing());

			shadow.setCanGoBack(false);
			tekan_kembali(act);
			assertTrue(act.isFinishing());
		}
	}

	@Test
	public void layar_payment_point_terbuka() {
		Activity act = Robolectric.buildActivity(act_View_PayOnline.class).setup().get();
		// Takes the title from the first child of the content frame, so the layout's root view
		// must be that TextView or the cast fails.
		TextView judul = (TextView) ((android.view.ViewGroup) act.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Payment Point", judul.getText().toString());
	}
}
