/*
 * Loads a bundled HTML page into a JavaScript-enabled WebView and exposes an
 * AppJavascriptInterface to it as "Android". Back presses go to the page's onBackPressed(); the
 * default back action runs only through callDefaultOnBackPressed.
 */
package com.ralbetra.dcs.g1;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class BrowserActivity extends Activity {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Registered before loadUrl so the bridge object exists when the page first loads.
        webView.addJavascriptInterface(new AppJavascriptInterface(this), "Android");
        webView.loadUrl("file:///android_asset/index.html");
        setContentView(webView);
    }

    @Override
    public void onBackPressed()
    {
        // The page decides what back does; it may call defaultOnBackPressed().
        webView.evaluateJavascript("onBackPressed()", null);
    }

    public void callDefaultOnBackPressed()
    {
        // Page-script calls arrive on a WebView background thread, so the default back action is
        // posted to the UI thread.
        runOnUiThread(new Runnable() {
            public void run()
            {
                BrowserActivity.super.onBackPressed();
            }
        });
    }
}
