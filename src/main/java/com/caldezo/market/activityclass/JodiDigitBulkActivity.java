package com.caldezo.market.activityclass;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BulkPresenter;
import app.callbacks.JodiHolder;
import base.BaseActivity;
import com.caldezo.market.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class JodiDigitBulkActivity extends BaseActivity {
    public View progressBar;
    public int walletBalance;
    public TextView balanceText;
    public final List<Map<String, String>> bids = new ArrayList<>();
    public EditText pointsInput;
    public final List<String> selectedDigits = new ArrayList<>();
    public BulkPresenter adapter;

    public void refreshBids() {
        BidForm.show(this, bids);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jodi_digit_bulk);
        progressBar = findViewById(R.id.progressBar);
        balanceText = findViewById(R.id.balanceText);
        pointsInput = findViewById(R.id.pointsInput);
        walletBalance = BidForm.balance(this, balanceText);
        adapter = new BulkPresenter();
        adapter.callback = new JodiHolder(this);
        RecyclerView grid = findViewById(R.id.digitGrid);
        grid.setLayoutManager(new GridLayoutManager(this, 10));
        grid.setAdapter(adapter);
        // The selected digits become one bid each, and the grid is cleared for the next pick.
        findViewById(R.id.addButton).setOnClickListener(view -> {
            if (BidForm.add(this, bids, pointsInput, "jodi_digit", "\\d\\d", selectedDigits)) {
                selectedDigits.clear();
                adapter.notifyDataSetChanged();
                refreshBids();
            }
        });
        findViewById(R.id.submitButton).setOnClickListener(view -> BidForm.submit(this, progressBar, bids, walletBalance, 6));
    }
}
