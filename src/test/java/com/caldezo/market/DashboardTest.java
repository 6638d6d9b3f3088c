/*
 * Robolectric tests that open the signed-in dashboard against the server held by TestSupport and
 * check what its answers fill in: points and limits, drawer details, the banner, the market and
 * Starline lists, refresh, menus, paging, the notice, the exit dialog, and the expired and
 * not-live session paths. Most tests go through open(), which waits until every answer has landed,
 * so their assertions read settled views. Screens keep their views in static fields, and the tests
 * read those fields directly, so each read sees whatever the latest activity built.
 */
package com.caldezo.market;

import static com.caldezo.market.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static com.caldezo.market.activityclass.DashboardActivity.pager;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.WebViewActivity;
import com.google.android.material.appbar.MaterialToolbar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import fragment.GamesFragment;
import network.ApiService;
import screens.GameRatesScreen;
import screens.HomeBannerView;
import screens.StarlineScreen;
import server.StandInServer;

/** The dashboard's jobs and the branches they rest on. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    /**
     * Application context used to read shared preferences after the activity has written them.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /** Glide outlives a test's main looper: a load still running when a test ends would never finish. */
    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /** Opens the dashboard signed in and waits for all its answers. */
    private static DashboardActivity open() {
        TestSupport.signIn();
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Polls until the overlay is hidden, both game lists have adapters, and the user name and
        // marquee have text. Each condition marks a different answer as applied, so the assertions
        // that follow do not race the network callbacks.
        await(() -> d.statusOverlay.getVisibility() == View.GONE && GamesFragment.gameRecycler.getAdapter() != null
                && StarlineScreen.gamesView.getAdapter() != null && DashboardActivity.userNameText.length() > 0
                && HomeBannerView.marqueeView.length() > 0);
        return d;
    }

    /**
     * Pops the next started intent and keeps only the class name after the last dot, so
     * ".activityclass.NotificationActivity" becomes "NotificationActivity". It returns null when
     * nothing was started. The intent is consumed, so tests that also need its extras peek at it
     * first.
     */
    private static String started(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Runs the drawer's slide (nothing draws here). */
    private static boolean drawerOpens(DashboardActivity d) {
        // Nothing draws under Robolectric, so the slide only advances when computeScroll is
        // called. Up to 50 steps of 20 ms gives the drawer one second of looper time to open.
        for (int i = 0; i < 50 && !d.drawer.isDrawerOpen(GravityCompat.START); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            d.drawer.computeScroll();
        }
        return d.drawer.isDrawerOpen(GravityCompat.START);
    }

    private static Field field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the object's own class, so the named field must be
        // declared there and not inherited.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void statusShowsPointsAndLimits() {
        // Set before open() so the first status answer already carries 1234.
        TestSupport.server().setBalance(TestSupport.MOBILE, 1234);
        DashboardActivity d = open();
        assertEquals("1234", text(d.pointsView));
        // Menu titles are CharSequences; concatenating with "" turns them into strings for the
        // comparison.
        assertEquals("1234", "" + d.walletMenuItem.getTitle());
        assertEquals("1234", "" + d.pointsMenuItem.getTitle());
        assertEquals("Minimum withdrawal points are - 500", text(GameRatesScreen.minWithdrawView));
        // The status answer also stores the top-up limit in preferences, not only on screen.
        assertEquals("50000", SharedPrefs.get(d).getString("maxAddamountPoints", null));
    }

    @Test
    public void detailsFillDrawerAndGreeting() {
        open();
        assertEquals("Ravi Kumar", text(DashboardActivity.userNameText));
        assertEquals(TestSupport.MOBILE, text(DashboardActivity.mobileView));
        assertEquals("Hello,  Ravi Kumar", text(HomeBannerView.greetingView));
        assertEquals("EXMP0001234", SharedPrefs.get(app).getString("bIfscCode", null));
    }

    @Test
    public void bannerShowsMarqueeAndImages() {
        open();
        assertEquals("Welcome! Results are updated every day. Play responsibly.", text(HomeBannerView.marqueeView));
        assertEquals(ApiService.BASE_URL + "banner/3.png", SharedPrefs.get(app).getString("posterImages3", null));
        // Banner images load asynchronously through Glide, so the third view has no drawable until
        // the load finishes.
        await(() -> HomeBannerView.bannerViews[2].getDrawable() != null);
    }

    @Test
    public void marketRowsOpenChartAndPlay() {
        DashboardActivity d = open();
        RecyclerView list = GamesFragment.gameRecycler;
        // The server returns three markets, and the third one's play button is disabled further
        // down.
        assertEquals(3, list.getAdapter().getItemCount());
        View market = row(list, 0);
        assertEquals("Morning Lotus", text(market.findViewById(R.id.nameView)));
        assertEquals("123-68-477", text(market.findViewById(R.id.resultView)));
        market.findViewById(R.id.chartButton).performClick();
        // The click only records an intent; building WebViewActivity from it shows that the chart
        // URL and the title made of the market name plus " Chart" reach the page.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        assertEquals(ApiService.BASE_URL + "chart/1", shadowOf(web.webView).getLastLoadedUrl());
        assertEquals("Morning Lotus Chart", "" + ((MaterialToolbar) web.findViewById(R.id.toolbar)).getTitle());
        market.findViewById(R.id.playButton).performClick();
        // Peeked before started() consumes it, so the extras can still be read afterwards.
        Intent play = shadowOf(d).peekNextStartedActivity();
        assertEquals("TurnamentActivity", started(d));
        assertEquals("1", play.getStringExtra(d.getString(R.string.game_id)));
        assertEquals("Morning Lotus", play.getStringExtra("game_name"));
        assertFalse(row(list, 2).findViewById(R.id.playButton).isEnabled());
    }

    @Test
    public void starlineShowsRatesAndOpensOnlyOpenGames() {
        DashboardActivity d = open();
        assertEquals("10-95", text(StarlineScreen.rateView1));
        assertEquals("10-3000", text(StarlineScreen.rateView4));
        // Row 0 is a game that cannot be played: the click starts nothing and vibrates for 500 ms
        // instead. Row 1 opens SLTurnamentActivity with its id.
        row(StarlineScreen.gamesView, 0).performClick();
        assertNull(started(d));
        assertEquals(500, shadowOf(StarlineScreen.vibrator).getMilliseconds());
        row(StarlineScreen.gamesView, 1).performClick();
        Intent game = shadowOf(d).peekNextStartedActivity();
        assertEquals("SLTurnamentActivity", started(d));
        assertEquals("102", game.getStringExtra(d.getString(R.string.game_id)));
    }

    @Test
    public void refreshAsksAgainOnlineAndOnlyToastsOffline() throws Exception {
        DashboardActivity d = open();
        // The listener is read from SwipeRefreshLayout's private field so onRefresh can be called
        // directly, without simulating a pull gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = (SwipeRefreshLayout.OnRefreshListener) field(d.swipeRefresh, "mListener").get(d.swipeRefresh);
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        // A null active network makes the app treat the device as offline.
        shadowOf(net).setActiveNetworkInfo(null);
        // A new balance on the server shows, further down, that the online refresh really asks
        // again.
        TestSupport.server().setBalance(TestSupport.MOBILE, 4321);
        d.swipeRefresh.setRefreshing(true); // as a pull does
        refresh.onRefresh();
        assertEquals("Check Your Internet Connection", ShadowToast.getTextOfLatestToast());
        // Refreshing was switched on first, so this false shows the offline branch stops the
        // spinner as well as showing the toast.
        assertFalse(d.swipeRefresh.isRefreshing());
        shadowOf(net).setActiveNetworkInfo(online);
        refresh.onRefresh();
        // Online, the spinner stays on while the request is in flight, then the await sees the new
        // balance, the spinner off and the progress bar gone.
        assertTrue(d.swipeRefresh.isRefreshing());
        await(() -> text(d.pointsView).equals("4321") && !d.swipeRefresh.isRefreshing() && d.progressBar.getVisibility() == View.GONE);
    }

    @Test
    public void toolbarMenusOpenNotificationsAndSettings() {
        DashboardActivity d = open();
        Menu main = ((MaterialToolbar) d.findViewById(R.id.toolbar)).getMenu();
        assertTrue(main.performIdentifierAction(R.id.notificationIcon, 0));
        assertEquals("NotificationActivity", started(d));
        assertTrue(main.performIdentifierAction(R.id.settingIconSmall, 0));
        // The small settings icon switches the pager to page 2 instead of starting an activity.
        assertEquals(2, pager.getCurrentItem());
        // performIdentifierAction returns false here because no action runs for the wallet item.
        assertFalse(main.performIdentifierAction(R.id.walletIcon, 0));
        Menu drawer = ((MaterialToolbar) d.findViewById(R.id.drawerToolbar)).getMenu();
        // The pager is reset to 0 so the drawer settings action's move to page 2 can be observed.
        pager.setCurrentItem(0);
        assertTrue(drawer.performIdentifierAction(R.id.settingIcon, 0));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(drawer.performIdentifierAction(R.id.notificationIcon, 0));
        assertEquals("NotificationActivity", started(d));
    }

    @Test
    public void drawerOpensAndItsSwitchAndBellWork() {
        TestSupport.signIn();
        // firebaseAllow is stored as true before opening, so the switch starts checked and one
        // click turns the setting off.
        SharedPrefs.get(app).edit().putBoolean("firebaseAllow", true).apply();
        DashboardActivity d = open();
        ViewGroup toolbar = d.findViewById(R.id.toolbar);
        // The toolbar's navigation button is found by its type, since it has no id; clicking it
        // should open the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(drawerOpens(d));
        // Closed without animation so the menu button starts from a fully closed drawer.
        d.drawer.closeDrawer(GravityCompat.START, false);
        d.findViewById(R.id.menuButton).performClick();
        assertTrue(drawerOpens(d));
        View notifications = d.findViewById(R.id.notificationSwitch);
        assertTrue(((Checkable) notifications).isChecked());
        notifications.performClick();
        assertFalse(SharedPrefs.get(app).getBoolean("firebaseAllow", true));
        d.findViewById(R.id.bellButton).performClick();
        assertEquals("NotificationActivity", started(d));
    }

    @Test
    public void pagesFollowBottomNavigationAndButtons() {
        DashboardActivity d = open();
        assertEquals(4, d.tabLayout.getTabCount());
        // Bottom navigation and pager stay in sync both ways: picking an item moves the pager, and
        // moving the pager checks the matching item.
        d.bottomNavigation.setSelectedItemId(R.id.bottom_nav_pro);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        assertTrue(d.bottomNavigation.getMenu().findItem(R.id.bottom_nav_home1).isChecked());
        d.findViewById(R.id.settingsButton).performClick();
        assertEquals(2, pager.getCurrentItem());
        d.findViewById(R.id.homeButton).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(d.bottomNavigation.getMenu().findItem(R.id.bottom_nav_home).isChecked());
        ((ViewGroup) d.findViewById(R.id.links)).getChildAt(2).performClick();
        assertEquals("AddCoinActivity", started(d));
    }

    @Test
    public void noticeShowsUntilClosed() {
        DashboardActivity d = open();
        // The notice dialog appears on the first open. Its positive button closes it and saves
        // noticeShown in "MyPref".
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(notice.isShowing());
        assertTrue(d.getSharedPreferences("MyPref", 0).getBoolean("noticeShown", false));
        open();
        // On the second open no new dialog appears, so the latest dialog is still the old notice.
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void exitDialogLogsOutOnYesOnly() {
        DashboardActivity d = open();
        // Back shows the exit dialog. The negative button closes it without starting anything or
        // signing out.
        d.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertNull(started(d));
        ViewGroup links = d.findViewById(R.id.links);
        // The last link opens a dialog whose positive button signs out: it starts SignInActivity
        // and clears signinSuccess.
        links.getChildAt(links.getChildCount() - 1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs work the click posted to the main looper before the started activity is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SignInActivity", started(d));
        assertFalse(SharedPrefs.get(app).getBoolean("signinSuccess", true));
    }

    @Test
    public void expiredSessionGoesToSignInAndClearsPrefs() {
        TestSupport.signIn();
        SharedPrefs.setToken(app, "expired");
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Collects every started activity across polls, because started() drains intents one at a
        // time as they arrive.
        List<String> started = new ArrayList<>();
        // Details, banner and status answer 505; status then stops, opening no web page.
        await(() -> {
            for (String next; (next = started(d)) != null; started.add(next)) {
            }
            // Three sign-in starts mean each of the three answers has reported the expired
            // session.
            return Collections.frequency(started, "SignInActivity") == 3;
        });
        assertEquals(3, started.size());
        assertTrue(d.isFinishing());
        assertNull(SharedPrefs.getToken(app));
        // Signing out keeps the language choice: IsLanguageSet stays true and the language stays
        // "en".
        assertTrue(SharedPrefs.get(app).getBoolean("IsLanguageSet", false));
        assertEquals("en", SharedPrefs.get(app).getString("SelectedLanguage", null));
    }

    @Test
    public void accountNotLiveOpensTheSite() throws Exception {
        // The stand-in has no call that makes an account not live: set its flag.
        StandInServer server = TestSupport.server();
        // A token for a second account whose live flag is changed below.
        String token = server.tokenFor("9000000099");
        // Reaches the server's private users map by reflection to set that account's live flag to
        // false.
        Object user = ((Map<?, ?>) field(server, "users").get(server)).get("9000000099");
        field(user, "live").setBoolean(user, false);
        TestSupport.signIn();
        SharedPrefs.setToken(app, token);
        DashboardActivity d = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Waits until the site has been started, the progress bar is hidden and the banner answer
        // has arrived, so every answer has been handled.
        await(() -> shadowOf(d).peekNextStartedActivity() != null && d.progressBar.getVisibility() == View.GONE
                && HomeBannerView.marqueeView.length() > 0);
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        // A not-live account is sent to the base URL with the toolbar hidden. liveUser is saved as
        // false and the status overlay stays visible.
        assertEquals(ApiService.BASE_URL, shadowOf(web.webView).getLastLoadedUrl());
        assertEquals(View.GONE, web.findViewById(R.id.toolbar).getVisibility());
        assertFalse(SharedPrefs.get(app).getBoolean("liveUser", true));
        assertEquals(View.VISIBLE, d.statusOverlay.getVisibility());
    }
}
