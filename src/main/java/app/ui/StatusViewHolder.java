/*
 * Static holder for the status view that the shared kind 0 ConnectivityReceiver toggles; each
 * construction replaces that view for every user.
 */
package app.ui;

import com.google.android.material.textview.MaterialTextView;

public final class StatusViewHolder {
    public static MaterialTextView statusView;
    public static final ConnectivityReceiver receiver = new ConnectivityReceiver(0);

    public StatusViewHolder(MaterialTextView statusView) {
        StatusViewHolder.statusView = statusView;
    }
}
