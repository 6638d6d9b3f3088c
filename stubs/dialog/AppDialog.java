// Stand-in for appcompat's AlertDialog (resolveDialogTheme and mAlert are package-private there): a dialog built by a DialogController.
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.appcompat.app.AppCompatDialog;

public class AppDialog extends AppCompatDialog {
    public final DialogController controller;

    public AppDialog(Context context, int theme) {
        super(context, resolveTheme(context, theme));
        controller = new DialogController(getContext(), this);
    }

    /** A full resource id (package byte set) is used as given; anything else means the theme's alertDialogTheme. */
    public static int resolveTheme(Context context, int theme) {
        if ((theme >>> 24) >= 1) {
            return theme;
        }
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.alertDialogTheme, value, true);
        return value.resourceId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controller.installContent();
    }
}
