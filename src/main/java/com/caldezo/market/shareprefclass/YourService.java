/*
 * Runs a repeating check on the main thread's handler: each pass broadcasts the current network
 * state and schedules the next pass three seconds later, until the service is destroyed.
 */
package com.caldezo.market.shareprefclass;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.ui.BaseService;

/**
 * While running, tells the screens every few seconds whether a network is available: a
 * "checkingInternet" broadcast whose "online_status" is "true" or "false".
 */
public class YourService extends BaseService {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable check = new Runnable() {
        @Override
        public void run() {
            // setPackage limits delivery to receivers inside this app.
            Intent intent = new Intent("checkingInternet").setPackage(getPackageName());
            sendBroadcast(intent.putExtra("online_status", String.valueOf(isNetworkAvailable(YourService.this))));
            handler.postDelayed(this, 3000);
        }
    };

    public static boolean isNetworkAvailable(Context context) {
        // With no active network the manager returns null, which counts as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnectedOrConnecting();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first keeps a repeated start from running two loops at once.
        handler.removeCallbacks(check);
        handler.post(check);
        // START_STICKY asks the system to recreate the service after it is killed, which restarts
        // the loop.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
