// Stand-in for appcompat's AlertController.AlertParams (inside a package-private class): the settings a dialog is built from.
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

public final class DialogParams {
    public final Context context;
    public final LayoutInflater inflater;
    public View customTitleView;
    public View view;
    public CharSequence title;
    public Drawable icon;
    /**
     * A String here, while appcompat's AlertParams holds the message and button texts as
     * CharSequence.
     */
    public String message;
    public String positiveButtonText;
    public String negativeButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public DialogInterface.OnClickListener negativeButtonListener;
    public Object adapter;
    public boolean singleChoice;
    public int checkedItem = -1;
    public DialogInterface.OnClickListener itemClickListener;
    public DialogInterface.OnKeyListener keyListener;

    public DialogParams(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
