/*
 * Shows a centered "Loading..." text view as the whole screen, then starts a LoadingTask that is
 * given this activity.
 */
package com.caldezo.market.activityclass;

import android.os.Bundle;
import android.widget.TextView;

import base.BaseActivity;

import q4.LoadingTask;

public class LoadingActivity extends BaseActivity {
    public TextView loadingText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        loadingText = new TextView(this);
        loadingText.setText("Loading...");
        loadingText.setTextSize(20.0F);
        loadingText.setGravity(android.view.Gravity.CENTER);
        setContentView(loadingText);

        // Runs after setContentView so the text is already shown; the empty Void array passes no
        // arguments.
        new LoadingTask(this).execute(new Void[0]);
    }
}
