package views;

import com.google.android.material.textview.MaterialTextView;

import app.ui.ConnectivityReceiver;

/**
 * The dashboard's status view; each construction replaces the view that receiver kind 1 updates.
 */
public final class NetworkStatusHolder {
    /**
     * Static, so only the view from the latest construction is updated.
     */
    public static MaterialTextView statusView;
    /**
     * One receiver, created when the class loads and shared by every holder.
     */
    public static final ConnectivityReceiver receiver = new ConnectivityReceiver(1);

    public NetworkStatusHolder(MaterialTextView statusView) {
        NetworkStatusHolder.statusView = statusView;
    }
}
