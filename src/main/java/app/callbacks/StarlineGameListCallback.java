/*
 * Receives the Starline game list for the dashboard. After an HTTP success, a body code of "505"
 * clears the session and moves to sign-in. A "success" status fills StarlineScreen's static chart,
 * rate and game fields, writes up to four rate labels and calls StarlineScreen.showGames. Network
 * failures and HTTP errors show a toast from a string resource.
 */
package app.callbacks;

import android.content.Intent;
import android.widget.Toast;

import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.SignInActivity;
import com.caldezo.market.responseclass.DataStarlineGameList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import screens.StarlineScreen;

/**
 * Loads the Starline chart, rates and games into {@link StarlineScreen}.
 */
public final class StarlineGameListCallback implements Callback<DataStarlineGameList> {

    /**
     * Hosts the swipe-refresh spinner and tab layout, and is the activity finished on a 505.
     */
    public final DashboardActivity dashboard;
    /**
     * Context for toasts, the session clear, the sign-in intent and showGames.
     */
    public final DashboardActivity activity;

    public StarlineGameListCallback(DashboardActivity dashboard, DashboardActivity activity) {
        this.dashboard = dashboard;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<DataStarlineGameList> call, Throwable throwable) {
        // The spinner is stopped before the toast, so a failed call never leaves it spinning.
        dashboard.swipeRefresh.setRefreshing(false);
        System.out.println("game list Error " + throwable);
        Toast.makeText(activity, dashboard.getString(2131820800),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<DataStarlineGameList> call, Response<DataStarlineGameList> response) {
        if (response.raw().isSuccessful()) {
            DataStarlineGameList data = response.body();
            // A 505 answer ends here, after its redirect to sign-in.
            if (data.getCode().equalsIgnoreCase("505")) {
                SharedPrefs.clearSession(activity);
                Toast.makeText(activity, data.getMessage(), Toast.LENGTH_SHORT).show();
                dashboard.startActivity(new Intent(activity, SignInActivity.class));
                dashboard.finish();
                return;
            }
            // The status is compared with the literal "success", ignoring case; any other status
            // skips every update but still reaches the spinner stop below.
            if (data.getStatus().equalsIgnoreCase("success")) {

                // These static fields are replaced whole on each response, so StarlineScreen
                // always sees the latest lists.
                StarlineScreen.starlineChart =
                        data.getData().getStarlineChart();
                StarlineScreen.starlineRates =
                        data.getData().getStarlineRates();

                // Only indexes 0 to 3 have a label, so extra rates are stored but not shown, and a
                // shorter list leaves the remaining labels as they were. Each label is
                // cost-earning, e.g. cost 10 and earning 95 give "10-95".
                for (int i = 0; i < StarlineScreen.starlineRates.size(); i++) {
                    String firstLetter = ((DataStarlineGameList.Data.StarlineRates) StarlineScreen.starlineRates.get(i)).getCost_amount()
                            + "-" + ((DataStarlineGameList.Data.StarlineRates) StarlineScreen.starlineRates.get(i)).getEarning_amount();
                    // The null checks let a response arrive before StarlineScreen has created its
                    // rate views.
                    if (i == 0 && StarlineScreen.rateView1 != null) {
                        StarlineScreen.rateView1.setText(firstLetter);
                    }
                    if (i == 1 && StarlineScreen.rateView2 != null) {
                        StarlineScreen.rateView2.setText(firstLetter);
                    }
                    if (i == 2 && StarlineScreen.rateView3 != null) {
                        StarlineScreen.rateView3.setText(firstLetter);
                    }
                    if (i == 3 && StarlineScreen.rateView4 != null) {
                        StarlineScreen.rateView4.setText(firstLetter);
                    }
                }

                // The games are assigned before showGames so it builds from the new list.
                StarlineScreen.starlineGames =
                        data.getData().getStarlineGame();
                StarlineScreen.showGames(activity);

            }
            if (dashboard.tabLayout != null) {
                int selectedTabPosition = dashboard.tabLayout.getSelectedTabPosition();
            }
        } else {
            // A non-2xx HTTP status gets its own string-resource toast, different from the one
            // used for network failures.
            Toast.makeText(activity, dashboard.getString(2131820860),
                    Toast.LENGTH_SHORT).show();
        }
        // Stops the spinner on every response path but a 505, whose screen is finished.
        dashboard.swipeRefresh.setRefreshing(false);
    }

}
