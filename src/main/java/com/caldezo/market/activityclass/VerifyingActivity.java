/*
 * Checks the code the user enters against the mobile passed in by SignInActivity. Every tap shows
 * the progress bar and enqueues verifyUser with the "mobile" extra and the entered code. The
 * "setPin" extra picks which callback handles the reply. The status receiver follows the
 * resume/pause pairing.
 */
package com.caldezo.market.activityclass;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.callbacks.VerifyUserCallback;
import app.callbacks.VerifyUserSPinCallback;
import app.ui.StatusViewHolder;
import base.BaseActivity;
import com.caldezo.market.R;
import network.ApiService;
import app.ui.ReceiverRegistrar;
import retrofit2.Call;

public class VerifyingActivity extends BaseActivity {
    public final IntentFilter filter = new IntentFilter("checkingInternet");
    public View progressBar;
    /**
     * Read on each tap, so the code sent is the field's text at that moment.
     */
    public EditText codeInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verifying);
        progressBar = findViewById(R.id.progressBar);
        codeInput = findViewById(R.id.codeInput);
        // Each tap enqueues its own request. The button is not disabled here.
        findViewById(R.id.verifyButton).setOnClickListener(view -> {
            progressBar.setVisibility(View.VISIBLE);
            // A missing "mobile" extra gives null here, because getStringExtra returns null for
            // absent keys.
            Call call = ApiService.getApi().verifyUser(getIntent().getStringExtra("mobile"), codeInput.getText().toString());
            // Without the extra the flag defaults to false, so VerifyUserCallback is used. Both
            // branches send the same request and differ only in how the reply is handled.
            if (getIntent().getBooleanExtra("setPin", false)) {
                call.enqueue(new VerifyUserSPinCallback(this));
            } else {
                call.enqueue(new VerifyUserCallback(this));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built on each resume, so the shared receiver updates this screen's status text.
        new StatusViewHolder(findViewById(R.id.statusText));
        // API 33 and newer register through ReceiverRegistrar. Older devices call
        // registerReceiver.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ReceiverRegistrar.register(this, StatusViewHolder.receiver, filter);
        } else {
            registerReceiver(StatusViewHolder.receiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(StatusViewHolder.receiver);
    }
}
