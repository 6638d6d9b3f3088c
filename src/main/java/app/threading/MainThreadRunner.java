/*
 * Process-wide singleton that posts runnables to the main looper through the handler held by its
 * HandlerFactory. Both the instance and that handler are created lazily, using double-checked
 * locking on volatile fields.
 */
package app.threading;

import concurrent.ConcurrencyLimit;

import android.os.Looper;

public final class MainThreadRunner extends android.support.v4.media.session.a_2 {
    public static final ConcurrencyLimit sHelper = new ConcurrencyLimit(1);
    public static volatile MainThreadRunner instance;
    public HandlerFactory helper;

    public static MainThreadRunner getInstance() {
        // Once the instance exists, this fast path reads the volatile field without locking.
        return instance != null ? instance : getInstanceInternal();
    }

    private static MainThreadRunner getInstanceInternal() {
        synchronized(MainThreadRunner.class) {
            if (instance == null) {
                MainThreadRunner runner = new MainThreadRunner();
                runner.helper = new HandlerFactory();
                // Publishing only after helper is set means other threads never see a runner
                // without a factory.
                instance = runner;
            }
        }

        return instance;
    }

    public final void postToMainThread(Runnable runnable) {
        HandlerFactory factory = this.helper;
        // The main-thread handler is created lazily on first use.
        if (factory.handler == null) {
            Object lock = factory.lock;
            synchronized(lock) {
                if (factory.handler == null) {
                    factory.handler = HandlerFactory.createHandler(Looper.getMainLooper());
                }
            }
        }

        factory.handler.post(runnable);
    }
}
