/*
 * Help screen. The toolbar is titled "Help" and routes its navigation button to
 * NavigationClickListener with code 6. The info text lists contact details read from the stored
 * preferences. The status receiver is attached in onResume and detached in onPause.
 */
package com.caldezo.market.activityclass;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import app.callbacks.NavigationClickListener;
import app.ui.StatusViewHolder;
import base.BaseActivity;
import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.R;
import com.google.android.material.appbar.MaterialToolbar;
import app.ui.ReceiverRegistrar;

public class UserHelpActivity extends BaseActivity {
    public final IntentFilter filter = new IntentFilter("checkingInternet");
    public static int state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_help);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Help");
        // The code 6 is interpreted by NavigationClickListener.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 6));
        // Each key defaults to an empty string, so a missing value still shows its label with
        // nothing after it. If only phoneNumber1 is stored, the text reads "Call: <that number>",
        // then "Telegram: ", "WhatsApp: " and "Email: " on their own lines. The value under
        // phoneNumber2 is labelled Telegram.
        SharedPreferences prefs = SharedPrefs.get(this);
        ((TextView) findViewById(R.id.infoText)).setText("Call: " + prefs.getString("phoneNumber1", "")
                + "\nTelegram: " + prefs.getString("phoneNumber2", "")
                + "\nWhatsApp: " + prefs.getString("whtappNumber", "")
                + "\nEmail: " + prefs.getString("reachusEmail", ""));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built on each resume, so the shared receiver updates this screen's status text.
        new StatusViewHolder(findViewById(R.id.statusText));
        // From API 33 registration goes through ReceiverRegistrar. Before that, registerReceiver
        // is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.register(this, StatusViewHolder.receiver, filter);
        } else {
            registerReceiver(StatusViewHolder.receiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(StatusViewHolder.receiver);
    }
}
