/*
 * Opens a fixed site in a WebView that has JavaScript on and shows progLoading while each page
 * loads. The views are looked up in onCreate before MyWebViewClient is attached, because its
 * callbacks write to progLoading. Back walks the WebView's history before it leaves the screen.
 */
package com.ralvora.smartbapendaluwu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

public class act_Webview_Bapenda extends Activity {

	WebView webview = null;

	ProgressBar progLoading = null;


	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_web_view);

		progLoading = (ProgressBar) findViewById(R.id.progLoading);

		webview = (WebView) findViewById(R.id.web_view);

		// Mengambil settingan untuk web view
		WebSettings websets = webview.getSettings();

		// Mengaktifkan JavaScript
		websets.setJavaScriptEnabled(true);

		// Mengaktifkan pemuatan gambar
		websets.setLoadsImagesAutomatically(true);

		webview.setWebViewClient(new MyWebViewClient());
		webview.loadUrl("http://agency-portal.example");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
			webview.goBack();
			// Returning true marks the key as handled, so the activity is not closed.
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	private class MyWebViewClient extends WebViewClient {

		/**
		 * Fires for every new page, including pages reached through links inside the WebView, so
		 * the spinner reappears on each navigation.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {

			// Tampilkan icon loading
			progLoading.setVisibility(View.VISIBLE);

			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onPageFinished(WebView view, String url) {

			// Sembunyikan icon loading
			progLoading.setVisibility(View.INVISIBLE);

			super.onPageFinished(view, url);
		}
	}
}
