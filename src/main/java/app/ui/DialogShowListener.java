/*
 * Show listener that stores the shown dialog in its owning TransferDialogFragment's dialog field,
 * so the button handlers can dismiss it later. All three kinds do the same thing. The owner must
 * be a TransferDialogFragment and the dialog an AppDialog, or the casts throw.
 */
package app.ui;

import sheets.AppDialog;
import sheets.AppDialogFragment;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final AppDialogFragment owner;

    public DialogShowListener(AppDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (kind) {
            case 0:
                // The field is set only at show time, so it stays null before the dialog appears.
                TransferDialogFragment fragment = (TransferDialogFragment) owner;
                fragment.getClass();
                fragment.dialog = (AppDialog) dialogInterface;
                return;
            case 1:
                TransferDialogFragment fragment1 = (TransferDialogFragment) owner;
                fragment1.getClass();
                fragment1.dialog = (AppDialog) dialogInterface;
                return;
            default:
                TransferDialogFragment fragment2 = (TransferDialogFragment) owner;
                fragment2.getClass();
                fragment2.dialog = (AppDialog) dialogInterface;
                return;
        }
    }
}
