/*
 * Page-change listener for the dashboard's ViewPager that checks the bottom navigation item
 * matching the newly selected page, so a swipe and the bottom bar stay in agreement.
 */
package app.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.caldezo.market.R;
import com.caldezo.market.activityclass.DashboardActivity;

/**
 * Keeps the bottom navigation selection in step with the selected page.
 */
public final class TabPageListener implements ViewPager.OnPageChangeListener {

    public final DashboardActivity activity;

    public TabPageListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Page 0 checks home, page 2 checks pro and page 3 checks home1; page 1 and any other page
        // leave the current check unchanged.
        if (position == 0) {
            activity.bottomNavigation.getMenu().findItem(R.id.bottom_nav_home).setChecked(true);
        } else if (position == 2) {
            activity.bottomNavigation.getMenu().findItem(R.id.bottom_nav_pro).setChecked(true);
        } else if (position == 3) {
            activity.bottomNavigation.getMenu().findItem(R.id.bottom_nav_home1).setChecked(true);
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

}
