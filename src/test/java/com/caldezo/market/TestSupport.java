package com.caldezo.market;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;


import com.caldezo.market.shareprefclass.SharedPrefs;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * What the tests share: the stand-in server on this machine, a signed-in start, and waiting for
 * the answers that come back to the main thread.
 */
public final class TestSupport {
    public static final String MOBILE = "9876543210";

    private TestSupport() {
    }

    public static StandInServer server() {
        // start gives null when the port is in use. That is turned into a clear failure here.
        StandInServer server = StandInServer.start(8080);
        if (server == null) {
            throw new IllegalStateException("port 8080 is taken");
        }
        return server;
    }

    /** The language is chosen and MOBILE is signed in with a token the server knows. */
    public static Context signIn() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPrefs.putBoolean(context, "IsLanguageSet", true);
        SharedPrefs.putAccountValue(context, "SelectedLanguage", "en");
        SharedPrefs.setSignedIn(context, true);
        // The token comes from the server, so authenticated requests are accepted.
        SharedPrefs.setToken(context, server().tokenFor(MOBILE));
        return context;
    }

    /** Runs the main thread's tasks until the condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Network answers are posted from other threads, so this alternates running the
            // main-thread tasks with short sleeps until they arrive.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                // fail throws, which is the only way out of the loop besides the condition
                // holding.
                fail("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the loop goes on until the condition holds or
                // time runs out.
                Thread.currentThread().interrupt();
            }
        }
    }
}
