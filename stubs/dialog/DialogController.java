// Stand-in for appcompat's AlertController (package-private): holds a dialog's title, message, custom view, list and buttons and lays them out as plain views.
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.TextViewCompat;

public final class DialogController {
    final AppCompatDialog dialog;
    private final Context context;
    public View customTitleView;
    public View view;
    public CharSequence title;
    public CharSequence message;
    public TextView titleView;
    public TextView messageView;
    public Drawable icon;
    public ImageView iconView;
    /**
     * Fixed to appcompat's default layouts; appcompat reads these three from the AlertDialog style
     * of the dialog's theme.
     */
    public int listLayout = R.layout.abc_select_dialog_material;
    public int singleChoiceItemLayout = R.layout.select_dialog_singlechoice_material;
    public int listItemLayout = R.layout.select_dialog_item_material;
    public int checkedItem = -1;
    public ListAdapter adapter;
    public ListView listView;
    public boolean viewSpacingSpecified;
    // Index 0 is BUTTON_POSITIVE (-1), index 1 is BUTTON_NEGATIVE (-2).
    private final CharSequence[] buttonText = new CharSequence[2];
    private final DialogInterface.OnClickListener[] buttonListener = new DialogInterface.OnClickListener[2];

    public DialogController(Context context, AppCompatDialog dialog) {
        this.context = context;
        this.dialog = dialog;
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setButton(int which, CharSequence text, DialogInterface.OnClickListener listener) {
        // BUTTON_NEUTRAL is rejected here too, while appcompat accepts it and throws only for
        // other values.
        if (which != DialogInterface.BUTTON_POSITIVE && which != DialogInterface.BUTTON_NEGATIVE) {
            throw new IllegalArgumentException("Button does not exist");
        }
        buttonText[-which - 1] = text;
        buttonListener[-which - 1] = listener;
    }

    /** Builds the content top to bottom: title, message, custom view, list, buttons. */
    void installContent() {
        int pad = Math.round(20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (customTitleView != null) {
            root.addView(customTitleView);
        } else if (title != null || icon != null) {
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setPadding(pad, pad, pad, 0);
            if (icon != null) {
                iconView = new ImageView(context);
                iconView.setImageDrawable(icon);
                bar.addView(iconView);
            }
            if (title != null) {
                titleView = new TextView(context);
                TextViewCompat.setTextAppearance(titleView, R.style.TextAppearance_AppCompat_Title);
                titleView.setText(title);
                bar.addView(titleView);
            }
            root.addView(bar);
        }
        if (message != null) {
            messageView = new TextView(context);
            messageView.setPadding(pad, pad, pad, 0);
            messageView.setText(message);
            root.addView(messageView);
        }
        if (view != null) {
            root.addView(view);
        }
        if (listView != null) {
            listView.setAdapter(adapter);
            if (checkedItem > -1) {
                listView.setItemChecked(checkedItem, true);
                listView.setSelection(checkedItem);
            }
            root.addView(listView);
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        for (int which = DialogInterface.BUTTON_NEGATIVE; which <= DialogInterface.BUTTON_POSITIVE; which++) {
            addButton(buttons, which);
        }
        if (buttons.getChildCount() > 0) {
            root.addView(buttons);
        }
        dialog.setContentView(root);
    }

    /** A button reports its click to its listener, if any, and then dismisses the dialog. */
    private void addButton(LinearLayout buttons, int which) {
        CharSequence text = buttonText[-which - 1];
        DialogInterface.OnClickListener listener = buttonListener[-which - 1];
        // Only null text drops a button; appcompat also drops one with empty text and no icon.
        if (text == null) {
            return;
        }
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, which);
            }
            dialog.dismiss();
        });
        buttons.addView(button);
    }
}
