/*
 * Dialog button handler that takes no action for any button, for dialogs that need a listener but
 * no response to the tap.
 */
package app.callbacks;

import android.content.DialogInterface;

/**
 * No-op {@link DialogInterface.OnClickListener}.
 */
public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Intentionally empty.
    }

}
