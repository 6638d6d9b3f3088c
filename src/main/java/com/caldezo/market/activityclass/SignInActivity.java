/*
 * Collects a mobile number and starts VerifyingActivity with it, plus a flag naming the follow-up
 * the user chose. The sign-in button sends false and the set-PIN button sends true.
 * VerifyingActivity reads the same "mobile" and "setPin" keys, so renaming a key on one side
 * breaks the other.
 */
package com.caldezo.market.activityclass;

import android.content.IntentFilter;
import android.os.Build;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import app.ui.StatusViewHolder;
import base.BaseActivity;
import com.caldezo.market.R;
import app.ui.ReceiverRegistrar;

public class SignInActivity extends BaseActivity {
    public final IntentFilter filter = new IntentFilter("checkingInternet");
    /**
     * Assigned in onCreate and read on every button tap.
     */
    public EditText mobileInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in);
        mobileInput = findViewById(R.id.mobileInput);
        // Both buttons share verify and differ only in the flag they pass.
        findViewById(R.id.signInButton).setOnClickListener(view -> verify(false));
        findViewById(R.id.setPinButton).setOnClickListener(view -> verify(true));
    }

    /** Opens verification for the mobile; "setPin" picks where a verified user goes next. */
    public void verify(boolean setPin) {
        // The text is read at tap time. An empty field is passed on as an empty string, and no
        // format check happens in this class.
        startActivity(new Intent(this, VerifyingActivity.class)
                .putExtra("mobile", mobileInput.getText().toString())
                .putExtra("setPin", setPin));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built on each resume, so the shared receiver updates this screen's status text.
        new StatusViewHolder(findViewById(R.id.statusText));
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
