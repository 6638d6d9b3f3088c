package com.caldezo.market.activityclass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;
import com.caldezo.market.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What the bulk bid screens share: the balance, the points field, the bids added so far and the
 * submit button, whose answer app.util.ResponseHandler takes as the screen's kind.
 */
public abstract class BulkBidActivity extends BaseActivity {
    public View progressBar;
    public int walletBalance;
    public TextView balanceText;
    public final List<Map<String, String>> bids = new ArrayList<>();
    public EditText pointsInput;

    /**
     * Rewrites the bids text from the whole list.
     */
    public void refreshBids() {
        BidForm.show(this, bids);
    }

    /**
     * Must run before addTyped or a subclass's own listeners, which need the content view and
     * pointsInput.
     */
    protected void setUp(int layout, int kind) {
        setContentView(layout);
        progressBar = findViewById(R.id.progressBar);
        balanceText = findViewById(R.id.balanceText);
        pointsInput = findViewById(R.id.pointsInput);
        walletBalance = BidForm.balance(this, balanceText);
        // The lambda reads walletBalance when the button is tapped, so a later change to the field
        // counts.
        findViewById(R.id.submitButton).setOnClickListener(view -> BidForm.submit(this, progressBar, bids, walletBalance, kind));
    }

    /** The add button adds the typed digit as a bid of the type, when it matches the pattern. */
    protected void addTyped(String type, String pattern) {
        EditText digitInput = findViewById(R.id.digitInput);
        findViewById(R.id.addButton).setOnClickListener(view -> {
            // The trimmed digit goes in as a one-item list, so each tap adds at most one bid.
            if (BidForm.add(this, bids, pointsInput, type, pattern, List.of(digitInput.getText().toString().trim()))) {
                refreshBids();
            }
        });
    }
}
