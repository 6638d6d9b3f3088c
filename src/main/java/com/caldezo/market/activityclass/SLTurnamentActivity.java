/*
 * Shows one game's screen and fills its game-id text from the launching intent, read under the key
 * held in the game_id string resource. Sender and reader must therefore use the same resource.
 * While visible, the shared StatusViewHolder receiver follows "checkingInternet" broadcasts,
 * registered in onResume and removed in onPause.
 */
package com.caldezo.market.activityclass;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import app.ui.StatusViewHolder;
import base.BaseActivity;
import com.caldezo.market.R;
import app.ui.ReceiverRegistrar;

public class SLTurnamentActivity extends BaseActivity {
    public final IntentFilter filter = new IntentFilter("checkingInternet");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sl_turnament);
        ((TextView) findViewById(R.id.gameIdText)).setText(getIntent().getStringExtra(getString(R.string.game_id)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built on each resume, so the shared receiver updates this screen's status text.
        new StatusViewHolder(findViewById(R.id.statusText));
        // From API 33 the receiver is registered via ReceiverRegistrar. Earlier versions use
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
