/*
 * Confirmation dialog fragment with yes and no buttons. Their wiring depends on the kind given at
 * construction, together with an opaque data object the click handlers read. onCreateDialog
 * attaches a DialogShowListener that records the shown dialog. onCreateView inflates the shared
 * layout and binds the buttons: kind 0 to DialogButtonClickListener, kind 1 to
 * DialogActionListener, and any other kind to TransferActionListener with a fixed transfer
 * message. A fragment without data closes itself in onCreate.
 */
package app.ui;

import sheets.AppDialog;
import sheets.AppDialogFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.caldezo.market.R;

import views.DialogActionListener;
import views.TransferActionListener;

public final class TransferDialogFragment extends AppDialogFragment {
    /**
     * Root of the inflated layout, set in onCreateView.
     */
    public View view;
    public AppDialog dialog;
    // Selects which dialog variant this fragment builds.
    public final int kind;
    public MaterialButton confirmButton;
    public MaterialButton cancelButton;
    /**
     * Payload for the click listeners; kind 0 expects a SignInRequest here.
     */
    public Object data;

    /**
     * A fragment recreated by the framework comes through this constructor, as kind 2 with null
     * data, and onCreate closes it.
     */
    public TransferDialogFragment() {
        this.kind = 2;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The data (the screen or its action) is not kept across a recreation, so the recreated
        // dialog is dismissed rather than shown as another kind.
        if (data == null) {
            dismiss();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        switch (kind) {
            case 0:
                // All kinds build the dialog the same way and differ only in the kind passed to
                // the show listener.
                Dialog dialog = super.onCreateDialog(bundle);
                dialog.setOnShowListener(new DialogShowListener(this, 0));
                return dialog;
            case 1:
                Dialog dialog1 = super.onCreateDialog(bundle);
                dialog1.setOnShowListener(new DialogShowListener(this, 1));
                return dialog1;
            default:
                Dialog dialog2 = super.onCreateDialog(bundle);
                dialog2.setOnShowListener(new DialogShowListener(this, 2));
                return dialog2;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        switch (kind) {
            case 0:
                // Every kind inflates the same layout and looks up the same three views.
                View inflate = layoutInflater.inflate(2131492930, viewGroup, false);
                this.view = inflate;
                this.cancelButton = (MaterialButton) inflate.findViewById(R.id.btn_no);
                this.confirmButton = (MaterialButton) this.view.findViewById(R.id.btn_yes);
                // In kinds 0 and 1 the message view keeps the layout's own text.
                MaterialTextView message = (MaterialTextView) this.view.findViewById(R.id.message);
                // No is wired to listener kind 0, which dismisses, and yes to kind 1, which
                // submits.
                this.cancelButton.setOnClickListener(new DialogButtonClickListener(this, 0));
                this.confirmButton.setOnClickListener(new DialogButtonClickListener(this, 1));
                return this.view;
            case 1:
                View inflate1 = layoutInflater.inflate(2131492930, viewGroup, false);
                this.view = inflate1;
                this.cancelButton = (MaterialButton) inflate1.findViewById(R.id.btn_no);
                this.confirmButton = (MaterialButton) this.view.findViewById(R.id.btn_yes);
                MaterialTextView message1 = (MaterialTextView) this.view.findViewById(R.id.message);
                this.cancelButton.setOnClickListener(new DialogActionListener(this, 0));
                this.confirmButton.setOnClickListener(new DialogActionListener(this, 1));
                return this.view;
            default:
                View inflate2 = layoutInflater.inflate(2131492930, viewGroup, false);
                this.view = inflate2;
                // Here the roles are swapped: confirmButton holds the btn_no view and cancelButton
                // the btn_yes view, so TransferActionListener kind 0 goes to no and kind 1 to yes.
                this.confirmButton = (MaterialButton) inflate2.findViewById(R.id.btn_no);
                this.cancelButton = (MaterialButton) this.view.findViewById(R.id.btn_yes);
                ((MaterialTextView) this.view.findViewById(R.id.message)).setText("Confirm Points Transfer ?");
                this.confirmButton.setOnClickListener(new TransferActionListener(this, 0));
                this.cancelButton.setOnClickListener(new TransferActionListener(this, 1));
                return this.view;
        }
    }
    /**
     * Creates a live dialog of the given kind; obj must be non-null or onCreate dismisses the
     * fragment at once.
     */
    public TransferDialogFragment(Object obj, int i) {
        this.kind = i;
        this.data = obj;
    }
}
