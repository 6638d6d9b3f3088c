package com.caldezo.market.activityclass;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import adapters.BulkPresenter;
import base.BaseActivity;
import com.caldezo.market.R;

import java.util.ArrayList;
import java.util.List;

public class JodiDigitBulkActivity extends BaseActivity {
    public View progressBar;
    public int walletBalance;
    public TextView balanceText;
    public final List<String> bids = new ArrayList<>();
    public EditText pointsInput;
    public final List<String> selectedDigits = new ArrayList<>();
    public BulkPresenter adapter;

    public void refreshBids() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jodi_digit_bulk);
    }
}
