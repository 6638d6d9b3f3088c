/*
 * Handles the user-status reply that gates the dashboard. After an HTTP success, a "505" code ends
 * the session. A status equal to a string resource stores points, a transfer flag, UPI id and name
 * and eight limits, then shows the points in menu items and a text view. For every other non-505
 * reply, liveUser records whether the status is "success": false opens WebViewActivity, and true
 * hides the overlay and calls loadDashboard.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Toast;

import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.SignInActivity;
import com.caldezo.market.activityclass.WebViewActivity;
import com.caldezo.market.responseclass.DataProfileStatus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import screens.GameRatesScreen;
import util.ErrorLogger;

/**
 * Stores the user's status, wallet limits and points returned by the server.
 */
public final class UserStatusCallback implements Callback<DataProfileStatus> {

    public final DashboardActivity activity;

    public UserStatusCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<DataProfileStatus> call, Throwable throwable) {
        // Failure toasts, logs and stops the spinner; liveUser is left unchanged and the dashboard
        // is not loaded.
        Toast.makeText(activity, activity.getString(2131820800),
                Toast.LENGTH_SHORT).show();
        ErrorLogger.log("user_status error ", throwable, System.out);
        activity.swipeRefresh.setRefreshing(false);
    }

    @Override
    public final void onResponse(Call<DataProfileStatus> call, Response<DataProfileStatus> response) {
        if (response.raw().isSuccessful()) {
            DataProfileStatus statusData = response.body();
            // A 505 answer ends here, so the status checks below never run on the finished activity.
            if (statusData.getCode().equalsIgnoreCase("505")) {
                SharedPrefs.clearSession(activity);
                Toast.makeText(activity, statusData.getMessage(), Toast.LENGTH_SHORT).show();
                activity.startActivity(new Intent(activity, SignInActivity.class));
                activity.finish();
                return;
            }
            // This is a separate test from the literal "success" check further down; the stored
            // values here depend only on this string-resource match.
            if (statusData.getStatus().equalsIgnoreCase(activity.getString(2131820876))) {
                SharedPrefs.setPoints(
                        activity,
                        statusData.getData().getAvailablePoints());
                String pVal = statusData.getData().getTransferPoint();
                SharedPreferences sP = activity.getSharedPreferences("appName", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sP.edit();
                // The flag is true only for "1", ignoring case; "0" or "" store false.
                editor.putBoolean("transmitcoins", pVal.equalsIgnoreCase("1") ? true : false);
                editor.apply();

                String u_id = statusData.getData().getUpiPaymentId();
                // The UPI id and name go to the file SharedPrefs.get returns, while transmitcoins
                // and liveUser go to the "appName" file, so readers must look in the matching
                // file.
                SharedPreferences sP1a = SharedPrefs.get(activity);
                SharedPreferences.Editor editor1a = sP1a.edit();
                editor1a.putString("addcoinsUpiID", u_id);
                editor1a.apply();

                String u_name = statusData.getData().getUpiName();
                SharedPreferences sP1 = SharedPrefs.get(activity);
                SharedPreferences.Editor editor1 = sP1.edit();
                editor1.putString("addcoinsUpiName", u_name);
                editor1.apply();

                // Four min/max pairs are stored through putLimit: deposit, withdraw, bid amount
                // and transfer.
                SharedPrefs.putLimit(activity,
                        "maxAddamountPoints", statusData.getData().getMaximumDeposit());
                SharedPrefs.putLimit(activity,
                        "minAddamountPoints", statusData.getData().getMinimumDeposit());
                SharedPrefs.putLimit(activity,
                        "maxextractcoins", statusData.getData().getMaximumWithdraw());
                SharedPrefs.putLimit(activity,
                        "minextractcoins", statusData.getData().getMinimumWithdraw());
                SharedPrefs.putLimit(activity,
                        "maxoffersumAmount", statusData.getData().getMaximumBidAmount());
                SharedPrefs.putLimit(activity,
                        "minoffersumAmount", statusData.getData().getMinimumBidAmount());
                SharedPrefs.putLimit(activity,
                        "maxTransferPoints", statusData.getData().getMaximumTransfer());
                SharedPrefs.putLimit(activity,
                        "minTransmitPoints", statusData.getData().getMinimumTransfer());

                // parseInt takes only integer text; round-tripping drops leading zeros, so "0050"
                // is shown as "50".
                int credit = (int) Integer.parseInt(statusData.getData().getAvailablePoints());
                if (activity.pointsMenuItem != null) activity.pointsMenuItem.setTitle(String.valueOf(credit));
                if (activity.pointsView != null) activity.pointsView.setText(String.valueOf(credit));

                // White, 1.5 times size and bold each span the whole number, from 0 to its length.
                SpannableString sS2 = new SpannableString(String.valueOf(credit));
                sS2.setSpan(new ForegroundColorSpan(Color.WHITE), 0, sS2.length(), 0);
                sS2.setSpan(new RelativeSizeSpan(1.5f), 0, sS2.length(), 0);
                sS2.setSpan(
                        new StyleSpan(Typeface.BOLD), 0,
                        sS2.length(), 0);
                if (activity.walletMenuItem != null) activity.walletMenuItem.setTitle(sS2);

                // The static view exists only after GameRatesScreen has created it; the hint reads
                // "Minimum withdrawal points are - 500" for a minimum of 500.
                if (GameRatesScreen.minWithdrawView != null) {
                    GameRatesScreen.minWithdrawView
                            .setText("Minimum withdrawal points are - "
                                    + statusData.getData().getMinimumWithdraw());
                }
            }
            // This is computed outside the block above, so liveUser is written for every non-505
            // reply, even when the string-resource match failed.
            boolean val = statusData.getStatus().equalsIgnoreCase("success");

            SharedPreferences sharedPreferences = activity.getSharedPreferences(
                    "appName",
                    Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("liveUser", val);
            editor.apply();

            if (!val) {
                // WebViewActivity is started with no extras, and the dashboard stays open beneath
                // it.
                activity.startActivity(new Intent(activity, WebViewActivity.class));
            } else {
                if (activity.statusOverlay != null) activity.statusOverlay.setVisibility(View.GONE);
                // loadDashboard runs on each "success" reply, so every refresh that ends here
                // reloads it.
                activity.loadDashboard();
            }
        } else {
            // An HTTP error shows a toast only; liveUser is not rewritten and nothing is loaded.
            Toast.makeText(activity, activity.getString(2131820860),
                    Toast.LENGTH_SHORT).show();
        }
        activity.swipeRefresh.setRefreshing(false);
    }

}
