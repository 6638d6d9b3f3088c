/*
 * One class plays several roles, chosen by the constructor used. Kind 0 stores a font status code
 * and font results. Kind 3 collects DialogParams that create() turns into an AppDialog. Kind 4
 * compresses a bitmap resource into bytes. Kinds 5 to 8 are Retrofit callbacks for bulk bid
 * screens. Only onFailure and onResponse read kind; create, onClick and transform cast target
 * straight to the type they need. On a successful bid, the callback deducts level from the
 * screen's wallet, clears its bids and uses a kind 3 instance to show a success dialog.
 */
package app.util;

import action.ViewAction;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.provider.FontsContractCompat;

import bytes.ByteArrayResource;

import com.bumptech.glide.load.Options;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.caldezo.market.R;
import com.caldezo.market.activityclass.DoublePannaBulkActivity;
import com.caldezo.market.activityclass.JodiDigitBulkActivity;
import com.caldezo.market.activityclass.SignInActivity;
import com.caldezo.market.activityclass.SingleDigitBulkActivity;
import com.caldezo.market.activityclass.SinglePannaBulkActivity;
import com.caldezo.market.responseclass.DataMain;
import com.caldezo.market.shareprefclass.SharedPrefs;

import dialog.AppDialog;
import dialog.ChoiceAdapter;
import dialog.DialogController;
import dialog.DialogParams;
import dialog.ItemClickHandler;

import java.io.ByteArrayOutputStream;

import resource.CachedResource;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import transcode.Transcoder;

/**
 * Shared implementation of several roles; {@code kind} selects which one an instance plays.
 */
public final class ResponseHandler implements ViewAction, Transcoder, Callback {
    /**
     * Read only by the switches in onFailure and onResponse. There, 5, 6 and 7 pick a specific
     * screen, and any other value falls to SinglePannaBulkActivity.
     */
    public int kind;
    /**
     * Role-dependent payload: the font info array for kind 0, DialogParams for kind 3, a compress
     * format for kind 4, the bid activity for kinds 5 to 8, or a bottom sheet behavior for
     * onClick.
     */
    public final Object target;
    /**
     * Role-dependent number: the font status code, the dialog theme, the compression quality, the
     * bottom sheet state, or the bid total subtracted from the wallet on success.
     */
    public final int level;

    /**
     * Kind 0 keeps the status code in level and the fonts array in target.
     */
    public ResponseHandler(int statusCode, FontsContractCompat.FontInfo[] fonts) {
        kind = 0;
        this.level = statusCode;
        this.target = fonts;
    }

    /**
     * Passes the theme that AppDialog.resolveTheme returns for 0 on to the two-argument
     * constructor.
     */
    public ResponseHandler(Context context) {
        this(context, AppDialog.resolveTheme(context, 0));
    }

    public ResponseHandler(Context context, int theme) {
        kind = 3;
        // The themed wrapper becomes the params context, so the dialog and anything inflated from
        // params use that theme. level keeps the theme as passed, and create() hands it to
        // AppDialog.
        this.target = new DialogParams(new ContextThemeWrapper(context, AppDialog.resolveTheme(context, theme)));
        this.level = theme;
    }

    /**
     * Builds a dialog from the collected {@link DialogParams}.
     */
    public AppDialog create() {
        // Valid only when target is DialogParams, as with kind 3; any other target makes this cast
        // throw ClassCastException.
        DialogParams params = (DialogParams) target;
        AppDialog dialog = new AppDialog(params.context, level);
        View customTitleView = params.customTitleView;
        DialogController controller = dialog.controller;
        // A custom title view takes the place of both title text and icon, so those params are
        // skipped when it is set.
        if (customTitleView != null) {
            controller.customTitleView = customTitleView;
        } else {
            CharSequence title = params.title;
            if (title != null) {
                controller.title = title;
                TextView titleView = controller.titleView;
                // The controller field is always set. Its view is updated only if the controller
                // already holds one.
                if (titleView != null) {
                    titleView.setText(title);
                }
            }
            Drawable icon = params.icon;
            if (icon != null) {
                controller.icon = icon;
                ImageView iconView = controller.iconView;
                // The icon view is made visible only when an icon was given.
                if (iconView != null) {
                    iconView.setVisibility(View.VISIBLE);
                    controller.iconView.setImageDrawable(icon);
                }
            }
        }
        // The message is stored on the controller and also pushed into the message view when one
        // exists.
        String message = params.message;
        if (message != null) {
            controller.message = message;
            TextView messageView = controller.messageView;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        String positiveText = params.positiveButtonText;
        if (positiveText != null) {
            // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. A button is added
            // only when its text is non-null, and its listener may be null.
            controller.setButton(-1, positiveText, params.positiveButtonListener);
        }
        String negativeText = params.negativeButtonText;
        if (negativeText != null) {
            controller.setButton(-2, negativeText, params.negativeButtonListener);
        }
        // A list is built only when an adapter was supplied. The list layout is inflated with no
        // parent view.
        if (params.adapter != null) {
            int listLayout = controller.listLayout;
            ListView listView = (ListView) params.inflater.inflate(listLayout, null);
            // Single-choice lists use the controller's single-choice item layout; other lists use
            // the plain item layout.
            int itemLayout = params.singleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;
            Object adapter = params.adapter;
            // The supplied adapter must be a ListAdapter, or this cast throws.
            controller.adapter = adapter == null ? new ChoiceAdapter(params.context, itemLayout, android.R.id.text1, null) : (ListAdapter) adapter;
            controller.checkedItem = params.checkedItem;
            // Item clicks go through ItemClickHandler, which receives both the params and the
            // controller.
            if (params.itemClickListener != null) {
                listView.setOnItemClickListener(new ItemClickHandler(params, controller));
            }
            // Single choice mode lets the list keep one checked row.
            if (params.singleChoice) {
                listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            }
            controller.listView = listView;
        }
        // A custom content view is set independently of the list, so both can be present.
        View contentView = params.view;
        if (contentView != null) {
            controller.view = contentView;
            // Marks that no explicit spacing was given for the custom view.
            controller.viewSpacingSpecified = false;
        }
        // Every dialog built here can be cancelled, including by touching outside it, and cancel
        // and dismiss listeners are cleared. Only the key listener is taken from params.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        DialogInterface.OnKeyListener keyListener = params.keyListener;
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }

    /**
     * Sets the bottom sheet held in target to the state stored in level, and returns true to
     * consume the click.
     */
    @Override
    public boolean onClick(View v) {
        ((BottomSheetBehavior<?>) target).setState(level);
        return true;
    }

    /**
     * Encodes the bitmap with the format in target and the quality in level. The no-argument
     * constructor gives JPEG at 100. The result is returned as a new ByteArrayResource.
     */
    @Override
    public CachedResource transform(CachedResource resource, Options options) {
        int quality = level;
        Bitmap.CompressFormat formatOptions = (Bitmap.CompressFormat) target;
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // The resource must hold a Bitmap, or the cast throws.
        Bitmap bitmap = (Bitmap) resource.get();
        bitmap.compress(formatOptions, quality, outputStream);
        // The incoming resource is released after encoding, so the caller must not use it again.
        // Only the new byte resource stays valid.
        resource.release();
        return new ByteArrayResource(outputStream.toByteArray());
    }

    /**
     * Kind 4 defaults: JPEG at quality 100, the top of the 0 to 100 range that compress accepts.
     */
    public ResponseHandler() {
        kind = 4;
        Bitmap.CompressFormat formatOptions = Bitmap.CompressFormat.JPEG;
        this.target = formatOptions;
        int quality = 100;
        this.level = quality;
    }

    /**
     * Kinds 5 to 8 take a bulk bid screen's answer: target is the screen and level the bid total
     * to deduct.
     */
    public ResponseHandler(Object target, int level, int kind) {
        // Nothing checks that kind matches the type of target. The callbacks cast target according
        // to kind, so a mismatch throws when the call completes.
        this.kind = kind;
        this.target = target;
        this.level = level;
    }
    /**
     * On a network or conversion failure, hides the screen's progress bar and shows the internet
     * error toast; wallet and bids stay unchanged. Kinds 5, 6 and 7 map to
     * DoublePannaBulkActivity, JodiDigitBulkActivity and SingleDigitBulkActivity.
     */
    @Override
    public void onFailure(Call call, Throwable t) {
        switch (kind) {
            case 5: {
                DoublePannaBulkActivity context = (DoublePannaBulkActivity) target;
                context.progressBar.setVisibility(View.GONE);
                Toast.makeText(context, context.getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
                break;
            }
            case 6: {
                JodiDigitBulkActivity context = (JodiDigitBulkActivity) target;
                context.progressBar.setVisibility(View.GONE);
                Toast.makeText(context, context.getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
                break;
            }
            case 7: {
                SingleDigitBulkActivity context = (SingleDigitBulkActivity) target;
                context.progressBar.setVisibility(View.GONE);
                Toast.makeText(context, context.getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
                break;
            }
            // Any kind other than 5, 6 or 7, including 8, is treated as SinglePannaBulkActivity.
            default: {
                SinglePannaBulkActivity context = (SinglePannaBulkActivity) target;
                context.progressBar.setVisibility(View.GONE);
                Toast.makeText(context, context.getString(R.string.internet_error), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }

    /**
     * Each branch first hides the progress bar, then handles four outcomes. An HTTP error or a
     * null body gives a generic error toast. Code 505 ends the session. Status success updates the
     * wallet and bids. Any other status shows the server message.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (kind) {
            case 5: {
                DoublePannaBulkActivity doublePannaBulkActivity = (DoublePannaBulkActivity) target;
                doublePannaBulkActivity.progressBar.setVisibility(View.GONE);
                // raw().isSuccessful() is true only for HTTP 2xx codes. A null body is treated the
                // same as an HTTP error.
                if (response.raw().isSuccessful() && response.body() != null) {
                    DataMain body = (DataMain) response.body();
                    // Code 505, compared ignoring case, clears the stored session, shows the
                    // server message and opens SignInActivity. finishAffinity then closes this
                    // screen and those below it in the task, so back cannot return to them.
                    if (body.getCode().equalsIgnoreCase("505")) {
                        SharedPrefs.clearSession(doublePannaBulkActivity);
                        Toast.makeText(doublePannaBulkActivity, body.getMessage(), Toast.LENGTH_SHORT).show();
                        doublePannaBulkActivity.startActivity(new Intent(doublePannaBulkActivity, SignInActivity.class));
                        doublePannaBulkActivity.finishAffinity();
                        return;
                    }
                    // Both code and status are used without a null check, so the body must carry
                    // both. Status is compared case-sensitively, unlike code.
                    if (body.getStatus().equals("success")) {
                        // New balance is walletBalance minus level, for example 500 - 120 = 380.
                        // It is written to SharedPrefs and read back, so the field and label show
                        // the stored value.
                        SharedPrefs.setPoints(doublePannaBulkActivity, String.valueOf(doublePannaBulkActivity.walletBalance - level));
                        String valueOf = SharedPrefs.getPoints(doublePannaBulkActivity);
                        // If nothing is read back, the in-memory balance and the label keep their
                        // old values.
                        if (valueOf != null) {
                            doublePannaBulkActivity.walletBalance = Integer.parseInt(valueOf);
                            doublePannaBulkActivity.balanceText.setText(valueOf);
                        }
                        // Bids are cleared before refreshBids runs, and the points input is
                        // emptied for the next entry.
                        doublePannaBulkActivity.bids.clear();
                        doublePannaBulkActivity.refreshBids();
                        doublePannaBulkActivity.pointsInput.setText("");
                        // A kind 3 instance acts as a dialog builder here. Its DialogParams
                        // receive the inflated success layout as the custom view, and then
                        // create() builds the dialog.
                        ResponseHandler builder = new ResponseHandler(doublePannaBulkActivity);
                        View successView = LayoutInflater.from(doublePannaBulkActivity).inflate(R.layout.bulk_success, null);
                        ((DialogParams) builder.target).view = successView;
                        Dialog dialog = builder.create();
                        dialog.show();
                        // getWindow can return null, so the corner background is applied after
                        // show() and only when a window exists.
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner);
                        }
                        return;
                    }
                    // Any other status shows the server message and leaves the bids and wallet
                    // untouched.
                    Toast.makeText(doublePannaBulkActivity, body.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Reached only for a non-2xx HTTP code or a null body.
                Toast.makeText(doublePannaBulkActivity, doublePannaBulkActivity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
            }
            // Same flow as kind 5, applied to JodiDigitBulkActivity.
            case 6: {
                JodiDigitBulkActivity jodiDigitBulkActivity = (JodiDigitBulkActivity) target;
                jodiDigitBulkActivity.progressBar.setVisibility(View.GONE);
                if (response.raw().isSuccessful() && response.body() != null) {
                    DataMain body = (DataMain) response.body();
                    if (body.getCode().equalsIgnoreCase("505")) {
                        SharedPrefs.clearSession(jodiDigitBulkActivity);
                        Toast.makeText(jodiDigitBulkActivity, body.getMessage(), Toast.LENGTH_SHORT).show();
                        jodiDigitBulkActivity.startActivity(new Intent(jodiDigitBulkActivity, SignInActivity.class));
                        jodiDigitBulkActivity.finishAffinity();
                        return;
                    }
                    if (body.getStatus().equals("success")) {
                        // The same deduction is applied: the screen's walletBalance minus level is
                        // stored and then read back.
                        SharedPrefs.setPoints(jodiDigitBulkActivity, String.valueOf(jodiDigitBulkActivity.walletBalance - level));
                        String valueOf = SharedPrefs.getPoints(jodiDigitBulkActivity);
                        if (valueOf != null) {
                            jodiDigitBulkActivity.walletBalance = Integer.parseInt(valueOf);
                            jodiDigitBulkActivity.balanceText.setText(valueOf);
                        }
                        jodiDigitBulkActivity.bids.clear();
                        jodiDigitBulkActivity.refreshBids();
                        jodiDigitBulkActivity.pointsInput.setText("");
                        ResponseHandler builder = new ResponseHandler(jodiDigitBulkActivity);
                        View successView = LayoutInflater.from(jodiDigitBulkActivity).inflate(R.layout.bulk_success, null);
                        ((DialogParams) builder.target).view = successView;
                        Dialog dialog = builder.create();
                        dialog.show();
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner);
                        }
                        return;
                    }
                    Toast.makeText(jodiDigitBulkActivity, body.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(jodiDigitBulkActivity, jodiDigitBulkActivity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
            }
            // Same flow, applied to SingleDigitBulkActivity.
            case 7: {
                SingleDigitBulkActivity singleDigitBulkActivity = (SingleDigitBulkActivity) target;
                singleDigitBulkActivity.progressBar.setVisibility(View.GONE);
                if (response.raw().isSuccessful() && response.body() != null) {
                    DataMain body = (DataMain) response.body();
                    if (body.getCode().equalsIgnoreCase("505")) {
                        SharedPrefs.clearSession(singleDigitBulkActivity);
                        Toast.makeText(singleDigitBulkActivity, body.getMessage(), Toast.LENGTH_SHORT).show();
                        singleDigitBulkActivity.startActivity(new Intent(singleDigitBulkActivity, SignInActivity.class));
                        singleDigitBulkActivity.finishAffinity();
                        return;
                    }
                    if (body.getStatus().equals("success")) {
                        SharedPrefs.setPoints(singleDigitBulkActivity, String.valueOf(singleDigitBulkActivity.walletBalance - level));
                        String valueOf = SharedPrefs.getPoints(singleDigitBulkActivity);
                        // Here the stored points are parsed directly, so SharedPrefs.getPoints
                        // must return a number. The value just written comes from String.valueOf
                        // of an int.
                        singleDigitBulkActivity.walletBalance = Integer.parseInt(valueOf);
                        singleDigitBulkActivity.balanceText.setText(valueOf);
                        singleDigitBulkActivity.bids.clear();
                        singleDigitBulkActivity.refreshBids();
                        singleDigitBulkActivity.pointsInput.setText("");
                        ResponseHandler builder = new ResponseHandler(singleDigitBulkActivity);
                        View successView = LayoutInflater.from(singleDigitBulkActivity).inflate(R.layout.bulk_success, null);
                        ((DialogParams) builder.target).view = successView;
                        Dialog dialog = builder.create();
                        dialog.show();
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner);
                        }
                        return;
                    }
                    Toast.makeText(singleDigitBulkActivity, body.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(singleDigitBulkActivity, singleDigitBulkActivity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
            }
            // Every kind other than 5, 6 and 7 lands here, so target must be a
            // SinglePannaBulkActivity.
            default: {
                SinglePannaBulkActivity singlePannaBulkActivity = (SinglePannaBulkActivity) target;
                singlePannaBulkActivity.progressBar.setVisibility(View.GONE);
                if (response.raw().isSuccessful() && response.body() != null) {
                    DataMain body = (DataMain) response.body();
                    if (body.getCode().equalsIgnoreCase("505")) {
                        SharedPrefs.clearSession(singlePannaBulkActivity);
                        Toast.makeText(singlePannaBulkActivity, body.getMessage(), Toast.LENGTH_SHORT).show();
                        singlePannaBulkActivity.startActivity(new Intent(singlePannaBulkActivity, SignInActivity.class));
                        singlePannaBulkActivity.finishAffinity();
                        return;
                    }
                    if (body.getStatus().equals("success")) {
                        // The deduction uses the balance held on the screen, not the stored one,
                        // so walletBalance must be current when the call completes.
                        SharedPrefs.setPoints(singlePannaBulkActivity, String.valueOf(singlePannaBulkActivity.walletBalance - level));
                        String valueOf = SharedPrefs.getPoints(singlePannaBulkActivity);
                        if (valueOf != null) {
                            singlePannaBulkActivity.walletBalance = Integer.parseInt(valueOf);
                            singlePannaBulkActivity.balanceText.setText(valueOf);
                        }
                        singlePannaBulkActivity.bids.clear();
                        singlePannaBulkActivity.refreshBids();
                        singlePannaBulkActivity.pointsInput.setText("");
                        ResponseHandler builder = new ResponseHandler(singlePannaBulkActivity);
                        // The success layout is inflated with no parent and becomes the dialog's
                        // custom content view.
                        View successView = LayoutInflater.from(singlePannaBulkActivity).inflate(R.layout.bulk_success, null);
                        ((DialogParams) builder.target).view = successView;
                        Dialog dialog = builder.create();
                        dialog.show();
                        if (dialog.getWindow() != null) {
                            dialog.getWindow().setBackgroundDrawableResource(R.drawable.corner);
                        }
                        return;
                    }
                    Toast.makeText(singlePannaBulkActivity, body.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // As in the other branches, this toast is reached only for a non-2xx response or a
                // null body.
                Toast.makeText(singlePannaBulkActivity, singlePannaBulkActivity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
