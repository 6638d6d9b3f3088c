/*
 * Keeps the app's saved state in one private preferences file: the session flag and token, the
 * point balance, the language choice and many account strings. Writes use apply, so the in-memory
 * value changes at once and the disk write happens in the background. clearSession wipes the file
 * but keeps the two language keys that LoadingTask reads at start-up.
 */
package com.caldezo.market.shareprefclass;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, all in the "appName" preferences.
 */
public final class SharedPrefs {
    private SharedPrefs() {
    }

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences("appName", Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    /** Ends the session: clears everything stored but the chosen language. */
    public static void clearSession(Context context) {
        SharedPreferences preferences = get(context);
        // The editor applies clear before any puts, whatever the call order, so the two language
        // values read above survive; if no language was stored, putting null leaves
        // SelectedLanguage absent.
        preferences.edit().clear()
                .putBoolean("IsLanguageSet", preferences.getBoolean("IsLanguageSet", false))
                .putString("SelectedLanguage", preferences.getString("SelectedLanguage", null)).apply();
    }

    /** Account values: marquee, language, mail and UPI ids. */
    public static void putAccountValue(Context context, String key, String value) {
        // This and the five writers below all store a string under the caller's key and differ
        // only in name, so the key alone decides what is overwritten.
        putString(context, key, value);
    }

    /** Contact values. */
    public static void putContact(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** Banner image addresses. */
    public static void putBannerImage(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** User name and phone number. */
    public static void putUserValue(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** Bank details. */
    public static void putBankDetail(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** Deposit, withdrawal, bid and transfer limits. */
    public static void putLimit(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static void setSignedIn(Context context, boolean signedIn) {
        putBoolean(context, "signinSuccess", signedIn);
    }

    public static void setToken(Context context, String token) {
        putString(context, "SignInToken", token);
    }

    public static void setPoints(Context context, String points) {
        putString(context, "customercoins", points);
    }

    public static String getPoints(Context context) {
        // Defaults to "0" when no balance is stored, for example right after clearSession.
        return get(context).getString("customercoins", "0");
    }

    /**
     * Null until a token is stored, and again after clearSession.
     */
    public static String getToken(Context context) {
        return get(context).getString("SignInToken", null);
    }
}
