package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, all in the "appName" preferences.
 */
public final class d_2 {
    private d_2() {
    }

    public static SharedPreferences k(Context context) {
        return context.getSharedPreferences("appName", Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        k(context).edit().putString(key, value).apply();
    }

    /** Ends the session: clears everything stored but the chosen language. */
    public static void u(Context context) {
        SharedPreferences preferences = k(context);
        preferences.edit().clear()
                .putBoolean("IsLanguageSet", preferences.getBoolean("IsLanguageSet", false))
                .putString("SelectedLanguage", preferences.getString("SelectedLanguage", null)).apply();
    }

    /** Account values: marquee, language, mail and UPI ids. */
    public static void B(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** Contact values. */
    public static void v(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** Banner image addresses. */
    public static void A(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** User name and phone number. */
    public static void C(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** Bank details. */
    public static void t(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** Deposit, withdrawal, bid and transfer limits. */
    public static void x(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void D(Context context, String key, boolean value) {
        k(context).edit().putBoolean(key, value).apply();
    }

    public static void E(Context context, boolean signedIn) {
        D(context, "signinSuccess", signedIn);
    }

    public static void F(Context context, String token) {
        putString(context, "SignInToken", token);
    }

    public static void G(Context context, String points) {
        putString(context, "customercoins", points);
    }

    public static String g(Context context) {
        return k(context).getString("customercoins", "0");
    }

    public static String h(Context context) {
        return k(context).getString("SignInToken", null);
    }
}
