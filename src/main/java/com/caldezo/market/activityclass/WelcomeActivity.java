/*
 * Start-up screen. If YourService reports a network, onCreate requests app details and hands the
 * reply to AppDetailsCallback. Otherwise it shows the no-signal toast and hides the progress bar.
 * The status receiver is registered in onResume and removed in onPause.
 */
package com.caldezo.market.activityclass;

import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import app.callbacks.AppDetailsCallback;
import app.ui.StatusViewHolder;
import base.BaseActivity;
import com.caldezo.market.R;
import com.caldezo.market.shareprefclass.YourService;
import network.ApiService;
import app.ui.ReceiverRegistrar;
import retrofit2.Call;

public class WelcomeActivity extends BaseActivity {
    public final IntentFilter filter = new IntentFilter("checkingInternet");
    public View progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        progressBar = findViewById(R.id.progressBar);
        // The network check happens once, in onCreate. Nothing in this class retries the request
        // when the connection returns.
        if (YourService.isNetworkAvailable(this)) {
            Call call = ApiService.getApi().getAppDetails("");
            // The request runs asynchronously, and the progress bar stays as it is until something
            // outside this class changes it.
            call.enqueue(new AppDetailsCallback(this, this));
        } else {
            Toast.makeText(this, R.string.nosignal, Toast.LENGTH_SHORT).show();
            // Only the offline branch hides the progress bar in this class.
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built on each resume, so the shared receiver updates this screen's status text.
        new StatusViewHolder(findViewById(R.id.statusText));
        // API 33 and above register via ReceiverRegistrar. Older versions use registerReceiver.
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
