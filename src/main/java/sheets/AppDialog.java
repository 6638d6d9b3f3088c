/*
 * A bottom sheet dialog made with the given context and theme, adding no behaviour.
 */
package sheets;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class AppDialog extends BottomSheetDialog {
    public AppDialog(Context context, int theme) {
        super(context, theme);
    }
}
