/*
 * Lists the wallet statement. onCreate and each pull-to-refresh both call loadStatement, which
 * shows the refresh spinner and enqueues the walletStatement request with the stored token.
 * WalletStatementCallback receives this activity to handle the reply. Because Retrofit's enqueue
 * is asynchronous, loadStatement returns before any data arrives. The status receiver follows the
 * usual resume/pause pairing.
 */
package com.caldezo.market.activityclass;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.callbacks.WalletStatementCallback;
import app.ui.StatusViewHolder;
import base.BaseActivity;
import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.R;
import com.caldezo.market.responseclass.DataWalletHistory;
import network.ApiService;
import app.ui.ReceiverRegistrar;
import retrofit2.Call;

import java.util.List;

public class TakeOutActivity extends BaseActivity {
    public final IntentFilter filter = new IntentFilter("checkingInternet");
    public List<DataWalletHistory.Data.Statement> statementList;
    public RecyclerView recyclerView;
    /**
     * Looked up in onCreate next to the list. This class itself never changes its visibility.
     */
    public View emptyView;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out);
        recyclerView = findViewById(R.id.recyclerView);
        emptyView = findViewById(R.id.emptyView);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        // A pull-to-refresh repeats the same request that onCreate makes once at start.
        swipeRefreshLayout.setOnRefreshListener(this::loadStatement);
        loadStatement();
    }

    public void loadStatement() {
        // The spinner is turned on here, before the request is sent. Nothing in this class turns
        // it off.
        swipeRefreshLayout.setRefreshing(true);
        // The request runs on Retrofit's thread, and the result comes back through the callback,
        // not as a return value.
        Call call = ApiService.getApi().walletStatement(SharedPrefs.getToken(this), "");
        call.enqueue(new WalletStatementCallback(this, this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built on each resume, so the shared receiver updates this screen's status text.
        new StatusViewHolder(findViewById(R.id.statusText));
        // API 33 and later go through ReceiverRegistrar. Earlier versions use registerReceiver.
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
