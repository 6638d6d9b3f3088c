/*
 * Single-digit bulk bidding: BulkBidActivity is set up with this layout and 7, and bids are typed
 * "single_digit" with the pattern \d, one digit.
 */
package com.caldezo.market.activityclass;

import android.os.Bundle;

import com.caldezo.market.R;

public class SingleDigitBulkActivity extends BulkBidActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_single_digit_bulk, 7);
        addTyped("single_digit", "\\d");
    }
}
