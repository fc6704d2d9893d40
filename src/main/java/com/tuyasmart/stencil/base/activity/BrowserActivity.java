/*
 * Builds a WebView in code with JavaScript enabled and loads the page named by the intent's
 * extras. Back walks the page history before it leaves the screen.
 */
package com.tuyasmart.stencil.base.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.BaseActivity2;

/**
 * The in-app browser (route "tuyaweb"): shows the page of the extra "Uri" (or "url") under the title of the
 * extra "Title".
 */
public class BrowserActivity extends BaseActivity2 {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        // Without a non-empty title, the activity keeps its default title.
        String title = getIntent().getStringExtra("Title");
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        String uri = getIntent().getStringExtra("Uri");
        if (TextUtils.isEmpty(uri)) {
            // a link "tuyaweb?url=..." gives the page as "url"
            uri = getIntent().getStringExtra("url");
        }
        // When neither extra is set, no page loads and the screen stays blank.
        if (!TextUtils.isEmpty(uri)) {
            webView.loadUrl(uri);
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the previous page while there is history; from the first page it closes the
        // activity.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the superclass teardown so its resources are released.
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
