package com.caldezo.market.activityclass;

import android.os.Bundle;

import base.BaseActivity;
import com.caldezo.market.R;

public class UpiQrRoyalActivity extends BaseActivity {
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_qr_royal);
    }
}
