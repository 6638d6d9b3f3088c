/*
 * The pad reports a digit through onSelected, which stores it and shows it, and the add button
 * passes it with the points to BidForm.add under the single-digit pattern. Tapping a bid in the
 * list removes it. Submit asks BidForm.total for the sum checked against the balance read at
 * create, and only a non-negative result opens the confirm sheet, which carries the bids as JSON
 * in a WalletHistoryCallback built with 9.
 */
package com.caldezo.market.activityclass;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.GamePresenter;
import adapters.ItemAdapter;
import adapters.SelectionListener;
import app.model.WalletHistoryCallback;
import app.ui.StatusViewHolder;
import app.ui.TransferDialogFragment;
import base.BaseActivity;
import com.caldezo.market.R;
import app.ui.ReceiverRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Single digit bids: a digit from the pad and points make a bid; the bids are placed after the
 * confirm sheet.
 */
public class PlayingActivity extends BaseActivity implements SelectionListener, ItemAdapter.OnItemClickListener {
    public final IntentFilter filter = new IntentFilter("checkingInternet");
    public static int state;
    public View progressBar;
    /**
     * Shared by the list adapter and BidForm, so changes here need notifyDataSetChanged to show.
     */
    public final List<Map<String, String>> bids = new ArrayList<>();
    public ItemAdapter itemAdapter;
    /**
     * Starts empty, which fails the "\\d" pattern, so nothing is added until a digit is picked.
     */
    public String digit = "";
    public TextView digitText;
    public int walletBalance;
    /**
     * Last result of BidForm.total; a negative value means the bids were not sent to the confirm
     * sheet.
     */
    public int total;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playing);
        progressBar = findViewById(R.id.progressBar);
        digitText = findViewById(R.id.digitText);
        EditText pointsInput = findViewById(R.id.pointsInput);
        // Read once at create, so a balance changed elsewhere is seen only by a new screen.
        walletBalance = BidForm.balance(this, findViewById(R.id.balanceText));
        GamePresenter pad = new GamePresenter();
        pad.selectionListener = this;
        RecyclerView padView = findViewById(R.id.digitPad);
        // Five digits per row on the pad.
        padView.setLayoutManager(new GridLayoutManager(this, 5));
        padView.setAdapter(pad);
        itemAdapter = new ItemAdapter(bids, this);
        RecyclerView bidList = findViewById(R.id.bidList);
        bidList.setLayoutManager(new LinearLayoutManager(this));
        bidList.setAdapter(itemAdapter);
        findViewById(R.id.addButton).setOnClickListener(view -> {
            // The digit stays picked after an add, so repeated taps can add more bids for the same
            // digit.
            if (BidForm.add(this, bids, pointsInput, "single_digit", "\\d", List.of(digit))) {
                itemAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.submitButton).setOnClickListener(view -> {
            // Checked against the balance read at create; a negative result stops here with no
            // sheet shown.
            total = BidForm.total(this, bids, walletBalance);
            if (total >= 0) {
                new TransferDialogFragment(new WalletHistoryCallback(this, BidForm.json(bids), 9, false), 1)
                        .show(getSupportFragmentManager(), "confirm");
            }
        });
    }

    @Override
    public void onSelected(String value) {
        digit = value;
        digitText.setText(value);
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the adapter, which shows this same list, so it indexes the
        // tapped bid.
        bids.remove(position);
        itemAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built on each resume, so the shared receiver updates this screen's status text.
        new StatusViewHolder(findViewById(R.id.statusText));
        // Android 13 and later register through ReceiverRegistrar; older versions use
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
