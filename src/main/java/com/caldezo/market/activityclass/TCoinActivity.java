/*
 * Transfers points to another mobile number. onCreate shows the stored balance, and the transfer
 * button runs confirmTransfer. That method checks, in order, the "transmitcoins" switch, the
 * limits from AddCoinActivity.withinLimits, the balance and the recipient length, and only then
 * opens TransferDialogFragment. currentPoints and transferAmount are the state the checks fill in.
 * The status receiver is registered in onResume and removed in onPause.
 */
package com.caldezo.market.activityclass;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.StatusViewHolder;
import app.ui.TransferDialogFragment;
import base.BaseActivity;
import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.R;
import app.ui.ReceiverRegistrar;

public class TCoinActivity extends BaseActivity {
    public final IntentFilter filter = new IntentFilter("checkingInternet");
    public View progressBar;
    public EditText recipientInput;
    public EditText amountInput;
    /**
     * The balance used by the "Not enough points" check. It is set only through updatePoints.
     */
    public int currentPoints;
    /**
     * Set only after every check in confirmTransfer has passed, just before the sheet opens.
     */
    public int transferAmount;
    public View successView;
    public TextView pointsText;

    /**
     * Keeps the field and the on-screen text in step. For example, 250 gives currentPoints 250 and
     * the text "Points: 250".
     */
    public void updatePoints(int points) {
        currentPoints = points;
        pointsText.setText("Points: " + points);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_t_coin);
        progressBar = findViewById(R.id.progressBar);
        recipientInput = findViewById(R.id.recipientInput);
        amountInput = findViewById(R.id.amountInput);
        successView = findViewById(R.id.successView);
        pointsText = findViewById(R.id.pointsText);
        // SharedPrefs.getPoints returns a String, so it is parsed before being shown and stored.
        updatePoints(Integer.parseInt(SharedPrefs.getPoints(this)));
        findViewById(R.id.transferButton).setOnClickListener(v -> confirmTransfer());
    }

    /** Opens the confirm sheet once transfers are on and the points and recipient are allowed. */
    public void confirmTransfer() {
        String amount = amountInput.getText().toString();
        // An empty field counts as 0 points, which then goes through the limit check like any
        // other amount.
        int points = amount.isEmpty() ? 0 : Integer.parseInt(amount);
        // The switch defaults to false, so if no value is stored only this toast appears and no
        // limit is checked. If withinLimits returns false, this method shows nothing itself.
        if (!SharedPrefs.get(this).getBoolean("transmitcoins", false)) {
            Toast.makeText(this, "Points transfer is not enabled", Toast.LENGTH_SHORT).show();
        } else if (AddCoinActivity.withinLimits(this, points, "minTransmitPoints", "maxTransferPoints")) {
            // The balance is checked before the recipient. With currentPoints 500 and an amount of
            // 600, "Not enough points" shows whatever the recipient field holds.
            // recipientInput.length() counts the characters in the field.
            String refusal = points > currentPoints ? "Not enough points"
                    : recipientInput.length() != 10 ? "Enter a 10 digit mobile number" : null;
            if (refusal != null) {
                Toast.makeText(this, refusal, Toast.LENGTH_SHORT).show();
            } else {
                // The field holds the amount that passed the checks above while the sheet is open.
                transferAmount = points;
                new TransferDialogFragment(this, 2).show(getSupportFragmentManager(), "transfer");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built on each resume, so the shared receiver updates this screen's status text.
        new StatusViewHolder(findViewById(R.id.statusText));
        // API 33 and later register through ReceiverRegistrar. Older versions call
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
