/*
 * Follows the same flow as VerifyUserCallback, except that a "success" status opens SPinActivity
 * instead of the dashboard. The returned token and the signed-in flag are stored first, and the
 * task is cleared so the verifying screen is gone.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.caldezo.market.activityclass.SPinActivity;
import com.caldezo.market.activityclass.VerifyingActivity;
import com.caldezo.market.responseclass.DataLogIN;
import com.caldezo.market.shareprefclass.SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.ErrorLogger;

public final class VerifyUserSPinCallback implements Callback {
    public final VerifyingActivity activity;

    public VerifyUserSPinCallback(VerifyingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (response.raw().isSuccessful()) {
            DataLogIN dataLogIN = (DataLogIN) response.body();

            // The status is matched case-sensitively against "success"; any other value only shows
            // the message below.
            if (dataLogIN.getStatus().equals("success")) {
                SharedPrefs.setToken(activity, dataLogIN.getData().getToken());
                // The token and signed-in flag are saved before SPinActivity starts, so they are
                // already in preferences when it opens.
                SharedPrefs.setSignedIn(activity, true);
                Intent intent = new Intent(activity, SPinActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            }

            // The server message is shown on both the success and the non-success path.
            Toast.makeText(activity, dataLogIN.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, activity.getString(2131820860), Toast.LENGTH_SHORT).show();
        }

        // The progress bar is hidden after every reply, whatever its status.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Logs with the same "verifyUser " prefix as VerifyUserCallback, so the prefix alone does
        // not tell which callback wrote the line.
        ErrorLogger.log("verifyUser ", throwable, System.out);
        Toast.makeText(activity, activity.getString(2131820800), Toast.LENGTH_SHORT).show();
        activity.progressBar.setVisibility(View.GONE);
    }
}
