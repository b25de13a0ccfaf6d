/*
 * Shows a remote web page inside a full-screen WebView, with a progress bar that is visible while
 * each page loads. onCreate finds the views, enables JavaScript and images, installs the client
 * and then starts the load. The back key walks the WebView's own history before it leaves the
 * activity.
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

public class act_Webview_SmartPAD extends Activity {

    WebView         webview         = null;
    ProgressBar     progLoading     = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_web_view);

        progLoading                 = (ProgressBar)                 findViewById(R.id.progLoading);

        webview                     = (WebView)                     findViewById(R.id.web_view);

        WebSettings websets         = webview.getSettings();

        websets.setJavaScriptEnabled(true);
        websets.setLoadsImagesAutomatically(true);

        // With this client installed, the WebView handles link navigation itself, and its start
        // and finish callbacks drive the progress bar.
        webview.setWebViewClient(new MyWebViewClient());
        webview.loadUrl("http://tax-portal.example:10888");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the key, so the activity stays open. The default handling, which
        // closes the activity, runs only when there is no earlier page.
        if(keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack())
        {
            webview.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            progLoading.setVisibility(View.VISIBLE);

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url)
        {
            // INVISIBLE hides the bar but keeps its layout space.
            progLoading.setVisibility(View.INVISIBLE);

            super.onPageFinished(view, url);
        }
    }
}
