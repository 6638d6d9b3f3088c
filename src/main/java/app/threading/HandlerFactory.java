/*
 * Owns a four-thread pool and a handler slot guarded by its own lock object, which
 * MainThreadRunner fills lazily. createHandler builds an asynchronous handler for a given looper.
 */
package app.threading;

import androidx.loader.content.f_2;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

public final class HandlerFactory extends android.support.v4.media.session.a_2 {
    public final ExecutorService executor;
    public volatile Handler handler;
    public final Object lock;

    public HandlerFactory() {
        this.lock = new Object();
        this.executor = Executors.newFixedThreadPool(4, new f_2(1));
    }

    // Asynchronous handler: directly on API 28+, otherwise through the hidden constructor,
    // falling back to a plain handler.
    public static Handler createHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler.createAsync(looper);
        }
        try {
            // The boolean argument is the handler's async flag, so passing TRUE matches what
            // createAsync gives on newer releases.
            return (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, boolean.class)
                    .newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            // If the constructor is missing, is inaccessible or throws, a normal synchronous
            // handler is returned instead of failing.
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            return new Handler(looper);
        }
    }
}
