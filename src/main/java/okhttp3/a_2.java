package okhttp3;

import android.content.Context;
import android.content.IntentFilter;

import com.caldezo.market.activityclass.AddCoinActivity;
import com.caldezo.market.activityclass.BActivity;
import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.DesawarBPActivity;
import com.caldezo.market.activityclass.DesawarTurnaActivity;
import com.caldezo.market.activityclass.DisawarActivity;
import com.caldezo.market.activityclass.ForPassActivity;
import com.caldezo.market.activityclass.GameValuesActivity;
import com.caldezo.market.activityclass.NewPassActivity;
import com.caldezo.market.activityclass.OTPActivity;
import com.caldezo.market.activityclass.PMethodActivity;
import com.caldezo.market.activityclass.PlayingActivity;
import com.caldezo.market.activityclass.RegistrationActivity;
import com.caldezo.market.activityclass.SLBPActivity;
import com.caldezo.market.activityclass.SLTurnamentActivity;
import com.caldezo.market.activityclass.SPinActivity;
import com.caldezo.market.activityclass.SignInActivity;
import com.caldezo.market.activityclass.TCoinActivity;
import com.caldezo.market.activityclass.TableActivity;
import com.caldezo.market.activityclass.TakeOutActivity;
import com.caldezo.market.activityclass.TurnamentActivity;
import com.caldezo.market.activityclass.UPIDActivity;
import com.caldezo.market.activityclass.UserHelpActivity;
import com.caldezo.market.activityclass.UserInfoActivity;
import com.caldezo.market.activityclass.VerifyingActivity;
import com.caldezo.market.activityclass.WelcomeActivity;
import com.caldezo.market.activityclass.WonHistoryActivity;

import app.ui.ConnectivityReceiver;

/**
 * Each helper registers the connectivity receiver for one screen type with RECEIVER_NOT_EXPORTED,
 * so broadcasts from other apps do not reach it. The three-argument registerReceiver needs API 26,
 * and the flag is defined from API 33. Each registration stays tied to the activity until it is
 * unregistered.
 */
public abstract class a_2 {

    /**
     * Non-exported registration for the user-info screen.
     */
    public static void A(UserInfoActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the verifying screen.
     */
    public static void B(VerifyingActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the welcome screen.
     */
    public static void C(WelcomeActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the win-history screen.
     */
    public static void D(WonHistoryActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the add-coin screen.
     */
    public static void d(AddCoinActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the BActivity screen.
     */
    public static void e(BActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the dashboard screen.
     */
    public static void f(DashboardActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the DesawarBP screen.
     */
    public static void g(DesawarBPActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the DesawarTurna screen.
     */
    public static void h(DesawarTurnaActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the Disawar screen.
     */
    public static void i(DisawarActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the ForPass screen.
     */
    public static void j(ForPassActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the game-values screen.
     */
    public static void k(GameValuesActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the new-password screen.
     */
    public static void l(NewPassActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the OTP screen.
     */
    public static void m(OTPActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the PMethod screen.
     */
    public static void n(PMethodActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the playing screen.
     */
    public static void o(PlayingActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the registration screen.
     */
    public static void p(RegistrationActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the SLBP screen.
     */
    public static void q(SLBPActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the SLTurnament screen.
     */
    public static void r(SLTurnamentActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the SPin screen.
     */
    public static void s(SPinActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the sign-in screen.
     */
    public static void t(SignInActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the TCoin screen.
     */
    public static void u(TCoinActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the table screen.
     */
    public static void v(TableActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the take-out screen.
     */
    public static void w(TakeOutActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the Turnament screen.
     */
    public static void x(TurnamentActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the UPID screen.
     */
    public static void y(UPIDActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Non-exported registration for the user-help screen.
     */
    public static void z(UserHelpActivity activity, ConnectivityReceiver ConnectivityReceiver, IntentFilter filter) {
        activity.registerReceiver(ConnectivityReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

}
