/*
 * Lets the user order coins. A preset view or typed text fills the amount, and addCoins checks it
 * against the stored add limits and sends the order with the session token. AddCoinCallback then
 * handles the answer. While resumed, the screen registers the shared connectivity receiver so its
 * status text follows the "checkingInternet" broadcast.
 */
package com.caldezo.market.activityclass;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import app.callbacks.AddCoinCallback;
import app.callbacks.AddCoinClickListener;
import app.ui.StatusViewHolder;
import base.BaseActivity;
import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.R;
import network.ApiService;
import app.ui.ReceiverRegistrar;

public class AddCoinActivity extends BaseActivity {
    public final IntentFilter filter = new IntentFilter("checkingInternet");
    public static int state;
    public View progressBar;
    public EditText amountInput;

    /**
     * Only fills the field; nothing is sent until addCoins runs.
     */
    public void selectAmount(String amount) {
        amountInput.setText(amount);
    }

    /**
     * Whether points lie within the stored limits under minKey and maxKey; if not, a toast says
     * which points are allowed.
     */
    public static boolean withinLimits(Context context, int points, String minKey, String maxKey) {
        // Limits are read as strings and default to "0", so with neither key stored only 0 passes.
        // With "10" and "5000", points of 5 fail and toast "Enter points from 10 to 5000".
        String min = SharedPrefs.get(context).getString(minKey, "0");
        String max = SharedPrefs.get(context).getString(maxKey, "0");
        if (points >= Integer.parseInt(min) && points <= Integer.parseInt(max)) {
            return true;
        }
        Toast.makeText(context, "Enter points from " + min + " to " + max, Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_coin);
        amountInput = findViewById(R.id.amountInput);
        progressBar = findViewById(R.id.progressBar);
        ViewGroup presets = findViewById(R.id.presets);
        // presets needs at least six children; each gets an AddCoinClickListener with its index, 0
        // to 5.
        for (int i = 0; i < 6; i++) {
            presets.getChildAt(i).setOnClickListener(new AddCoinClickListener(this, i));
        }
        findViewById(R.id.addButton).setOnClickListener(v -> addCoins());
    }

    /** Orders the amount typed; the order's payment page opens when the server answers. */
    public void addCoins() {
        String amount = amountInput.getText().toString();
        // Empty text counts as 0, so it fails unless the stored minimum is 0; the amount goes to
        // the server as the typed string.
        if (withinLimits(this, amount.isEmpty() ? 0 : Integer.parseInt(amount), "minAddamountPoints", "maxAddamountPoints")) {
            progressBar.setVisibility(View.VISIBLE);
            ApiService.getApi().addCoins(SharedPrefs.getToken(this), amount).enqueue(new AddCoinCallback(this, amount));
        }
    }

    /** The payment page returns unpaid: it never completes a payment, so no points are added. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 999 is answered; results for other codes are ignored.
        if (requestCode == 999) {
            Toast.makeText(this, "Payment not completed, no points added", Toast.LENGTH_SHORT).show();
        }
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
        // Must stay paired with the registration in onResume, because unregistering a receiver
        // that is not registered throws IllegalArgumentException.
        unregisterReceiver(StatusViewHolder.receiver);
    }
}
