/*
 * Shows bid history between two dates. Both dates start as today and are shown as yyyy-MM-dd.
 * Tapping either date opens a DatePickerDialog whose DatePickerListener gets this activity and an
 * action code. The search button, pull-to-refresh and onCreate each call loadHistory, which
 * formats fromDate and toDate and enqueues bidHistory with the stored token. The status receiver
 * is registered in onResume and removed in onPause.
 */
package com.caldezo.market.activityclass;

import android.app.DatePickerDialog;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.DatePickerListener;
import app.model.WalletHistoryCallback;
import app.ui.StatusViewHolder;
import base.BaseActivity;
import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.R;
import com.caldezo.market.responseclass.DataWin;
import network.ApiService;
import app.ui.ReceiverRegistrar;
import retrofit2.Call;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class WonHistoryActivity extends BaseActivity {
    public final IntentFilter filter = new IntentFilter("checkingInternet");
    /**
     * Each Calendar seeds the year, month and day of its picker, and each Date is what loadHistory
     * sends.
     */
    public Calendar toCalendar;
    public Calendar fromCalendar;
    /**
     * Read when loadHistory is called, so a changed date takes effect on the next search or
     * refresh.
     */
    public Date toDate;
    public Date fromDate;
    public TextView toDateText;
    public TextView fromDateText;
    /**
     * Formats both the shown dates and the request dates, so the screen and the request always use
     * the same format.
     */
    public SimpleDateFormat dateFormat;
    public SwipeRefreshLayout swipeRefreshLayout;
    public List<DataWin.Data> winList;
    public RecyclerView recyclerView;
    public View noDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_won_history);
        // Locale.US keeps the digits and separators the same on every device locale.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // Both calendars start at the current moment, so the first load covers a single day.
        fromCalendar = Calendar.getInstance();
        toCalendar = Calendar.getInstance();
        fromDate = fromCalendar.getTime();
        toDate = toCalendar.getTime();
        fromDateText = findViewById(R.id.fromDateText);
        toDateText = findViewById(R.id.toDateText);
        fromDateText.setText(dateFormat.format(fromDate));
        toDateText.setText(dateFormat.format(toDate));
        // The from-date text opens the picker with action 1, and the to-date text with action 0.
        fromDateText.setOnClickListener(v -> pickDate(fromCalendar, 1));
        toDateText.setOnClickListener(v -> pickDate(toCalendar, 0));
        recyclerView = findViewById(R.id.recyclerView);
        noDataView = findViewById(R.id.noDataView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // A pull-to-refresh and the search button send the same request with the dates as they
        // currently stand.
        swipeRefreshLayout.setOnRefreshListener(this::loadHistory);
        findViewById(R.id.searchButton).setOnClickListener(v -> loadHistory());
        loadHistory();
    }

    /** Action 1 sets the from-date, 0 the to-date. */
    public void pickDate(Calendar calendar, int action) {
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so it is passed on unchanged.
        new DatePickerDialog(this, new DatePickerListener(this, action), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** Loads the bids placed between the chosen dates. */
    public void loadHistory() {
        swipeRefreshLayout.setRefreshing(true);
        // Both dates go out as yyyy-MM-dd strings, from-date first.
        Call call = ApiService.getApi().bidHistory(SharedPrefs.getToken(this), dateFormat.format(fromDate), dateFormat.format(toDate));
        call.enqueue(new WalletHistoryCallback(11, this, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built on each resume, so the shared receiver updates this screen's status text.
        new StatusViewHolder(findViewById(R.id.statusText));
        // From API 33 the receiver is registered through ReceiverRegistrar. Older versions use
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
