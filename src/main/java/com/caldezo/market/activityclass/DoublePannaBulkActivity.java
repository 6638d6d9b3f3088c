/*
 * Double panna bulk screen: the shared bulk setup with submit kind 5, where added entries must be
 * exactly three digits.
 */
package com.caldezo.market.activityclass;

import android.os.Bundle;

import com.caldezo.market.R;

public class DoublePannaBulkActivity extends BulkBidActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_double_panna_bulk, 5);
        addTyped("double_panna", "\\d{3}");
    }
}
