/*
 * Jodi digit bulk screen: the shared bulk setup with submit kind 5's sibling kind 6, plus a
 * ten-column grid whose callback is given this activity. The add button turns every entry in
 * selectedDigits into a bid when each fits two digits, then empties the selection and redraws the
 * grid and bid list.
 */
package com.caldezo.market.activityclass;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BulkPresenter;
import app.callbacks.JodiHolder;
import com.caldezo.market.R;

import java.util.ArrayList;
import java.util.List;

public class JodiDigitBulkActivity extends BulkBidActivity {
    /**
     * Read by the add button and emptied only after a successful add; this class itself never adds
     * to it.
     */
    public final List<String> selectedDigits = new ArrayList<>();
    public BulkPresenter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_jodi_digit_bulk, 6);
        adapter = new BulkPresenter();
        adapter.callback = new JodiHolder(this);
        RecyclerView grid = findViewById(R.id.digitGrid);
        // Ten columns per row.
        grid.setLayoutManager(new GridLayoutManager(this, 10));
        grid.setAdapter(adapter);
        // The selected digits become one bid each, and the grid is cleared for the next pick.
        findViewById(R.id.addButton).setOnClickListener(view -> {
            if (BidForm.add(this, bids, pointsInput, "jodi_digit", "\\d\\d", selectedDigits)) {
                // Cleared before the redraw, so the grid shows no selection once the bids are
                // added.
                selectedDigits.clear();
                adapter.notifyDataSetChanged();
                refreshBids();
            }
        });
    }
}
