/*
 * Dialog button handler for the dashboard that reads the developerMode flag from SharedPrefs. If
 * the flag is set, it closes every activity in the task. Otherwise it starts SignInActivity and
 * then marks the user as signed out.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;

import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.SignInActivity;

/**
 * {@link DialogInterface.OnClickListener} that closes the app in developer mode,
 * otherwise opens {@link SignInActivity}.
 */
public final class ExitDialogClickListener implements DialogInterface.OnClickListener {

    public final DashboardActivity activity;

    public ExitDialogClickListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogE, int which) {
        // A missing flag reads as false, so the sign-in path is the default. The which argument is
        // ignored, so every button behaves the same.
        if (SharedPrefs.get(
                activity)
                .getBoolean("developerMode", false)) {
            activity.finishAffinity();
            return;
        }

        // The dashboard is not finished on this path; only the signed-in flag changes after
        // SignInActivity is started.
        activity.startActivity(new Intent(activity, (Class<?>) SignInActivity.class));

        SharedPrefs.setSignedIn(
                activity, false);
    }

}
