package com.caldezo.market.activityclass;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import base.BaseActivity;
import com.caldezo.market.R;

import java.util.ArrayList;
import java.util.List;

public class DoublePannaBulkActivity extends BaseActivity {
    public View progressBar;
    public int walletBalance;
    public TextView balanceText;
    public final List<String> bids = new ArrayList<>();
    public EditText pointsInput;

    public void refreshBids() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_double_panna_bulk);
    }
}
