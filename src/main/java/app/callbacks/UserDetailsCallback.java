/*
 * Receives the user profile for the dashboard. A "505" body code clears the session and opens
 * sign-in. A status equal to a string resource stores the name, mobile, email, five bank fields
 * and three payment numbers, and updates the greeting, drawer name and mobile views that exist.
 * Any other status toasts the server's message. Every non-505 response hides the progress bar and
 * calls HomeBannerView.refresh.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.SignInActivity;
import com.caldezo.market.responseclass.DataLogIN;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import screens.HomeBannerView;

/**
 * Stores the user's profile and bank details returned by the server.
 */
public final class UserDetailsCallback implements Callback<DataLogIN> {

    /**
     * Holds the progress bar, supplies string resources and is finished on a 505.
     */
    public final DashboardActivity dashboard;
    /**
     * Context passed to SharedPrefs, toasts and the sign-in intent.
     */
    public final DashboardActivity activity;

    public UserDetailsCallback(DashboardActivity dashboard, DashboardActivity activity) {
        this.dashboard = dashboard;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<DataLogIN> call, Throwable throwable) {
        // Failure hides the progress bar and toasts, but does not call HomeBannerView.refresh,
        // unlike every non-505 response path.
        dashboard.progressBar.setVisibility(View.GONE);
        System.out.println("getUserDetails error " + throwable);
        Toast.makeText(activity, dashboard.getString(2131820800),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<DataLogIN> call, Response<DataLogIN> response) {
        if (response.raw().isSuccessful()) {
            DataLogIN dataLogIN = response.body();
            // A 505 answer ends here, after its redirect to sign-in.
            if (dataLogIN.getCode().equalsIgnoreCase("505")) {
                SharedPrefs.clearSession(activity);
                Toast.makeText(activity, dataLogIN.getMessage(), Toast.LENGTH_SHORT).show();
                dashboard.startActivity(new Intent(activity, SignInActivity.class));
                dashboard.finish();
                return;
            }
            // The status is matched against a string resource, ignoring case; a mismatch falls to
            // the else branch, which shows the body's own message.
            if (dataLogIN.getStatus().equalsIgnoreCase(dashboard.getString(2131820876))) {
                // Name and mobile go through putUserValue, the email through putAccountValue and
                // the bank fields through putBankDetail, so each must be read back with the
                // matching SharedPrefs helper.
                SharedPrefs.putUserValue(activity,
                        "userName", dataLogIN.getData().getUsername());
                SharedPrefs.putUserValue(activity,
                        "phoneNumber", dataLogIN.getData().getMobile());
                SharedPrefs.putAccountValue(activity,
                        "ClientMail", dataLogIN.getData().getEmail());

                SharedPrefs.putBankDetail(activity,
                        "bUserName", dataLogIN.getData().getAccount_holder_name());
                SharedPrefs.putBankDetail(activity,
                        "bAccountNumber", dataLogIN.getData().getBank_account_no());
                SharedPrefs.putBankDetail(activity,
                        "bIfscCode", dataLogIN.getData().getIfsc_code());
                SharedPrefs.putBankDetail(activity,
                        "bName", dataLogIN.getData().getBank_name());
                SharedPrefs.putBankDetail(activity,
                        "branchAddress", dataLogIN.getData().getBranch_address());

                // Three payment mobile numbers from the body are stored under these three account
                // keys.
                SharedPrefs.putAccountValue(activity,
                        "pUPIId", dataLogIN.getData().getPaytm_mobile_no());
                SharedPrefs.putAccountValue(activity,
                        "ppUPIId", dataLogIN.getData().getPhonepe_mobile_no());
                SharedPrefs.putAccountValue(activity,
                        "gPayUPIId", dataLogIN.getData().getGpay_mobile_no());

                if (HomeBannerView.greetingView != null) {
                    // The greeting uses two spaces after the comma, e.g. a username "demo" shows
                    // "Hello,  demo".
                    HomeBannerView.greetingView
                            .setText("Hello,  " + dataLogIN.getData().getUsername());
                }

                // These static views are null until DashboardActivity creates them, so the text is
                // set only when they exist.
                if (DashboardActivity.userNameText != null) {
                    DashboardActivity.userNameText.setText(dataLogIN.getData().getUsername());
                }
                if (DashboardActivity.mobileView != null) {
                    DashboardActivity.mobileView.setText(dataLogIN.getData().getMobile());
                }
            } else {
                Toast.makeText(activity, dataLogIN.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, dashboard.getString(2131820860),
                    Toast.LENGTH_SHORT).show();
        }
        // This runs after every status outcome, including an HTTP error, so the progress bar
        // always hides and the banner refreshes with whatever values are stored.
        dashboard.progressBar.setVisibility(View.GONE);

        HomeBannerView.refresh();
    }

}
