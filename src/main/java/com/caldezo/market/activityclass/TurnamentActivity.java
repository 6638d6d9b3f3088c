/*
 * Menu for one market. The toolbar title is the launching intent's "game_name" extra. The
 * navigation, single-pana and double-panna buttons are handled by TurnamentClickListener with
 * codes 0, 1 and 2. The single-digit, jodi-digit and play buttons call open directly. open
 * forwards every extra this screen was started with, so each bid screen sees the same market data.
 * The status receiver is registered in onResume and removed in onPause.
 */
package com.caldezo.market.activityclass;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.callbacks.TurnamentClickListener;
import app.ui.StatusViewHolder;
import base.BaseActivity;
import com.caldezo.market.R;
import com.google.android.material.appbar.MaterialToolbar;
import app.ui.ReceiverRegistrar;

public class TurnamentActivity extends BaseActivity {
    public final IntentFilter filter = new IntentFilter("checkingInternet");
    public static int state;

    /**
     * Takes a View so it has the signature of a click handler. The View itself is ignored.
     */
    public void singlePanaBulk(View view) {
        open(SinglePannaBulkActivity.class);
    }

    /**
     * Same click-handler signature as singlePanaBulk. The View is not used.
     */
    public void doublePannaBulk(View view) {
        open(DoublePannaBulkActivity.class);
    }

    /** Opens a bid screen with this market's id and name. */
    private void open(Class<?> screen) {
        // putExtras(getIntent()) copies all extras from the launching intent, including
        // "game_name" and anything else that came with it.
        startActivity(new Intent(this, screen).putExtras(getIntent()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turnament);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getIntent().getStringExtra("game_name"));
        // The 0, 1 and 2 passed here are interpreted by TurnamentClickListener, not by this class.
        toolbar.setNavigationOnClickListener(new TurnamentClickListener(this, 0));
        findViewById(R.id.singlePanaButton).setOnClickListener(new TurnamentClickListener(this, 1));
        findViewById(R.id.doublePannaButton).setOnClickListener(new TurnamentClickListener(this, 2));
        // These three bypass the listener and open their screen with the forwarded extras.
        findViewById(R.id.singleDigitButton).setOnClickListener(view -> open(SingleDigitBulkActivity.class));
        findViewById(R.id.jodiDigitButton).setOnClickListener(view -> open(JodiDigitBulkActivity.class));
        findViewById(R.id.playButton).setOnClickListener(view -> open(PlayingActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built on each resume, so the shared receiver updates this screen's status text.
        new StatusViewHolder(findViewById(R.id.statusText));
        // API 33 and newer register through ReceiverRegistrar. Older versions use
        // registerReceiver.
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
