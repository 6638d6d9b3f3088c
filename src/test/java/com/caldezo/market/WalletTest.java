/*
 * Tests the wallet screens under Robolectric: adding points through a payment page, the statement,
 * transfers with their confirm sheet, win history, profile editing and the plain info screens.
 * setUp signs in, keeps the local server's handle and stores the point limits that the refusal
 * toasts quote. Tests that change balances first call account with a mobile number of their own,
 * so the server's balances for different tests do not mix. Each test builds an activity, fills its
 * inputs, clicks, lets the main looper run or awaits a condition, and then checks views, toasts,
 * prefs and server balances.
 */
package com.caldezo.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.TransferDialogFragment;
import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.activityclass.*;
import com.google.android.material.textview.MaterialTextView;
import network.ApiService;
import screens.HomeBannerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Recipient shared by the transfer tests; its balance is read before a transfer and compared
     * as a difference, so its starting value does not matter.
     */
    private static final String OTHER = "9123456780";
    private Context context;
    private StandInServer server;

    @Before
    public void setUp() {
        // signIn stores the chosen language, the signed-in flag and a token for MOBILE; the server
        // handle is kept for tokens and balances.
        context = TestSupport.signIn();
        server = TestSupport.server();
        // Limits are stored as strings: add 100 to 50000, transfer 100 to 5000, the same ranges
        // that the refusal toasts and the values screen show.
        SharedPrefs.putLimit(context, "minAddamountPoints", "100");
        SharedPrefs.putLimit(context, "maxAddamountPoints", "50000");
        SharedPrefs.putLimit(context, "minTransmitPoints", "100");
        SharedPrefs.putLimit(context, "maxTransferPoints", "5000");
        // Transfers are switched on here; transferIsRefusedBeforeTheSheet turns the flag off and
        // on again.
        SharedPrefs.get(context).edit().putBoolean("transmitcoins", true).apply();
    }

    /** Signs in a new account of its own holding the points, so no other test sees its changes. */
    private String account(String mobile, int points) {
        // Replacing the token makes later requests act for this mobile, and the local points are
        // set to match the server's balance.
        SharedPrefs.setToken(context, server.tokenFor(mobile));
        server.setBalance(mobile, points);
        SharedPrefs.setPoints(context, String.valueOf(points));
        return mobile;
    }

    /**
     * Posts one single_digit bid of 100 points on game 1 with the current token and blocks until
     * it answers; an account holding 500 therefore shows a balance of 400 afterwards.
     */
    private void bid() throws Exception {
        ApiService.getApi().request(SharedPrefs.getToken(context), "[{\"game_id\":\"1\",\"game_name\":\"Morning Lotus\","
                + "\"type\":\"single_digit\",\"digit\":\"5\",\"points\":\"100\"}]").execute();
    }

    /**
     * SwipeRefreshLayout calls its refresh listener only after a drag gesture, so the listener is
     * read from the private mListener field and called directly; this depends on that field name
     * in the library.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    /**
     * Creates a holder of view type 0 and binds the position to it, reading the text without
     * laying out the list; the item view must be a TextView.
     */
    private static String row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return ((TextView) holder.itemView).getText().toString();
    }

    @Test
    public void addCoinsOpensTheOrdersPaymentPageWhichStaysUnpaid() {
        String mobile = account("9000000801", 0);
        AddCoinActivity activity = Robolectric.buildActivity(AddCoinActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.presets)).getChildAt(1).performClick();
        assertEquals("1000", activity.amountInput.getText().toString());
        activity.findViewById(R.id.addButton).performClick();
        ShadowActivity shadow = shadowOf(activity);
        // The page starts only after an answer from the server, hence the wait.
        TestSupport.await(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(999, started.requestCode);
        assertEquals("1000", started.intent.getStringExtra("amount"));
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        // Built with the started intent so that the page sees its order_id, which it shows and
        // puts at the end of the loaded /pay/ URL.
        UpiQrRoyalActivity page = Robolectric.buildActivity(UpiQrRoyalActivity.class, started.intent).setup().get();
        String order = started.intent.getStringExtra("order_id");
        assertTrue(((TextView) page.findViewById(R.id.orderText)).getText().toString().contains(order));
        assertTrue(shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/pay/" + order));
        page.findViewById(R.id.closeButton).performClick();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());

        // Hands the page's result back to AddCoinActivity, as the system would on return, with no
        // data intent.
        shadow.receiveResult(started.intent, shadowOf(page).getResultCode(), null);
        assertEquals("Payment not completed, no points added", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.balanceOf(mobile));
    }

    @Test
    public void addCoinsRefusesAmountsOutOfLimitsAndEndsAnExpiredSession() {
        AddCoinActivity activity = Robolectric.buildActivity(AddCoinActivity.class).setup().get();
        activity.amountInput.setText("50");
        activity.findViewById(R.id.addButton).performClick();
        assertEquals("Enter points from 100 to 50000", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.progressBar.getVisibility());

        SharedPrefs.setToken(context, "expired");
        activity.amountInput.setText("500");
        activity.findViewById(R.id.addButton).performClick();
        // Unlike the limit check, the expiry comes from the server's answer, so this needs a wait.
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNull(SharedPrefs.getToken(context));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void statementShowsEmptyViewThenTheChangesOnPullToRefresh() throws Exception {
        account("9000000802", 500);
        TakeOutActivity activity = Robolectric.buildActivity(TakeOutActivity.class).setup().get();
        TestSupport.await(() -> activity.emptyView.getVisibility() == View.VISIBLE);
        bid();
        pull(activity.swipeRefreshLayout);
        TestSupport.await(() -> activity.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
        String row = row(activity.recyclerView, 0);
        assertTrue(row, row.startsWith("-100  Bid on Morning Lotus") && row.endsWith("Balance: 400"));
    }

    @Test
    public void transferSendsPointsOnlyAfterYes() {
        String mobile = account("9000000803", 1000);
        int other = server.balanceOf(OTHER);
        ActivityController<TCoinActivity> controller = Robolectric.buildActivity(TCoinActivity.class).setup();
        TCoinActivity activity = controller.get();
        assertEquals("Points: 1000", activity.pointsText.getText().toString());
        activity.recipientInput.setText(OTHER);
        activity.amountInput.setText("200");
        answer(activity, R.id.btn_no);
        assertEquals(View.GONE, activity.progressBar.getVisibility()); // nothing sent
        answer(activity, R.id.btn_yes);
        // The success view appears once the server has answered.
        TestSupport.await(() -> activity.successView.getVisibility() == View.VISIBLE);
        assertEquals("Points: 800", activity.pointsText.getText().toString());
        assertEquals("800", SharedPrefs.getPoints(context));
        assertEquals("", activity.recipientInput.getText().toString());
        assertEquals(800, server.balanceOf(mobile));
        assertEquals(other + 200, server.balanceOf(OTHER));

        // A sheet open when the screen is recreated has lost its screen, so it does not come back.
        activity.recipientInput.setText(OTHER);
        activity.amountInput.setText("200");
        activity.findViewById(R.id.transferButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one from its saved state; the idle after
        // it lets pending fragment work run before the sheet is looked up.
        TCoinActivity recreated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("transfer"));
    }

    /** Opens the confirm sheet and presses one of its buttons, which closes it. */
    private static void answer(TCoinActivity activity, int button) {
        // The confirm sheet is a TransferDialogFragment added under the tag "transfer"; fragment
        // transactions run on the main looper, so each step idles it before looking at the
        // fragment manager.
        activity.findViewById(R.id.transferButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((TransferDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("transfer")).view
                .findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No fragment under the tag shows that either button closed the sheet.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("transfer"));
    }

    @Test
    public void transferIsRefusedBeforeTheSheet() {
        // With 150 points the refusals are checked in turn: transfer switched off (even for a
        // valid 120), 6000 above the 5000 maximum, 200 above the balance, and a nine-digit
        // recipient. The flag is changed after setup, so it is read at click time.
        account("9000000804", 150);
        TCoinActivity activity = Robolectric.buildActivity(TCoinActivity.class).setup().get();
        SharedPrefs.get(context).edit().putBoolean("transmitcoins", false).apply();
        refused(activity, "120", OTHER, "Points transfer is not enabled");
        SharedPrefs.get(context).edit().putBoolean("transmitcoins", true).apply();
        refused(activity, "6000", OTHER, "Enter points from 100 to 5000");
        refused(activity, "200", OTHER, "Not enough points");
        refused(activity, "120", "912345678", "Enter a 10 digit mobile number");
    }

    /**
     * Fills both fields and presses Transfer; the matching toast appears and no sheet opens.
     */
    private static void refused(TCoinActivity activity, String points, String recipient, String toast) {
        activity.amountInput.setText(points);
        activity.recipientInput.setText(recipient);
        activity.findViewById(R.id.transferButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("transfer"));
    }

    @Test
    public void winHistoryListsTodaysBidsOnSearch() throws Exception {
        account("9000000805", 500);
        bid();
        WonHistoryActivity activity = Robolectric.buildActivity(WonHistoryActivity.class).setup().get();
        String today = LocalDate.now().toString();
        assertEquals(today, activity.fromDateText.getText().toString());
        assertEquals(today, activity.toDateText.getText().toString());
        activity.findViewById(R.id.searchButton).performClick();
        // The adapter is set only when the search answer arrives, so a non-null adapter marks the
        // end of the search.
        TestSupport.await(() -> activity.recyclerView.getAdapter() != null);
        assertEquals(1, activity.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.noDataView.getVisibility());
        assertEquals("Morning Lotus  single_digit  5\n100 points  " + today, row(activity.recyclerView, 0));
    }

    @Test
    public void winHistoryRefusesAnEarlierToDateAndShowsNoData() throws Exception {
        account("9000000806", 0);
        WonHistoryActivity activity = Robolectric.buildActivity(WonHistoryActivity.class).setup().get();
        String today = activity.toDateText.getText().toString();
        activity.toDateText.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // DatePickerDialog counts months from 0, while LocalDate counts from 1.
        picker.updateDate(yesterday.getYear(), yesterday.getMonthValue() - 1, yesterday.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("To Date can't be smaller then From Date", ShadowToast.getTextOfLatestToast());
        assertEquals(today, activity.toDateText.getText().toString());

        pull(activity.swipeRefreshLayout);
        TestSupport.await(() -> activity.noDataView.getVisibility() == View.VISIBLE);
        assertFalse(activity.swipeRefreshLayout.isRefreshing());
    }

    @Test
    public void profileEditIsSavedOnTheServer() {
        account("9000000807", 0);
        SharedPrefs.putUserValue(context, "userName", "Old Name");
        SharedPrefs.putAccountValue(context, "ClientMail", "old@example.com");
        DashboardActivity.userNameText = new MaterialTextView(context);
        HomeBannerView.greetingView = new TextView(context);
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("Old Name", activity.nameInput.getText().toString());
        assertEquals("old@example.com", activity.emailInput.getText().toString());
        // Fields stay disabled until Edit is pressed.
        assertFalse(activity.nameInput.isEnabled());
        activity.findViewById(R.id.editButton).performClick();
        assertTrue(activity.nameInput.isEnabled() && activity.emailInput.isEnabled());
        activity.nameInput.setText("New Name");
        activity.emailInput.setText("new@example.com");
        activity.saveButton.performClick();
        // Visible right after Save, while the request runs; when it is hidden again, the save
        // button is gone and the fields are locked.
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        TestSupport.await(() -> activity.progressBar.getVisibility() == View.GONE);
        assertEquals(View.GONE, activity.saveButton.getVisibility());
        assertFalse(activity.nameInput.isEnabled());
        assertEquals("Hello, New Name", HomeBannerView.greetingView.getText().toString());
        assertEquals("New Name", DashboardActivity.userNameText.getText().toString());
        // Stored from the server's answer, so the server holds them.
        assertEquals("New Name", SharedPrefs.get(context).getString("userName", null));
        assertEquals("new@example.com", SharedPrefs.get(context).getString("ClientMail", null));
    }

    @Test
    public void infoScreensShowStoredValuesAndGoBack() {
        SharedPrefs.putBankDetail(context, "bAccountNumber", "123456789012");
        SharedPrefs.putContact(context, "phoneNumber2", "https://example.com/channel");
        SharedPrefs.setPoints(context, "750");
        assertTrue(shown(BActivity.class).contains("Account number: 123456789012"));
        assertTrue(shown(UserHelpActivity.class).contains("Telegram: https://example.com/channel"));
        assertTrue(shown(GameValuesActivity.class).contains("Transfer: 100 - 5000"));
        assertEquals("No notifications yet", shown(NotificationActivity.class));
        assertEquals("Points: 750", shown(PassbookActivity.class));
    }

    /** The screen's text; its toolbar's back button finishes it. */
    private static String shown(Class<? extends Activity> type) {
        // Builds the screen and presses each ImageButton in its toolbar, which includes the back
        // button; the screen must be finishing, and its text is still readable after that.
        Activity activity = Robolectric.buildActivity(type).setup().get();
        ViewGroup toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
        return ((TextView) activity.findViewById(R.id.infoText)).getText().toString();
    }
}
