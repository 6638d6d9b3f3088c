/*
 * Dashboard click handler whose index chooses between opening the navigation drawer from its start
 * edge and starting NotificationActivity.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.NotificationActivity;

/**
 * Click listener for the dashboard's drawer buttons and the notification entry.
 */
public final class NotificationClickListener implements View.OnClickListener {

    /**
     * Index 0 and 1 both open the drawer; any other value opens the notification screen.
     */
    public final int index;

    public final DashboardActivity activity;

    public NotificationClickListener(DashboardActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                // GravityCompat.START is the leading edge: the left side in left-to-right layouts
                // and the right side in right-to-left ones.
                activity.drawer.openDrawer(GravityCompat.START);
                break;
            }
            case 1: {
                activity.drawer.openDrawer(GravityCompat.START);
                break;
            }
            default: {
                activity.startActivity(new Intent(activity, (Class<?>) NotificationActivity.class));
                break;
            }
        }

    }

}
