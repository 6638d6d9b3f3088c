/*
 * Robolectric tests of the bid screens: the tournament launcher, the bulk panna and digit screens,
 * the jodi grid, the playing pad with its confirm sheet, and the desawar list. Every test starts
 * signed in with 1000 points both in preferences and on the server, and with bid limits from 10 to
 * 1000. Placed bids are checked on the server, in preferences and on screen. Helpers open screens
 * with a game id and name, set and read texts, click views, and lay out lists so their rows exist.
 */
package com.caldezo.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.activityclass.DesawarTurnaActivity;
import com.caldezo.market.activityclass.DisawarActivity;
import com.caldezo.market.activityclass.DoublePannaBulkActivity;
import com.caldezo.market.activityclass.JodiDigitBulkActivity;
import com.caldezo.market.activityclass.PlayingActivity;
import com.caldezo.market.activityclass.SLTurnamentActivity;
import com.caldezo.market.activityclass.SignInActivity;
import com.caldezo.market.activityclass.SingleDigitBulkActivity;
import com.caldezo.market.activityclass.SinglePannaBulkActivity;
import com.caldezo.market.activityclass.TurnamentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.TransferDialogFragment;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {
    /**
     * The context returned by sign-in, used for every preferences read and write in the tests.
     */
    private Context context;

    /** Signed in with 1000 points (here and on the server) and the bid limits 10 to 1000. */
    @Before
    public void signIn() {
        context = TestSupport.signIn();
        SharedPrefs.putLimit(context, "minoffersumAmount", "10");
        SharedPrefs.putLimit(context, "maxoffersumAmount", "1000");
        // Points in preferences and on the server start equal, so a screen's shown balance and the
        // server agree before any bid.
        SharedPrefs.setPoints(context, "1000");
        TestSupport.server().setBalance(TestSupport.MOBILE, 1000);
    }

    /**
     * Every screen gets the game id under the R.string.game_id key plus a fixed game name. setup()
     * runs the activity through to resumed, so its views exist on return.
     */
    private static <T extends Activity> T open(Class<T> screen, String gameId) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, screen).putExtra(app.getString(R.string.game_id), gameId).putExtra("game_name", "Morning Lotus");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
    }

    private static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // A RecyclerView creates row holders only during layout, so the list is measured at 1080
        // px wide and up to 5000 px tall and then laid out. A position beyond what fits gives a
        // null holder and a NullPointerException. These rows are real children of the list, so
        // selection set by a click is still there when the same row is fetched again.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void back(Activity screen) {
        ViewGroup toolbar = screen.findViewById(R.id.toolbar);
        // The up button has no id, so every ImageButton in the toolbar is clicked; the screen must
        // then be finishing.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }

    @Test
    public void tournamentOpensEachBidScreenWithTheMarket() {
        TurnamentActivity tournament = open(TurnamentActivity.class, "1");
        // Each button is paired with the screen it must start. The loop also checks that the game
        // id and name are passed on unchanged.
        Object[][] buttons = {{R.id.singlePanaButton, SinglePannaBulkActivity.class},
                {R.id.doublePannaButton, DoublePannaBulkActivity.class},
                {R.id.singleDigitButton, SingleDigitBulkActivity.class},
                {R.id.jodiDigitButton, JodiDigitBulkActivity.class}, {R.id.playButton, PlayingActivity.class}};
        for (Object[] button : buttons) {
            click(tournament, (int) button[0]);
            Intent next = shadowOf(tournament).getNextStartedActivity();
            assertEquals(((Class<?>) button[1]).getName(), next.getComponent().getClassName());
            assertEquals("1", next.getStringExtra(context.getString(R.string.game_id)));
            assertEquals("Morning Lotus", next.getStringExtra("game_name"));
        }
        back(tournament);
    }

    @Test
    public void bulkBidsArePlacedAndDeducted() {
        Object[][] screens = {{SinglePannaBulkActivity.class, "123"}, {DoublePannaBulkActivity.class, "112"},
                {SingleDigitBulkActivity.class, "7"}};
        // Each screen is opened fresh and must show the running balance: 1000, then 900, then 800,
        // since each bid is 100.
        int balance = 1000;
        for (Object[] screen : screens) {
            Activity bulk = open((Class<? extends Activity>) screen[0], "1");
            assertEquals(String.valueOf(balance), text(bulk, R.id.balanceText));
            type(bulk, R.id.digitInput, (String) screen[1]);
            type(bulk, R.id.pointsInput, "100");
            click(bulk, R.id.addButton);
            assertEquals(screen[1] + " : 100", text(bulk, R.id.bidsText));
            click(bulk, R.id.submitButton);
            balance -= 100;
            // An effectively final copy of the balance, because the await lambda cannot capture
            // the changing balance variable.
            String left = String.valueOf(balance);
            TestSupport.await(() -> text(bulk, R.id.balanceText).equals(left));
            assertEquals(balance, TestSupport.server().balanceOf(TestSupport.MOBILE));
            assertEquals(left, SharedPrefs.getPoints(context));
            // After a placed bid the pending list is cleared and a dialog is shown.
            assertEquals("", text(bulk, R.id.bidsText));
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void bulkRulesRefuseBadBidsAndExpiredSession() {
        SinglePannaBulkActivity bulk = open(SinglePannaBulkActivity.class, "1");
        click(bulk, R.id.submitButton);
        assertEquals("Please add a bid", ShadowToast.getTextOfLatestToast());
        type(bulk, R.id.digitInput, "123");
        // 5 is below the limit of 10, 1001 is above 1000, and an empty string is not a number;
        // each is refused with the same message.
        for (String points : new String[] {"5", "1001", ""}) {
            type(bulk, R.id.pointsInput, points);
            click(bulk, R.id.addButton);
            assertEquals("Points must be from 10 to 1000", ShadowToast.getTextOfLatestToast());
        }
        type(bulk, R.id.pointsInput, "600");
        // A two-digit panna is refused, and none of the refused tries added a bid.
        type(bulk, R.id.digitInput, "12");
        click(bulk, R.id.addButton);
        assertEquals("Invalid digit", ShadowToast.getTextOfLatestToast());
        assertTrue(bulk.bids.isEmpty());
        type(bulk, R.id.digitInput, "123");
        click(bulk, R.id.addButton);
        // Two bids of 600 total 1200, more than the 1000 points, so submit is refused locally and
        // the progress bar never shows.
        click(bulk, R.id.addButton);
        click(bulk, R.id.submitButton);
        assertEquals("Insufficient balance", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, bulk.progressBar.getVisibility());

        SharedPrefs.setToken(context, "expired");
        // Dropping one bid leaves 600, which passes the local balance check, so the request
        // reaches the server and the expired token is refused there.
        bulk.bids.remove(0);
        click(bulk, R.id.submitButton);
        TestSupport.await(() -> shadowOf(bulk).peekNextStartedActivity() != null);
        assertEquals(SignInActivity.class.getName(), shadowOf(bulk).getNextStartedActivity().getComponent().getClassName());
        assertNull(SharedPrefs.getToken(context));
        // The refused request deducts nothing on the server.
        assertEquals(1000, TestSupport.server().balanceOf(TestSupport.MOBILE));
    }

    @Test
    public void jodiGridTogglesAndBidsEachSelectedDigit() {
        JodiDigitBulkActivity jodi = open(JodiDigitBulkActivity.class, "1");
        // Clicking position 12 twice selects and then deselects it, leaving no digit selected, so
        // add is refused.
        row(jodi, R.id.digitGrid, 12).performClick();
        assertTrue(row(jodi, R.id.digitGrid, 12).isSelected());
        row(jodi, R.id.digitGrid, 12).performClick();
        assertFalse(row(jodi, R.id.digitGrid, 12).isSelected());
        assertTrue(jodi.selectedDigits.isEmpty());
        type(jodi, R.id.pointsInput, "50");
        click(jodi, R.id.addButton);
        assertEquals("Invalid digit", ShadowToast.getTextOfLatestToast());

        row(jodi, R.id.digitGrid, 7).performClick();
        // Positions 7 and 34 become the two-digit bids "07" and "34" at 50 each. The 100 points
        // taken bring the balance from 1000 to 900.
        row(jodi, R.id.digitGrid, 34).performClick();
        click(jodi, R.id.addButton);
        assertEquals("07 : 50\n34 : 50", text(jodi, R.id.bidsText));
        // Adding clears the grid's selection.
        assertFalse(row(jodi, R.id.digitGrid, 7).isSelected());
        click(jodi, R.id.submitButton);
        TestSupport.await(() -> jodi.bids.isEmpty());
        assertEquals(900, TestSupport.server().balanceOf(TestSupport.MOBILE));
        assertEquals("900", text(jodi, R.id.balanceText));
    }

    private static TransferDialogFragment confirm(PlayingActivity playing) {
        click(playing, R.id.submitButton);
        // The confirm sheet is shown through a fragment transaction that runs later, so its tag is
        // polled instead of read straight after the click.
        TestSupport.await(() -> playing.getSupportFragmentManager().findFragmentByTag("confirm") != null);
        return (TransferDialogFragment) playing.getSupportFragmentManager().findFragmentByTag("confirm");
    }

    @Test
    public void playingPlacesBidsAfterConfirm() {
        PlayingActivity playing = open(PlayingActivity.class, "1");
        for (String digit : new String[] {"3", "5"}) {
            // The pad position is the digit itself, so positions 3 and 5 pick digits 3 and 5.
            row(playing, R.id.digitPad, Integer.parseInt(digit)).performClick();
            assertEquals(digit, text(playing, R.id.digitText));
            type(playing, R.id.pointsInput, "20");
            click(playing, R.id.addButton);
        }
        // Removing row 0 drops the bid on 3, leaving only "5 : 20".
        row(playing, R.id.bidList, 0).findViewById(R.id.removeButton).performClick();
        assertEquals(1, playing.bids.size());
        assertEquals("5 : 20", ((TextView) row(playing, R.id.bidList, 0).findViewById(R.id.bidText)).getText().toString());

        // No closes the sheet without placing anything.
        confirm(playing).view.findViewById(R.id.btn_no).performClick();
        TestSupport.await(() -> playing.getSupportFragmentManager().findFragmentByTag("confirm") == null);
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // Offline, yes shows the no-signal toast and still closes the sheet, and the server
        // balance stays 1000.
        confirm(playing).view.findViewById(R.id.btn_yes).performClick();
        assertEquals(context.getString(R.string.nosignal), ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        TestSupport.await(() -> playing.getSupportFragmentManager().findFragmentByTag("confirm") == null);
        assertEquals(1000, TestSupport.server().balanceOf(TestSupport.MOBILE));

        // Online, yes places the 20-point bid: the screen finishes and 980 is left on the server
        // and in preferences.
        confirm(playing).view.findViewById(R.id.btn_yes).performClick();
        TestSupport.await(playing::isFinishing);
        assertEquals(980, TestSupport.server().balanceOf(TestSupport.MOBILE));
        assertEquals("980", SharedPrefs.getPoints(context));
    }

    @Test
    public void desawarOpensOpenGamesOnly() {
        DisawarActivity desawar = Robolectric.buildActivity(DisawarActivity.class).setup().get();
        TestSupport.await(() -> DisawarActivity.recyclerView.getAdapter() != null);
        // Row 2 is a game that cannot be played: the click starts nothing and vibrates instead.
        row(desawar, R.id.recyclerView, 2).performClick();
        assertNull(shadowOf(desawar).getNextStartedActivity());
        assertTrue(shadowOf(DisawarActivity.vibrator).isVibrating());
        // Row 0 opens DesawarTurnaActivity, which shows game id 201. SLTurnamentActivity shows
        // whatever id it was opened with, here 102.
        row(desawar, R.id.recyclerView, 0).performClick();
        Intent game = shadowOf(desawar).getNextStartedActivity();
        assertEquals(DesawarTurnaActivity.class.getName(), game.getComponent().getClassName());
        Activity turna = Robolectric.buildActivity(DesawarTurnaActivity.class, game).setup().get();
        assertEquals("201", text(turna, R.id.gameIdText));
        assertEquals("102", text(open(SLTurnamentActivity.class, "102"), R.id.gameIdText));
        back(desawar);

        // With an expired token, the list request sends the new screen to sign-in.
        SharedPrefs.setToken(context, "expired");
        DisawarActivity expired = Robolectric.buildActivity(DisawarActivity.class).setup().get();
        TestSupport.await(() -> shadowOf(expired).peekNextStartedActivity() != null);
        assertEquals(SignInActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }
}
