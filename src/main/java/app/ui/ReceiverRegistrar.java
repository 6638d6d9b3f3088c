/*
 * Registers the shared ConnectivityReceiver for a screen with Context.RECEIVER_NOT_EXPORTED, so
 * other apps' broadcasts do not reach it. There is one static overload per activity class, all
 * with identical bodies. Java picks the overload from the activity's declared type, so a new
 * screen needs its own overload before it can call register(this, ...). AddCoinActivity and
 * BActivity call it from onResume only on Android 13 (TIRAMISU) and later, use the two-argument
 * registerReceiver below that, and unregister in onPause.
 */
package app.ui;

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

/**
 * Abstract, with only static members, so it is used through the class name and cannot be
 * instantiated directly.
 */
public abstract class ReceiverRegistrar {

    /**
     * The receiver and filter are passed through unchanged; the filter decides which actions
     * arrive, such as "checkingInternet" in the screens that build one.
     */
    public static void register(UserInfoActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        // Context.RECEIVER_NOT_EXPORTED was added in API 33, matching the TIRAMISU check at the
        // call sites; the Intent that registerReceiver returns for sticky broadcasts is dropped.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(VerifyingActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(WelcomeActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(WonHistoryActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Called from AddCoinActivity.onResume with StatusViewHolder.receiver; the matching
     * unregisterReceiver runs in its onPause, so registration lasts only while the screen is
     * resumed.
     */
    public static void register(AddCoinActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * Called from BActivity.onResume the same way as the AddCoinActivity overload, and paired with
     * unregisterReceiver in onPause.
     */
    public static void register(BActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(DashboardActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(DesawarBPActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(DesawarTurnaActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The registration belongs to the activity passed in, so it must be undone on that same
     * activity, or Android reports a leaked receiver when the activity is destroyed.
     */
    public static void register(DisawarActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(ForPassActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(GameValuesActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(NewPassActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(OTPActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(PMethodActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(PlayingActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(RegistrationActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(SLBPActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(SLTurnamentActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(SPinActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * The flag blocks only outside apps; broadcasts that this app sends to itself still arrive.
     */
    public static void register(SignInActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(TCoinActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(TableActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(TakeOutActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(TurnamentActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(UPIDActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void register(UserHelpActivity activity, ConnectivityReceiver receiver, IntentFilter filter) {
        activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

}
