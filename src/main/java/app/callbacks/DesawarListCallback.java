/*
 * Handles the server's Desawar game list for DisawarActivity. An HTTP error or an empty body shows
 * a server error toast. Code "505" clears the session and returns to sign-in. A "success" status
 * puts a GameHolder over the list's GaliDesawarGame entries into the activity's static
 * recyclerView. Any other status shows the server's message.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.R;
import com.caldezo.market.activityclass.DisawarActivity;
import com.caldezo.market.activityclass.SignInActivity;
import com.caldezo.market.responseclass.DataDesawarList;

import holders.GameHolder;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the Desawar games into {@link DisawarActivity#recyclerView}.
 */
public final class DesawarListCallback implements Callback<DataDesawarList> {
    public final DisawarActivity activity;

    public DesawarListCallback(DisawarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DataDesawarList> call, Response<DataDesawarList> response) {
        DataDesawarList data = response.body();
        if (!response.isSuccessful() || data == null) {
            Toast.makeText(activity, activity.getString(R.string.server_error_msg), Toast.LENGTH_SHORT).show();
        } else if (data.getCode().equalsIgnoreCase("505")) {
            SharedPrefs.clearSession(activity);
            Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, SignInActivity.class));
            activity.finish();
        } else if (data.getStatus().equalsIgnoreCase("success")) {
            DisawarActivity.recyclerView.setAdapter(new GameHolder(activity, data.getData().getGaliDesawarGame()));
        } else {
            Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onFailure(Call<DataDesawarList> call, Throwable throwable) {
        Toast.makeText(activity, activity.getString(R.string.error), Toast.LENGTH_SHORT).show();
    }
}
