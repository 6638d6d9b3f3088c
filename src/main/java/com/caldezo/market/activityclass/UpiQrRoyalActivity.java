package com.caldezo.market.activityclass;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import app.callbacks.UrlOverrideClient;
import base.BaseActivity;
import com.caldezo.market.R;

/**
 * The payment page of an add-coins order. No payment is taken here: leaving it, by back or close,
 * returns RESULT_CANCELED and nothing marks the order paid.
 */
public class UpiQrRoyalActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_qr_royal);
        // A missing order_id or amount shows as the word null, since string concatenation prints
        // null.
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.orderText)).setText("Order " + intent.getStringExtra("order_id")
                + ": " + intent.getStringExtra("amount") + " points");
        WebView webView = findViewById(R.id.webView);
        // Page loads go through UrlOverrideClient, the same client WebViewActivity uses.
        webView.setWebViewClient(new UrlOverrideClient(0));
        webView.loadUrl(intent.getStringExtra("payment_url"));
        findViewById(R.id.closeButton).setOnClickListener(v -> finish());
    }
}
