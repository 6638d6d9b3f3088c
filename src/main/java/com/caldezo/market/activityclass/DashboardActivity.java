/*
 * Builds the main screen: a four-page pager driven by both tabs and a bottom navigation, a
 * toolbar, a drawer and a swipe-to-refresh, whose events go to callback classes. After the first
 * layout it asks the API for the user's details and the banner. Each resume posts reloadData,
 * which asks for the account status, while loadDashboard fetches the Starline and market lists. A
 * receiver for "checkingInternet" broadcasts is registered in onResume and unregistered in
 * onPause, so the two must stay paired.
 */
package com.caldezo.market.activityclass;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;

import app.callbacks.DashboardBannerCallback;
import app.callbacks.DashboardActionHandler;
import app.callbacks.DashboardClickListener;
import app.callbacks.EmptyDialogClickListener;
import app.callbacks.ExitDialogClickListener;
import app.callbacks.NotificationClickListener;
import app.callbacks.NotificationToggleListener;
import app.callbacks.StarlineGameListCallback;
import app.callbacks.TabPageListener;
import app.callbacks.UserDetailsCallback;
import app.callbacks.UserStatusCallback;
import app.model.WalletHistoryCallback;
import base.BaseActivity;
import fragment.GamesFragment;
import network.ApiService;
import app.ui.ReceiverRegistrar;
import retrofit2.Call;
import screens.GameRatesScreen;
import screens.HomeBannerView;
import screens.StarlineScreen;
import views.NetworkStatusHolder;

/**
 * The dashboard: four pages (home, Starline, settings, markets) under a toolbar and tabs, a bottom
 * navigation and a drawer.
 */
public class DashboardActivity extends BaseActivity {
    /**
     * Static, so each onCreate overwrites it with the newest dashboard's view, and code without an
     * instance reaches that one.
     */
    public static MaterialTextView userNameText;
    public static TextView mobileView;
    /**
     * Static like the name and mobile views: it always holds the pager of the most recently
     * created dashboard.
     */
    public static ViewPager pager;
    /**
     * Matches only broadcasts whose action is "checkingInternet", for the receiver registered in
     * onResume.
     */
    public final IntentFilter filter = new IntentFilter("checkingInternet");
    public View progressBar;
    public SwipeRefreshLayout swipeRefresh;
    public TabLayout tabLayout;
    public BottomNavigationView bottomNavigation;
    public DrawerLayout drawer;
    /**
     * Taken once in onCreate from the drawer toolbar's menu, while walletMenuItem comes from the
     * main toolbar; findItem gives null if a menu lacks the id.
     */
    public MenuItem pointsMenuItem;
    public MenuItem walletMenuItem;
    public TextView pointsView;
    public View statusOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        userNameText = findViewById(R.id.userNameText);
        mobileView = findViewById(R.id.mobileView);
        pointsView = findViewById(R.id.pointsView);
        progressBar = findViewById(R.id.progressBar);
        statusOverlay = findViewById(R.id.statusOverlay);
        drawer = findViewById(R.id.drawer);
        swipeRefresh = findViewById(R.id.swipeRefresh);
        // The refresh gesture and the main toolbar menu both get a DashboardActionHandler built
        // with 0, while the drawer toolbar's gets 1.
        swipeRefresh.setOnRefreshListener(new DashboardActionHandler(this, 0));
        // The pager never scrolls itself: a drag down refreshes only when the page showing (the
        // resumed fragment with a view) is at its top.
        swipeRefresh.setOnChildScrollUpCallback((parent, child) -> getSupportFragmentManager().getFragments().stream()
                .anyMatch(page -> page.isResumed() && page.getView() != null && page.getView().canScrollVertically(-1)));

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setOnMenuItemClickListener(new DashboardActionHandler(this, 0));
        // The navigation icon uses NotificationClickListener with 0 and the bell button uses it
        // with 2.
        toolbar.setNavigationOnClickListener(new NotificationClickListener(this, 0));
        walletMenuItem = toolbar.getMenu().findItem(R.id.walletIcon);
        MaterialToolbar drawerToolbar = findViewById(R.id.drawerToolbar);
        drawerToolbar.setOnMenuItemClickListener(new DashboardActionHandler(this, 1));
        pointsMenuItem = drawerToolbar.getMenu().findItem(R.id.pointsIcon);
        findViewById(R.id.bellButton).setOnClickListener(new NotificationClickListener(this, 2));
        findViewById(R.id.logoutButton).setOnClickListener(v -> showExitDialog());
        CompoundButton notificationSwitch = findViewById(R.id.notificationSwitch);
        // The switch starts from the stored "firebaseAllow" flag, false when it was never saved,
        // and setChecked comes before the listener so this first state does not fire it.
        notificationSwitch.setChecked(SharedPrefs.get(this).getBoolean("firebaseAllow", false));
        notificationSwitch.setOnCheckedChangeListener(new NotificationToggleListener(this));

        pager = findViewById(R.id.pager);
        // A limit of 3 keeps the other three pages alive beside the current one, so no page is
        // rebuilt when switching.
        pager.setOffscreenPageLimit(3);
        // With this behaviour only the shown page is resumed, which is what the scroll-up check
        // relies on to find it.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Pages are created by index: 0 home, 1 Starline, 2 GameRatesScreen, and any other
                // index GamesFragment.
                return position == 0 ? new HomeBannerView() : position == 1 ? new StarlineScreen()
                        : position == 2 ? new GameRatesScreen() : new GamesFragment();
            }

            @Override
            public int getCount() {
                // Must equal the four titles below and the branches in getItem; a larger count
                // would index past the titles array.
                return 4;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return new String[]{"Home", "Starline", "Settings", "Markets"}[position];
            }
        });
        pager.addOnPageChangeListener(new TabPageListener(this));
        tabLayout = findViewById(R.id.tabLayout);
        // The tabs take their labels from getPageTitle and follow the pager both ways.
        tabLayout.setupWithViewPager(pager);
        bottomNavigation = findViewById(R.id.bottomNavigation);
        bottomNavigation.setOnItemSelectedListener(item -> {
            int id = item.getItemId();
            // Home leads to page 0, the pro item to 2 and every other item to 3, so no bottom item
            // opens page 1.
            pager.setCurrentItem(id == R.id.bottom_nav_home ? 0 : id == R.id.bottom_nav_pro ? 2 : 3);
            // Returning true shows the tapped item as selected.
            return true;
        });

        // Read straight from the "MyPref" file, so the notice is shown on every create until
        // "noticeShown" is stored as true there.
        if (!getSharedPreferences("MyPref", MODE_PRIVATE).getBoolean("noticeShown", false)) {
            AlertDialog notice = new AlertDialog.Builder(this).setTitle("Notice")
                    .setMessage("Results are declared at each market's closing time. Play responsibly.")
                    .setPositiveButton("Close", null).show();
            // getButton returns the button only once the dialog is shown, so the Close handler is
            // set after show() and replaces the builder's null listener.
            notice.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DashboardClickListener(0, this, notice));
        }

        // Posted, here and in onResume: it runs after the first layout, so the pages exist before any answer comes.
        pager.post(() -> {
            // The token is read when the post runs, so both requests use the same value.
            String token = SharedPrefs.getToken(this);
            ApiService.getApi().getUserDetails(token, "").enqueue(new UserDetailsCallback(this, this));
            ApiService.getApi().getDashboardBanner(token, "").enqueue(new DashboardBannerCallback(this));
        });
    }

    /** Asks the account status again; a live account then reloads the lists. */
    public void reloadData() {
        ApiService.getApi().getUserStatus(SharedPrefs.getToken(this), "").enqueue(new UserStatusCallback(this));
    }

    /** Loads a live account's lists: Starline and the markets. */
    public void loadDashboard() {
        String token = SharedPrefs.getToken(this);
        ApiService.getApi().getStarlineGameList(token, "").enqueue(new StarlineGameListCallback(this, this));
        // The game list answer goes to WalletHistoryCallback built with 8 and false; the bid
        // screen builds the same class with 9.
        Call call = ApiService.getApi().getGameList(token, "");
        call.enqueue(new WalletHistoryCallback(this, this, 8, false));
    }

    /** Asks before logging out. */
    public void showExitDialog() {
        // Both the logout button and back lead here; only Yes goes on to ExitDialogClickListener.
        new AlertDialog.Builder(this).setMessage("Do you want to log out?")
                .setPositiveButton("Yes", new ExitDialogClickListener(this))
                .setNegativeButton("No", new EmptyDialogClickListener()).show();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never closes the dashboard directly.
        showExitDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted, so the status request starts after the resumed layout and is repeated on every
        // return to this screen.
        pager.post(this::reloadData);
        // Built on each resume, so the shared receiver updates this screen's status text.
        new NetworkStatusHolder(findViewById(R.id.statusText));
        // On Android 13 and later registration goes through ReceiverRegistrar, and older versions
        // use the plain registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.register(this, NetworkStatusHolder.receiver, filter);
        } else {
            registerReceiver(NetworkStatusHolder.receiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Drops the static receiver registered in onResume, so it is registered only while this
        // screen is in the foreground.
        unregisterReceiver(NetworkStatusHolder.receiver);
    }
}
