/*
 * Shows the stored points from SharedPrefs under a Passbook toolbar, read once in onCreate. The
 * back arrow goes to NavigationClickListener built with 5.
 */
package com.caldezo.market.activityclass;

import android.os.Bundle;
import android.widget.TextView;

import app.callbacks.NavigationClickListener;
import base.BaseActivity;
import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.R;
import com.google.android.material.appbar.MaterialToolbar;

public class PassbookActivity extends BaseActivity {
    public static int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_passbook);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Passbook");
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 5));
        ((TextView) findViewById(R.id.infoText)).setText("Points: " + SharedPrefs.getPoints(this));
    }
}
