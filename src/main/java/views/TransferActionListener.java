/*
 * Sends a points transfer from the transfer screen when the confirm sheet's yes button is pressed.
 * The amount goes as its decimal string, and the recipient is read from the input at click time.
 * The answer goes to a WalletHistoryCallback built with code 10, with the activity passed in both
 * of its other roles.
 */
package views;

import android.view.View;
import android.widget.Toast;

import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.R;
import com.caldezo.market.activityclass.TCoinActivity;
import com.caldezo.market.shareprefclass.YourService;

import app.model.WalletHistoryCallback;
import app.ui.TransferDialogFragment;
import network.ApiService;
import retrofit2.Call;

/**
 * The transfer confirm sheet's buttons: kind 0 dismisses it, any other kind sends the transfer of
 * the screen held as the fragment's data, then dismisses.
 */
public final class TransferActionListener implements View.OnClickListener {
    public final TransferDialogFragment owner;
    public final int kind;

    public TransferActionListener(TransferDialogFragment owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            TCoinActivity activity = (TCoinActivity) owner.data;
            if (YourService.isNetworkAvailable(activity)) {
                activity.progressBar.setVisibility(View.VISIBLE);
                Call call = ApiService.getApi().transferPoints(SharedPrefs.getToken(activity),
                        String.valueOf(activity.transferAmount), activity.recipientInput.getText().toString());
                call.enqueue(new WalletHistoryCallback(10, activity, activity));
            } else {
                // Offline, nothing is sent, and the sheet is still closed below.
                Toast.makeText(activity, activity.getString(R.string.nosignal), Toast.LENGTH_SHORT).show();
            }
        }
        // Runs on every branch, so the sheet closes whether the transfer was sent, refused for
        // lack of network, or declined.
        owner.dialog.dismiss();
    }
}
