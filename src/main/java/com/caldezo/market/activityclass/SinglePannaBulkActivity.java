/*
 * Single-panna bulk bidding: BulkBidActivity is set up with this layout and 8, and bids are typed
 * "single_panna" with the pattern \d{3}, three digits.
 */
package com.caldezo.market.activityclass;

import android.os.Bundle;

import com.caldezo.market.R;

public class SinglePannaBulkActivity extends BulkBidActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_single_panna_bulk, 8);
        addTyped("single_panna", "\\d{3}");
    }
}
