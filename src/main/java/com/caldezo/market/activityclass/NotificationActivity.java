package com.caldezo.market.activityclass;

import android.os.Bundle;

import base.BaseActivity;
import com.caldezo.market.R;

public class NotificationActivity extends BaseActivity {
    public static int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
    }
}
