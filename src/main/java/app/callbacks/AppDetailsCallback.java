/*
 * Handles the reply to the app-details request made from the welcome screen. On a success status
 * it stores the marquee text, contact details and three banner images in shared preferences, then
 * moves on to the dashboard. A "505" code clears the session and sends the user to sign-in. Every
 * other outcome only shows a toast. Both fields hold the same kind of activity: one starts and
 * finishes screens, the other is the context for toasts and preferences.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.SignInActivity;
import com.caldezo.market.activityclass.WelcomeActivity;
import com.caldezo.market.responseclass.DataApp;
import com.caldezo.market.shareprefclass.SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class AppDetailsCallback implements Callback {
    public final WelcomeActivity screen;
    public final WelcomeActivity activityContext;

    public AppDetailsCallback(WelcomeActivity screen, WelcomeActivity context) {
        this.screen = screen;
        this.activityContext = context;
    }

    @Override
    public void onResponse(Call call, Response response) {
        WelcomeActivity sourceActivity = screen;
        WelcomeActivity context = activityContext;

        // Only the HTTP status is checked before the body is cast to DataApp and read, so a
        // successful reply must carry a body for the calls below to work.
        if (response.raw().isSuccessful()) {
            DataApp appDetails = (DataApp) response.body();

            // "505" starts sign-in and ends here.
            if (appDetails.getCode().equalsIgnoreCase("505")) {
                SharedPrefs.clearSession(context);
                Toast.makeText(context, appDetails.getMessage(), Toast.LENGTH_SHORT).show();
                sourceActivity.startActivity(new Intent(context, SignInActivity.class));
                sourceActivity.finish();
                return;
            }

            // Success means the status matches a string resource of the welcome screen, ignoring
            // case. Any other status shows the server message and keeps the user on this screen.
            if (appDetails.getStatus().equalsIgnoreCase(sourceActivity.getString(2131820876))) {
                SharedPrefs.putAccountValue(context, "marTxt", appDetails.getData().getBanner_marquee());
                // The first mobile number and the WhatsApp number are stored with "+91" put in
                // front of the server value, so "12345" is saved as "+9112345". The Telegram link
                // goes in unchanged under "phoneNumber2".
                SharedPrefs.putContact(context, "phoneNumber1", "+91" + appDetails.getData().getContact_details().getMobile_no_1());
                SharedPrefs.putContact(context, "phoneNumber2", appDetails.getData().getContact_details().getTelegram_channel_link());
                SharedPrefs.putContact(context, "whtappNumber", "+91" + appDetails.getData().getContact_details().getWhatsapp_no());
                SharedPrefs.putContact(context, "reachusEmail", appDetails.getData().getContact_details().getEmail_1());
                SharedPrefs.putBannerImage(context, "posterImages1", appDetails.getData().getBanner_image().getBanner_img_1());
                SharedPrefs.putBannerImage(context, "posterImages2", appDetails.getData().getBanner_image().getBanner_img_2());
                SharedPrefs.putBannerImage(context, "posterImages3", appDetails.getData().getBanner_image().getBanner_img_3());
                // All eight preference values are written before the dashboard is started. finish
                // then removes the welcome screen, so back does not return to it.
                sourceActivity.startActivity(new Intent(context, DashboardActivity.class));
                sourceActivity.finish();
            } else {
                Toast.makeText(context, appDetails.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A non-2xx status parses no body, so a fixed string resource is shown instead of a
            // server message.
            Toast.makeText(context, sourceActivity.getString(2131820860), Toast.LENGTH_SHORT).show();
        }

        // Hidden on every HTTP result but a 505, whose screen is finished.
        sourceActivity.progressBar.setVisibility(View.GONE);
    }

    /**
     * Network and conversion errors arrive here instead of onResponse. The progress bar is hidden,
     * the throwable is printed to standard output and a generic string resource is shown.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        WelcomeActivity sourceActivity = screen;
        sourceActivity.progressBar.setVisibility(View.GONE);
        System.out.println("getAppDetails error " + throwable);
        String message = sourceActivity.getString(2131820800);
        Toast.makeText(activityContext, message, Toast.LENGTH_SHORT).show();
    }
}
