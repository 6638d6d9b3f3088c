/*
 * Click handler that switches the dashboard's static ViewPager: action 0 shows page 2, and any
 * other action shows page 0.
 */
package app.callbacks;

import android.view.View;

import com.caldezo.market.activityclass.DashboardActivity;

public final class ToggleClickListener implements View.OnClickListener {

    public final int action;

    public ToggleClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: DashboardActivity.pager.setCurrentItem(2); break;
            default: DashboardActivity.pager.setCurrentItem(0); break;
        }
    }

}
