/*
 * Handles the reply to a user-verification request from the verifying screen. A "success" status
 * stores the returned token, marks the user signed in and restarts the task at the dashboard.
 * Every path, success or not, ends by hiding the progress bar.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.VerifyingActivity;
import com.caldezo.market.responseclass.DataLogIN;
import com.caldezo.market.shareprefclass.SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ErrorLogger;

public final class VerifyUserCallback implements Callback {
    public final VerifyingActivity activity;

    public VerifyUserCallback(VerifyingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.raw().isSuccessful()) {
            DataLogIN result = (DataLogIN) response.body();

            // The status is compared case-sensitively with the literal "success", and no "505"
            // code is checked here.
            if (result.getStatus().equals("success")) {
                SharedPrefs.setToken(activity, result.getData().getToken());
                SharedPrefs.setSignedIn(activity, true);
                Intent intent = new Intent(activity, DashboardActivity.class);
                // CLEAR_TASK with NEW_TASK removes every activity in the current task, so back
                // from the dashboard does not lead to the verifying screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }

            // The server message is shown whether or not the status was "success", so on success
            // it appears after the dashboard has been started.
            Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(2131820860), Toast.LENGTH_SHORT).show();
        }

        // Runs on every onResponse path, so the progress bar is never left visible after a reply.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // The throwable goes to ErrorLogger with a "verifyUser " prefix and System.out as its
        // stream, followed by a generic string resource toast.
        ErrorLogger.log("verifyUser ", throwable, System.out);
        Toast.makeText(activity, activity.getString(2131820800), Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
    }
}
