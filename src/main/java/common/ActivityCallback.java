package common;

import com.caldezo.market.activityclass.DashboardActivity;

public final class ActivityCallback {
    public final DashboardActivity activity;

    public ActivityCallback(DashboardActivity activity) {
        this.activity = activity;
    }
}
