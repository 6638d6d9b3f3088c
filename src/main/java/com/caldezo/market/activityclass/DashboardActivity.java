package com.caldezo.market.activityclass;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.caldezo.market.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import base.BaseActivity;
import okhttp3.a_2;
import views.NetworkStatusHolder;

public class DashboardActivity extends BaseActivity {
    public static MaterialTextView userNameText;
    public static TextView mobileView;
    public static ViewPager pager;
    public final IntentFilter filter = new IntentFilter("checkingInternet");
    public View progressBar;
    public SwipeRefreshLayout swipeRefresh;
    public TabLayout tabLayout;
    public BottomNavigationView bottomNavigation;
    public DrawerLayout drawer;
    public MenuItem pointsMenuItem;
    public MenuItem walletMenuItem;
    public TextView pointsView;
    public View statusOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
    }

    public void reloadData() {
    }

    public void loadDashboard() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built on each resume, so the shared receiver updates this screen's status text.
        new NetworkStatusHolder(findViewById(R.id.statusText));
        if (Build.VERSION.SDK_INT >= 33) {
            a_2.f(this, NetworkStatusHolder.receiver, filter);
        } else {
            registerReceiver(NetworkStatusHolder.receiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(NetworkStatusHolder.receiver);
    }
}
