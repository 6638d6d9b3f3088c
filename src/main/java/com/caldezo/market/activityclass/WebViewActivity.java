/*
 * Reads its settings from the launching intent. "SHOW_TOOLBAR" decides whether the toolbar gets
 * the "TITLE" text and is made visible. The page is loaded in a WebView whose navigation is
 * handled by UrlOverrideClient(0).
 */
package com.caldezo.market.activityclass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.appbar.MaterialToolbar;

import app.callbacks.UrlOverrideClient;
import base.BaseActivity;
import com.caldezo.market.R;
import network.ApiService;

/**
 * Shows the page given as "URL" (with a titled toolbar when "SHOW_TOOLBAR"), or the site itself when
 * started with no extras.
 */
public class WebViewActivity extends BaseActivity {
    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Intent intent = getIntent();
        // When the flag is absent or false, the toolbar's visibility is left as the layout sets
        // it.
        if (intent.getBooleanExtra("SHOW_TOOLBAR", false)) {
            MaterialToolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(intent.getStringExtra("TITLE"));
            toolbar.setVisibility(View.VISIBLE);
        }
        webView = findViewById(R.id.webView);
        webView.setWebViewClient(new UrlOverrideClient(0));
        String url = intent.getStringExtra("URL");
        // getStringExtra returns null when "URL" is absent, which is the case that falls back to
        // ApiService.BASE_URL.
        webView.loadUrl(url != null ? url : ApiService.BASE_URL);
    }
}
