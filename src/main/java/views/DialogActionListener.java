package views;

import android.view.View;

import app.ui.TransferDialogFragment;
import listener.ActionListener;

/**
 * The bid confirm sheet's buttons: kind 0 dismisses it, any other kind runs the action held as the
 * fragment's data, then dismisses.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final TransferDialogFragment owner;
    public final int kind;

    public DialogActionListener(TransferDialogFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // For any kind other than 0, owner.data must be an ActionListener, or the cast throws.
        if (kind != 0) {
            ((ActionListener) owner.data).onAction();
        }
        // Both kinds dismiss, and a nonzero kind only dismisses after the action has run.
        owner.dialog.dismiss();
    }
}
