/*
 * Serves the dashboard as one object for several listener roles. As a pull-to-refresh handler it
 * reloads the dashboard and re-requests the game list, the Starline game list, the banner and the
 * user details. As a menu handler it opens notifications or switches the pager to its settings
 * page. The four requests run asynchronously, each with its own callback bound to the same
 * dashboard. The action code given at construction is read only by menu handling.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.caldezo.market.shareprefclass.SharedPrefs;
import com.google.android.material.textview.MaterialTextView;
import com.caldezo.market.R;
import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.NotificationActivity;

import app.model.WalletHistoryCallback;

public final class DashboardActionHandler implements listeners.RefreshListener, navigation.MenuActionListener, navigation.SettingsChangeListener, actions.ActionListener {
    /**
     * Selects menu behaviour: 0 also accepts the small settings icon and returns false for unknown
     * items, while any other value returns true for every item.
     */
    public final int action;
    public final DashboardActivity activity;

    public DashboardActionHandler(DashboardActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        MaterialTextView view = DashboardActivity.userNameText;
        DashboardActivity dashboardActivity = this.activity;

        // Without a network it only shows a toast, starts no requests and stops the pull's
        // spinner.
        if (com.caldezo.market.shareprefclass.YourService.isNetworkAvailable(dashboardActivity)) {
            // reloadData runs before any request is queued. Each request sends a token and an
            // empty string as its second argument.
            dashboardActivity.reloadData();
            dashboardActivity.progressBar.setVisibility(View.VISIBLE);
            ((retrofit2.Call) network.ApiService.getApi().getGameList(SharedPrefs.getToken(dashboardActivity), "")).enqueue(new WalletHistoryCallback(dashboardActivity, dashboardActivity, 8, false));
            dashboardActivity.swipeRefresh.setRefreshing(true);
            network.ApiService.getApi().getStarlineGameList(SharedPrefs.getToken(dashboardActivity), "").enqueue(new StarlineGameListRefreshCallback(dashboardActivity, dashboardActivity));
            dashboardActivity.swipeRefresh.setRefreshing(true);
            network.ApiService.getApi().getDashboardBanner(SharedPrefs.getToken(dashboardActivity), "").enqueue(new DashboardBannerCallback(dashboardActivity));
            // The user-details request reads its token straight from the "appName" preferences
            // under "SignInToken", not through SharedPrefs.getToken. If nothing is stored it
            // passes null.
            String signInToken = dashboardActivity.getSharedPreferences("appName", Context.MODE_PRIVATE).getString("SignInToken", null);
            dashboardActivity.progressBar.setVisibility(View.VISIBLE);
            network.ApiService.getApi().getUserDetails(signInToken, "").enqueue(new UserDetailsCallback(dashboardActivity, dashboardActivity));
        } else {
            Toast.makeText(dashboardActivity, "Check Your Internet Connection", Toast.LENGTH_SHORT).show();
            dashboardActivity.swipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Context activity = this.activity;

        // With a non-zero action only the notification and large settings icons act. Every item,
        // known or not, is consumed by returning true.
        if (this.action != 0) {
            MaterialTextView view = DashboardActivity.userNameText;
            if (item.getItemId() == R.id.notificationIcon) {
                activity.startActivity(new Intent(activity, NotificationActivity.class));
            } else if (item.getItemId() == R.id.settingIcon) {
                // Page index 2 of the dashboard pager is the target of every settings icon in both
                // branches.
                DashboardActivity.pager.setCurrentItem(2);
            }
            return true;
        }

        MaterialTextView view = DashboardActivity.userNameText;
        int id = item.getItemId();

        if (id == R.id.notificationIcon) {
            activity.startActivity(new Intent(activity, NotificationActivity.class));
            return true;
        }

        // In this branch both the large and the small settings icon switch to page 2. Unhandled
        // ids return false, so the menu system may pass them on.
        if (id == R.id.settingIcon || id == R.id.settingIconSmall) {
            DashboardActivity.pager.setCurrentItem(2);
            return true;
        }
        return false;
    }
}
