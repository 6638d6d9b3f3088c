/*
 * Handles the server's app-details reply for the dashboard. The reply is used only when the HTTP
 * status is a success. A body code of "505" clears the session and moves to sign-in. A status
 * equal to a string resource writes the marquee text, four contact entries and three banner image
 * values into SharedPrefs, then calls HomeBannerView.refresh. A failed call is only logged.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.SignInActivity;
import com.caldezo.market.responseclass.DataApp;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import screens.HomeBannerView;
import util.ErrorLogger;

/**
 * Stores the app details (marquee, contact details, banner images) returned by the server.
 */
public final class DashboardBannerCallback implements Callback<DataApp> {

    public final DashboardActivity activity;

    public DashboardBannerCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<DataApp> call, Throwable throwable) {
        // Failure only writes to System.out through ErrorLogger, so the user sees no message and
        // earlier stored values stay in place.
        ErrorLogger.log("getAppDetails error ", throwable, System.out);
    }

    @Override
    public final void onResponse(Call<DataApp> call, Response<DataApp> response) {
        // isSuccessful on the raw response checks the HTTP status; a non-2xx answer is dropped
        // here without a toast.
        if (response.raw().isSuccessful()) {
            DataApp dataApp = response.body();
            // The code test runs before the status test, so a "505" body always leaves the
            // dashboard, whatever its status says.
            if (dataApp.getCode().equalsIgnoreCase("505")) {
                SharedPrefs.clearSession(activity);
                Toast.makeText(activity, dataApp.getMessage(), Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity,
                        (Class<?>) SignInActivity.class));
                activity.finish();
            } else if (dataApp.getStatus().equalsIgnoreCase(activity.getString(2131820876))) {
                SharedPrefs.putAccountValue(activity, "marTxt",
                        dataApp.getData().getBanner_marquee());
                // The first mobile number and the WhatsApp number are stored with "+91" prepended,
                // e.g. "9000000000" is saved as "+919000000000"; the Telegram link and the email
                // are stored as received.
                SharedPrefs.putContact(activity, "phoneNumber1",
                        "+91" + dataApp.getData().getContact_details().getMobile_no_1());
                SharedPrefs.putContact(activity, "phoneNumber2",
                        dataApp.getData().getContact_details().getTelegram_channel_link());
                SharedPrefs.putContact(activity, "whtappNumber",
                        "+91" + dataApp.getData().getContact_details().getWhatsapp_no());
                SharedPrefs.putContact(activity, "reachusEmail",
                        dataApp.getData().getContact_details().getEmail_1());
                SharedPrefs.putBannerImage(activity, "posterImages1",
                        dataApp.getData().getBanner_image().getBanner_img_1());
                SharedPrefs.putBannerImage(activity, "posterImages2",
                        dataApp.getData().getBanner_image().getBanner_img_2());
                SharedPrefs.putBannerImage(activity, "posterImages3",
                        dataApp.getData().getBanner_image().getBanner_img_3());

                // Refresh runs only after all eight values are written; a status that does not
                // match stores nothing and refreshes nothing.
                HomeBannerView.refresh();
            }
        }
    }

}
