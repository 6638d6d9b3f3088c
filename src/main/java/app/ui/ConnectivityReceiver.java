/*
 * Broadcast receiver that shows or hides a status text view from the online_status extra of a
 * "checkingInternet" broadcast. The kind chosen at construction picks which static holder's view
 * it toggles: kind 0 uses StatusViewHolder, and any other kind uses NetworkStatusHolder. The
 * target view must already be stored in that holder when a broadcast arrives.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import views.NetworkStatusHolder;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final int kind;
    public ConnectivityReceiver(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (kind) {
            case 0:
                // Broadcasts with other actions are ignored.
                if (intent.getAction().equals("checkingInternet")) {
                    String onlineStatus = intent.getStringExtra("online_status");
                    // Only the exact string "true" counts as online, so any other value, such as
                    // "TRUE", leaves the view visible.
                    boolean isOnline = onlineStatus.equals("true");
                    MaterialTextView statusView = StatusViewHolder.statusView;
                    if (isOnline) {
                        statusView.setVisibility(View.GONE);
                    } else {
                        statusView.setVisibility(View.VISIBLE);
                    }
                }
                return;
            default:
                // Same handling as kind 0, but it toggles the view held by NetworkStatusHolder.
                if (intent.getAction().equals("checkingInternet")) {
                    String onlineStatus = intent.getStringExtra("online_status");
                    MaterialTextView statusView = NetworkStatusHolder.statusView;
                    if (onlineStatus.equals("true")) {
                        statusView.setVisibility(View.GONE);
                    } else {
                        statusView.setVisibility(View.VISIBLE);
                    }
                }
        }
    }
}
