package com.caldezo.market.activityclass;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.StatusViewHolder;
import base.BaseActivity;
import com.caldezo.market.R;
import com.caldezo.market.responseclass.DataWin;
import okhttp3.a_2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WonHistoryActivity extends BaseActivity {
    public final IntentFilter filter = new IntentFilter("checkingInternet");
    public Calendar toCalendar;
    public Calendar fromCalendar;
    public Date toDate;
    public Date fromDate;
    public TextView toDateText;
    public TextView fromDateText;
    public SimpleDateFormat dateFormat;
    public SwipeRefreshLayout swipeRefreshLayout;
    public List<DataWin.Data> winList;
    public RecyclerView recyclerView;
    public View noDataView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_won_history);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built on each resume, so the shared receiver updates this screen's status text.
        new StatusViewHolder(findViewById(R.id.statusText));
        if (Build.VERSION.SDK_INT >= 33) {
            a_2.D(this, StatusViewHolder.receiver, filter);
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
