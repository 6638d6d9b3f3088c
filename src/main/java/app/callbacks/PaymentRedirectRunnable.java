/*
 * Opens UpiQrRoyalActivity from the add-coin screen, passing it the payment URL, order id and
 * amount, after hiding the progress bar. Because it touches a view, the Runnable must run on the
 * main thread.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.caldezo.market.activityclass.AddCoinActivity;
import com.caldezo.market.activityclass.UpiQrRoyalActivity;

public final class PaymentRedirectRunnable implements Runnable {
    public final AddCoinActivity activity;
    public final String paymentUrl;
    public final String orderId;
    public final String amount;

    public PaymentRedirectRunnable(AddCoinActivity activity, String paymentUrl, String orderId, String amount) {
        this.activity = activity;
        this.paymentUrl = paymentUrl;
        this.orderId = orderId;
        this.amount = amount;
    }

    @Override
    public final void run() {
        activity.progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(this.activity, UpiQrRoyalActivity.class);
        intent.putExtra("payment_url", this.paymentUrl);
        intent.putExtra("order_id", this.orderId);
        intent.putExtra("amount", this.amount);
        // Request code 999 marks this launch, so the add-coin screen can tell the payment screen's
        // result apart in onActivityResult.
        activity.startActivityForResult(intent, 999);
    }
}
