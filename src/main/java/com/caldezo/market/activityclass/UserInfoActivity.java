/*
 * Profile screen. Name and email are pre-filled from the stored "userName" and "ClientMail"
 * preferences. The edit button enables both fields and reveals the save button. saveProfile shows
 * the progress bar and enqueues updateProfile with the token, email and name. The status receiver
 * is registered in onResume and unregistered in onPause.
 */
package com.caldezo.market.activityclass;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import app.callbacks.UpdateProfileCallback;
import app.ui.StatusViewHolder;
import base.BaseActivity;
import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.R;
import network.ApiService;
import app.ui.ReceiverRegistrar;
import retrofit2.Call;

public class UserInfoActivity extends BaseActivity {
    public final IntentFilter filter = new IntentFilter("checkingInternet");
    /**
     * Made visible only by the edit button's handler in this class.
     */
    public View saveButton;
    public EditText nameInput;
    public EditText emailInput;
    public View progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        saveButton = findViewById(R.id.saveButton);
        nameInput = findViewById(R.id.nameInput);
        emailInput = findViewById(R.id.emailInput);
        progressBar = findViewById(R.id.progressBar);
        SharedPreferences prefs = SharedPrefs.get(this);
        // A missing preference leaves the field empty, because both reads default to "".
        nameInput.setText(prefs.getString("userName", ""));
        emailInput.setText(prefs.getString("ClientMail", ""));
        // This handler is the only code here that enables the inputs and shows the save button.
        findViewById(R.id.editButton).setOnClickListener(v -> {
            nameInput.setEnabled(true);
            emailInput.setEnabled(true);
            saveButton.setVisibility(View.VISIBLE);
        });
        saveButton.setOnClickListener(v -> saveProfile());
    }

    public void saveProfile() {
        // Shown before the request is sent. Hiding it is not done in this class.
        progressBar.setVisibility(View.VISIBLE);
        // Captured once, so the same name goes to the request and to the callback.
        String name = nameInput.getText().toString();
        // Argument order is token, email, then name.
        Call call = ApiService.getApi().updateProfile(SharedPrefs.getToken(this), emailInput.getText().toString(), name);
        // The callback receives the name as it was at save time, not whatever the field holds
        // later.
        call.enqueue(new UpdateProfileCallback(this, this, name));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built on each resume, so the shared receiver updates this screen's status text.
        new StatusViewHolder(findViewById(R.id.statusText));
        // API 33 and later register via ReceiverRegistrar. Older versions use registerReceiver.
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
