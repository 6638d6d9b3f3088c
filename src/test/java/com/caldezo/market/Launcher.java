package com.caldezo.market;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldezo.market.activityclass.LoadingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see the README), not a test: plays the host's part under Robolectric. It
 * starts the stand-in server, launches LoadingActivity, follows each activity it starts and prints
 * each screen's class and visible texts, and saves the last screen to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    @Test
    public void start() throws Exception {
        // The screens call this server as soon as they start, so it has to be running before
        // LoadingActivity is built.
        TestSupport.server();
        Activity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        while (activity != null) {
            Activity shown = activity;
            // A screen that starts nothing within two seconds waits for its user.
            long quiet = System.currentTimeMillis() + 2000;
            // await runs the screen's main-thread tasks, so starts posted after an answer are
            // seen. This condition turns true after two seconds, before await's ten-second
            // failure, so a screen waiting for input ends the walk instead of failing it.
            TestSupport.await(() -> shadowOf(shown).peekNextStartedActivity() != null || System.currentTimeMillis() > quiet);
            System.out.println("== " + shown.getClass().getSimpleName());
            print(shown.getWindow().getDecorView());
            // Unlike the peek above, this takes the intent off the queue.
            Intent next = shadowOf(shown).getNextStartedActivity();
            if (next == null) {
                save(shown.getWindow().getDecorView());
                return;
            }
            // The intent is passed on so the next screen gets its extras.
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static void save(View view) throws Exception {
        // A view that was never laid out is 0 wide or high, and createBitmap refuses zero sizes,
        // hence at least 1 by 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(screenshot: target/screen.png)");
    }
}
