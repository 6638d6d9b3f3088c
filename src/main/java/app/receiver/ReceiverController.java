/*
 * Ties a broadcast receiver to a state tracker's lifetime. register asks the subclass for its
 * filter and registers the shared receiver on the context. unregister removes that same receiver,
 * so each unregister must follow a matching register.
 */
package app.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import log.WorkLogger;

import task.TaskRunner;

/**
 * Tracker that listens for broadcasts matching {@link #createIntentFilter()} while it is active.
 */
public abstract class ReceiverController extends StateTracker {
    /**
     * A single receiver per tracker. The object passed to unregisterReceiver must be the one that
     * was registered.
     */
    public final TrackerReceiver receiver = new TrackerReceiver(this, 0);

    public ReceiverController(Context context, TaskRunner listener) {
        super(context, listener);
    }

    @Override
    public final void register() {
        WorkLogger.getInstance().debug(TrackerLog.TAG, getClass().getSimpleName() + ": registering receiver");
        // The filter is requested again on every registration.
        IntentFilter intentFilter = createIntentFilter();
        context.registerReceiver(receiver, intentFilter);
    }

    @Override
    public final void unregister() {
        WorkLogger.getInstance().debug(TrackerLog.TAG, getClass().getSimpleName() + ": unregistering receiver");
        context.unregisterReceiver(receiver);
    }

    public abstract IntentFilter createIntentFilter();

    public abstract void onReceive(Intent intent);
}
