package com.caldezo.market.activityclass;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;
import com.caldezo.market.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SingleDigitBulkActivity extends BaseActivity {
    public View progressBar;
    public int walletBalance;
    public TextView balanceText;
    public final List<Map<String, String>> bids = new ArrayList<>();
    public EditText pointsInput;

    public void refreshBids() {
        BidForm.show(this, bids);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_digit_bulk);
        progressBar = findViewById(R.id.progressBar);
        balanceText = findViewById(R.id.balanceText);
        pointsInput = findViewById(R.id.pointsInput);
        walletBalance = BidForm.balance(this, balanceText);
        EditText digitInput = findViewById(R.id.digitInput);
        findViewById(R.id.addButton).setOnClickListener(view -> {
            if (BidForm.add(this, bids, pointsInput, "single_digit", "\\d", List.of(digitInput.getText().toString().trim()))) {
                refreshBids();
            }
        });
        findViewById(R.id.submitButton).setOnClickListener(view -> BidForm.submit(this, progressBar, bids, walletBalance, 7));
    }
}
