/*
 * Drives the app's first screens under Robolectric by building each activity, clicking its views
 * and checking the activity it starts, its toasts and what it writes through SharedPrefs.
 * TestSupport.await runs queued main-looper tasks until a condition holds, so answers delivered
 * back to the main thread are seen before the assertions. Tests that reach the network first start
 * the local server with TestSupport.server. nextAfterLoading, next and verify wrap the repeated
 * steps, and verify returns while its request is still running, so callers wait on the result.
 */
package com.caldezo.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.LanguageActivity;
import com.caldezo.market.activityclass.LoadingActivity;
import com.caldezo.market.activityclass.SPinActivity;
import com.caldezo.market.activityclass.SignInActivity;
import com.caldezo.market.activityclass.VerifyingActivity;
import com.caldezo.market.activityclass.WelcomeActivity;
import com.caldezo.market.shareprefclass.YourService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The start, language, welcome, sign-in and verification screens, and the offline banner. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The application context whose preference store the assertions read; the screens under test
     * are built against the same application.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Builds LoadingActivity through create, start and resume, then returns the class name of the
     * first activity it starts; the wait allows for a choice made in a task posted to the main
     * looper after setup.
     */
    private static String nextAfterLoading() {
        Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // peek leaves the intent queued so that the next line can take it; get here would consume
        // it and the next line would read null.
        TestSupport.await(() -> shadowOf(loading).peekNextStartedActivity() != null);
        return shadowOf(loading).getNextStartedActivity().getComponent().getClassName();
    }

    /**
     * Waits up to ten seconds for the activity to start another one and returns that intent; if
     * nothing starts, await fails the test.
     */
    private static Intent next(Activity activity) {
        TestSupport.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Types the mobile on the sign-in screen, takes one of its actions, then verifies the code. */
    private static VerifyingActivity verify(String mobile, int action, String code) {
        // The click on the chosen action must start VerifyingActivity at once, because the intent
        // is read below without waiting; a null intent would end the test with a
        // NullPointerException.
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class).setup().get();
        ((EditText) signIn.findViewById(R.id.mobileInput)).setText(mobile);
        signIn.findViewById(action).performClick();
        Intent intent = shadowOf(signIn).getNextStartedActivity();
        assertEquals(VerifyingActivity.class.getName(), intent.getComponent().getClassName());
        // Passing the captured intent lets the verify screen see whatever extras the sign-in
        // screen attached, as a real start would.
        VerifyingActivity verifying = Robolectric.buildActivity(VerifyingActivity.class, intent).setup().get();
        verifying.codeInput.setText(code);
        verifying.findViewById(R.id.verifyButton).performClick();
        // A visible progress bar right after the click shows the verify request is still running,
        // which is why the callers wait for its outcome.
        assertEquals(View.VISIBLE, verifying.progressBar.getVisibility());
        return verifying;
    }

    @Test
    public void loadingPicksFirstRunSignedInOrSignIn() {
        assertEquals(LanguageActivity.class.getName(), nextAfterLoading());
        TestSupport.signIn();
        assertEquals(DashboardActivity.class.getName(), nextAfterLoading());
        SharedPrefs.setSignedIn(app, false);
        assertEquals(SignInActivity.class.getName(), nextAfterLoading());
    }

    @Test
    public void continueSavesTheChosenLanguageAndGoesOn() {
        // The first Continue is pressed with nothing chosen, so the stored "en" is the screen's
        // default choice.
        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        language.findViewById(R.id.continueButton).performClick();
        assertEquals("en", SharedPrefs.get(app).getString("SelectedLanguage", null));

        language = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Entries in the language list are found by their language-code tag.
        language.languageList.findViewWithTag("hi").performClick();
        language.findViewById(R.id.continueButton).performClick();
        SharedPreferences prefs = SharedPrefs.get(app);
        assertEquals("hi", prefs.getString("SelectedLanguage", null));
        assertTrue(prefs.getBoolean("IsLanguageSet", false));
        // Checks that the app's resource configuration was switched to the chosen locale, not only
        // the stored preference.
        assertEquals("hi", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Continue starts WelcomeActivity during the click itself, so no wait is needed.
        assertEquals(WelcomeActivity.class.getName(), shadowOf(language).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void welcomeStoresAppDetailsThenOpensDashboard() {
        // The welcome screen fetches app details from the server; a stored phoneNumber1 beginning
        // "+91" shows the server's answer was written to prefs.
        TestSupport.server();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(DashboardActivity.class.getName(), next(welcome).getComponent().getClassName());
        assertTrue(SharedPrefs.get(app).getString("phoneNumber1", "").startsWith("+91"));
        assertEquals(View.GONE, welcome.progressBar.getVisibility());
    }

    @Test
    public void offlineWelcomeToastsAndTheBannerFollowsTheNetwork() {
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is how the offline state is simulated; the saved info is put back
        // later to come online again.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The offline toast is already shown when setup ends, without any waiting, and no activity
        // is started.
        assertEquals(app.getString(R.string.nosignal), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, welcome.progressBar.getVisibility());
        assertNull(shadowOf(welcome).getNextStartedActivity());

        View status = welcome.findViewById(R.id.statusText);
        // The banner is driven by YourService: after one command and an idle of the main looper,
        // the welcome screen's status text is shown.
        Robolectric.buildService(YourService.class).create().startCommand(0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, status.getVisibility());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // idleFor moves the looper's clock forward three seconds and runs the delayed tasks due in
        // that time, so the restored network is noticed within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, status.getVisibility());
    }

    @Test
    public void verifyingSignsInToDashboardOrSetPin() {
        TestSupport.server();
        Intent next = next(verify(TestSupport.MOBILE, R.id.signInButton, "1234"));
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(SharedPrefs.getToken(app));
        assertTrue(SharedPrefs.get(app).getBoolean("signinSuccess", false));

        SharedPrefs.clearSession(app);
        next = next(verify(TestSupport.MOBILE, R.id.setPinButton, "1234"));
        assertEquals(SPinActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(SharedPrefs.getToken(app));
    }

    @Test
    public void emptyCodeShowsServerMessageAndStays() {
        TestSupport.server();
        VerifyingActivity verifying = verify(TestSupport.MOBILE, R.id.signInButton, "");
        // The progress bar going back to GONE marks that the answer has been handled.
        TestSupport.await(() -> verifying.progressBar.getVisibility() == View.GONE);
        assertEquals("Please enter the verification code", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(verifying).getNextStartedActivity());
        assertFalse(verifying.isFinishing());
        assertNull(SharedPrefs.getToken(app));
        assertFalse(SharedPrefs.get(app).getBoolean("signinSuccess", false));
    }
}
