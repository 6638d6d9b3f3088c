package com.caldezo.market.activityclass;

import android.os.Bundle;

import base.BaseActivity;
import com.caldezo.market.R;

public class WebViewActivity extends BaseActivity {
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
    }
}
