/*
 * Lists Desawar games: onCreate sets up the toolbar and a vertical list, then requests the game
 * list once with the stored token and hands the answer to DesawarListCallback. The list and
 * vibrator sit in static fields, so code outside this instance reaches those of the latest created
 * screen. While resumed, a shared receiver keeps the status text updated from "checkingInternet"
 * broadcasts.
 */
package com.caldezo.market.activityclass;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DesawarListCallback;
import app.callbacks.NavigationClickListener;
import app.ui.StatusViewHolder;
import base.BaseActivity;
import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.R;
import com.google.android.material.appbar.MaterialToolbar;
import network.ApiService;
import app.ui.ReceiverRegistrar;

public class DisawarActivity extends BaseActivity {
    public final IntentFilter filter = new IntentFilter("checkingInternet");
    /**
     * Static, overwritten on each onCreate, so it always points at the newest screen's list.
     */
    public static RecyclerView recyclerView;
    /**
     * Static and set on each create from the system service.
     */
    public static Vibrator vibrator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_disawar);
        vibrator = getSystemService(Vibrator.class);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Desawar");
        // The back arrow goes to NavigationClickListener built with 1.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Requested only in onCreate, so returning to the screen does not reload the list.
        ApiService.getApi().getDesawarGameList(SharedPrefs.getToken(this), "").enqueue(new DesawarListCallback(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built on each resume, so the shared receiver updates this screen's status text.
        new StatusViewHolder(findViewById(R.id.statusText));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and later register through ReceiverRegistrar; older versions call
            // registerReceiver.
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
