/*
 * Receives the answer to bids placed from PlayingActivity. The progress bar is hidden first on
 * every outcome. A failed or empty response shows a server error toast; otherwise the server's
 * message is toasted before the code and status are checked. An answer that is neither "505" nor
 * success leaves the screen open after the message.
 */
package app.model;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.R;
import com.caldezo.market.activityclass.PlayingActivity;
import com.caldezo.market.activityclass.SignInActivity;
import com.caldezo.market.responseclass.DataMain;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Kind 9: the answer to the bids placed from the playing screen. Success stores the balance less
 * the bids' total and closes the screen.
 */
public final class ResponseHandler implements Callback<DataMain> {
    public final PlayingActivity target;
    /**
     * Used for toasts, strings and the session; target, which may be the same screen, supplies the
     * views, balance and total.
     */
    public final PlayingActivity context;
    public final int kind;

    public ResponseHandler(PlayingActivity target, PlayingActivity context, int kind) {
        this.target = target;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onResponse(Call<DataMain> call, Response<DataMain> response) {
        target.progressBar.setVisibility(View.GONE);
        DataMain body = response.body();
        if (!response.isSuccessful() || body == null) {
            Toast.makeText(context, context.getString(R.string.server_error_msg), Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(context, body.getMessage(), Toast.LENGTH_SHORT).show();
        if (body.getCode().equalsIgnoreCase("505")) {
            SharedPrefs.clearSession(context);
            target.startActivity(new Intent(context, SignInActivity.class));
            // finishAffinity also closes the screens beneath this one in the task, so back does
            // not return to them after sign-out.
            target.finishAffinity();
        } else if (body.getStatus().equalsIgnoreCase(context.getString(R.string.success))) {
            // Stores walletBalance minus total as text; for example, a balance of 500 and bids
            // totalling 120 store "380".
            SharedPrefs.setPoints(context, String.valueOf(target.walletBalance - target.total));
            target.finish();
        }
    }

    @Override
    public void onFailure(Call<DataMain> call, Throwable throwable) {
        target.progressBar.setVisibility(View.GONE);
        Toast.makeText(context, context.getString(R.string.error), Toast.LENGTH_SHORT).show();
    }
}
