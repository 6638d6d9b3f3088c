/*
 * Shows a toolbar titled Notifications and a fixed "No notifications yet" text; nothing is loaded.
 * The back arrow goes to NavigationClickListener built with 4.
 */
package com.caldezo.market.activityclass;

import android.os.Bundle;
import android.widget.TextView;

import app.callbacks.NavigationClickListener;
import base.BaseActivity;
import com.caldezo.market.R;
import com.google.android.material.appbar.MaterialToolbar;

public class NotificationActivity extends BaseActivity {
    public static int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Notifications");
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 4));
        ((TextView) findViewById(R.id.infoText)).setText("No notifications yet");
    }
}
