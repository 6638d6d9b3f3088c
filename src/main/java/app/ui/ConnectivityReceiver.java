package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.material.textview.MaterialTextView;

import views.NetworkStatusHolder;

/**
 * Handles "checkingInternet" broadcasts. It hides the status text when online_status is "true" and
 * shows it otherwise. Kind 0 updates StatusViewHolder's view, and any other kind updates
 * NetworkStatusHolder's.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int kind;
    public ConnectivityReceiver(int i) {
        this.kind = i;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                if (intent.getAction().equals("checkingInternet")) {
                    // The extra must be present. Only the exact string "true" counts as online.
                    String stringExtra = intent.getStringExtra("online_status");
                    boolean equals = stringExtra.equals("true");
                    // The static view must be assigned before a broadcast arrives.
                    MaterialTextView statusView = StatusViewHolder.statusView;
                    if (equals) {
                        statusView.setVisibility(8);
                    } else {
                        statusView.setVisibility(0);
                    }
                }
                return;
            default:
                if (intent.getAction().equals("checkingInternet")) {
                    String stringExtra2 = intent.getStringExtra("online_status");
                    MaterialTextView statusView2 = NetworkStatusHolder.statusView;
                    if (stringExtra2.equals("true")) {
                        statusView2.setVisibility(8);
                    } else {
                        statusView2.setVisibility(0);
                    }
                }
        }
    }
}
