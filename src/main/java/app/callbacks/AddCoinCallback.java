/*
 * Handles the server's answer to an add-coins order from AddCoinActivity. An HTTP error or a
 * non-success status ends in a toast. Code "505" clears the stored session and opens sign-in. A
 * success hands the payment URL, order id and amount to a PaymentRedirectRunnable on the UI
 * thread. The activity's progress bar is hidden here on every path except success.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.R;
import com.caldezo.market.activityclass.AddCoinActivity;
import com.caldezo.market.activityclass.SignInActivity;
import com.caldezo.market.responseclass.DataOrder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The add-coins order: a made order opens its payment page; "505" ends the session.
 */
public final class AddCoinCallback implements Callback<DataOrder> {
    public final AddCoinActivity activity;
    /**
     * The amount as typed, passed on unchanged to the payment step.
     */
    public final String amount;

    public AddCoinCallback(AddCoinActivity activity, String amount) {
        this.activity = activity;
        this.amount = amount;
    }

    @Override
    public void onResponse(Call<DataOrder> call, Response<DataOrder> response) {
        DataOrder order = response.body();
        if (!response.isSuccessful()) {
            Toast.makeText(activity, activity.getString(R.string.server_error_msg), Toast.LENGTH_SHORT).show();
        } else if (order.getCode().equalsIgnoreCase("505")) {
            SharedPrefs.clearSession(activity);
            Toast.makeText(activity, order.getMessage(), Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, SignInActivity.class));
            activity.finish();
        } else if (order.getStatus().equalsIgnoreCase(activity.getString(R.string.success))) {
            // The runnable hides the progress bar itself.
            activity.runOnUiThread(new PaymentRedirectRunnable(activity, order.getData().getPayment_url(),
                    order.getData().getOrder_id(), amount));
            return;
        } else {
            Toast.makeText(activity, order.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Reached by the error, "505" and non-success branches, because the success branch returns
        // early.
        activity.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(Call<DataOrder> call, Throwable throwable) {
        activity.progressBar.setVisibility(View.GONE);
        System.out.println("addCoins error " + throwable);
        Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_SHORT).show();
    }
}
