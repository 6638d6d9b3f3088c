/*
 * Runs one of many unrelated one-shot jobs as a single Runnable. The int kind picks a branch of
 * run, and each branch casts the two Object fields to the types it expects, so callers must pair
 * every kind with matching target and payload objects or run fails with a ClassCastException. The
 * branches deliver a finished future to a callback or continuation, drive worker start, result and
 * foreground-notification steps, run serial and limited-parallelism executor loops, invoke
 * activity recreation hooks, detach text-field watchers and start a shimmer animation. Two
 * constructors take target and payload in opposite orders, and target is the only field a branch
 * rewrites.
 */
package async;

import recreate.ActivityRecreator;
import recreate.RecreationCallbacks;

import work.ForegroundInfo;
import work.WorkLogger;
import work.WorkResult;

import wrapper.WorkerWrapper;

import workutil.ForegroundRunnable;
import workutil.ForegroundUpdateTask;
import workutil.ForegroundUpdater;
import workutil.SerialExecutor;

import settable.CancelledState;
import settable.SettableFuture;

import coroutines.CancellableContinuation;
import coroutines.CoroutineDispatcher;
import coroutines.CoroutineExceptions;
import coroutines.ExecutorDispatcher;

import coroutinecore.EmptyContext;

import handler.HandlerDispatcher;

import limited.LimitedDispatcher;

import android.animation.ObjectAnimator;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.StrictMode;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.work.Worker;

import com.romainpiel.shimmer.ShimmerTextView;

import java.lang.reflect.Method;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

import textfield.ClearTextDelegate;
import textfield.DropdownDelegate;
import textfield.DropdownHelper;
import textfield.EditTextListener;
import textfield.PasswordToggleDelegate;

import shimmering.ShimmerAnimation;

import animlisteners.ShimmerAnimatorListener;

import model.ResultSupport;
import model.ValueHolder;
import model.WorkSpec;

import delayed.DelayedWorkTracker;

import foreground.ForegroundDispatcher;

import util.Utils;

import font.FontCallback;

import holders.CallbackHolder;

import consumer.Consumer;

import threads.ExecutorThreadFactory;

import tostring.ToStringHelper;

/**
 * Runnable that performs one of several small tasks, chosen by {@code kind},
 * on the objects it was built with.
 */
public final class DispatchTask implements Runnable {
    /**
     * Values 0 to 22 each have their own case in run; any other value falls to the shimmer branch,
     * and toString treats only 0 specially.
     */
    public final int kind;
    /**
     * Not final because kind 16 replaces it with each next task it pulls from the limited
     * dispatcher.
     */
    public Object target;
    public final Object payload;

    /**
     * Takes target before payload, the reverse of the four-argument constructor, so the two must
     * not be confused when building a task.
     */
    public DispatchTask(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
    }

    /**
     * Runs the payload task and then, even if that task throws, asks the SerialExecutor held in
     * target to schedule its next task while holding the executor's lock, so a failing task cannot
     * stall the queue.
     */
    private final void runAndRelease() {
        try {
            ((Runnable) this.payload).run();
        } finally {
            synchronized (((SerialExecutor) this.target).lock) {
                ((SerialExecutor) this.target).scheduleNext();
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object value;
        switch (this.kind) {
            // Reads the future through Utils.getDone. An ExecutionException is unwrapped to its
            // cause before onFailure, and errors or runtime exceptions from the read go to
            // onFailure as they are. onSuccess runs outside the try, so an exception thrown by the
            // callback itself is not turned into an onFailure call.
            case 0:
                ListenableFuture future = (ListenableFuture) this.target;
                ResultCallback resultCallback = (ResultCallback) this.payload;
                try {
                    value = Utils.getDone(future);
                } catch (ExecutionException e) {
                    resultCallback.onFailure(e.getCause());
                    return;
                } catch (Error | RuntimeException e2) {
                    resultCallback.onFailure(e2);
                    return;
                }
                resultCallback.onSuccess(value);
                return;
            case 1:
                ((RecreationCallbacks) this.target).activity = this.payload;
                return;
            case 2:
                ((Application) this.target).unregisterActivityLifecycleCallbacks((RecreationCallbacks) this.payload);
                return;
            case 3:
                Object obj = this.payload;
                Object obj2 = this.target;
                try {
                    // Prefers the performStopWithReason handle when it was resolved, passing the
                    // false flag and a reason string; otherwise it calls performStop with only the
                    // false flag.
                    Method method = ActivityRecreator.performStopWithReason;
                    if (method != null) {
                        method.invoke(obj2, obj, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        ActivityRecreator.performStop.invoke(obj2, obj, Boolean.FALSE);
                    }
                    return;
                } catch (RuntimeException e3) {
                    // Only an exact RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; for example RuntimeException("Unable to stop activity") escapes,
                    // while an IllegalStateException with the same message, or a RuntimeException
                    // with a null message, is swallowed.
                    if (e3.getClass() != RuntimeException.class || e3.getMessage() == null || !e3.getMessage().startsWith("Unable to stop")) {
                        return;
                    }
                    throw e3;
                } catch (Throwable th) {
                    // Any other throwable, including reflective invocation failures, is logged and
                    // not rethrown.
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", th);
                    return;
                }
            // get blocks until the future completes. On failure the cause is used when present, so
            // an ExecutionException reports the underlying error; a CancellationException cancels
            // the continuation, and every other throwable resumes it with a failure result.
            case 4:
                CancellableContinuation continuation = (CancellableContinuation) this.payload;
                try {
                    continuation.resumeWith(((ListenableFuture) this.target).get());
                    return;
                } catch (Throwable th2) {
                    Throwable cause = th2.getCause();
                    if (cause == null) {
                        cause = th2;
                    }
                    if (th2 instanceof CancellationException) {
                        continuation.cancel(cause);
                        return;
                    } else {
                        continuation.resumeWith(ResultSupport.createFailure(cause));
                        return;
                    }
                }
            // The IllegalStateException raised here is caught below and becomes the exception of
            // the target future.
            case 5:
                try {
                    ((Worker) this.payload).getClass();
                    throw new IllegalStateException("Expedited WorkRequests require a Worker to provide an implementation for \n `getForegroundInfo()`");
                } catch (Throwable th3) {
                    ((SettableFuture) this.target).setException(th3);
                    return;
                }
            case 6:
                WorkerWrapper workerWrapper = (WorkerWrapper) this.payload;
                // Does nothing once the worker's result future holds a cancelled state.
                if (workerWrapper.resultFuture.value instanceof CancelledState) {
                    return;
                }
                // Waits on the target future first, so startWork runs only after it succeeds; a
                // failure there or in startWork fails the worker's result future, and a successful
                // start chains that future to the worker's own.
                try {
                    ((SettableFuture) this.target).get();
                    WorkLogger.get().debug(WorkerWrapper.TAG, "Starting work for " + workerWrapper.workSpec.workerClassName);
                    workerWrapper.resultFuture.setFuture(workerWrapper.worker.startWork());
                    return;
                } catch (Throwable th4) {
                    workerWrapper.resultFuture.setException(th4);
                    return;
                }
            case 7:
                String str = (String) this.target;
                WorkerWrapper workerWrapper2 = (WorkerWrapper) this.payload;
                try {
                    Exception e4;
                    try {
                        // Blocks for the worker's result. A cancellation is logged at info level,
                        // and only when the logger's minimum level is 4 or lower; an interrupt or
                        // execution failure is logged at error level.
                        WorkResult workResult = (WorkResult) workerWrapper2.resultFuture.get();
                        if (workResult == null) {
                            WorkLogger.get().warning(WorkerWrapper.TAG, workerWrapper2.workSpec.workerClassName + " returned a null result. Treating it as a failure.");
                            return;
                        }
                        WorkLogger.get().debug(WorkerWrapper.TAG, workerWrapper2.workSpec.workerClassName + " returned a " + workResult + ".");
                        workerWrapper2.result = workResult;
                        return;
                    } catch (CancellationException e5) {
                        WorkLogger logger = WorkLogger.get();
                        String tag = WorkerWrapper.TAG;
                        String message = str + " was cancelled";
                        if (logger.minLevel <= 4) {
                            Log.i(tag, message, e5);
                        }
                        return;
                    } catch (InterruptedException | ExecutionException e6) {
                        e4 = e6;
                    }
                    WorkLogger.get().error(WorkerWrapper.TAG, str + " failed because it threw an exception/error", e4);
                } finally {
                    // Runs on every exit from the try, including the early returns for null,
                    // normal and cancelled results.
                    workerWrapper2.finish();
                }
                return;
            case 8:
                WorkLogger logger2 = WorkLogger.get();
                String tag2 = DelayedWorkTracker.TAG;
                // Logs the work spec id and hands the spec straight to the tracker's scheduler.
                WorkSpec workSpec = (WorkSpec) this.target;
                logger2.debug(tag2, "Scheduling work " + workSpec.id);
                ((DelayedWorkTracker) this.payload).scheduler.schedule(workSpec);
                return;
            case 9:
                CallbackHolder callbackHolder = (CallbackHolder) this.target;
                Typeface typeface = (Typeface) this.payload;
                FontCallback fontCallback = (FontCallback) callbackHolder.callback;
                // The holder's callback may be null, in which case the typeface is dropped.
                if (fontCallback != null) {
                    fontCallback.onFontRetrieved(typeface);
                    return;
                }
                return;
            case 10:
                ((Consumer) this.target).accept(this.payload);
                return;
            case 11:
                ForegroundDispatcher foregroundDispatcher = (ForegroundDispatcher) this.payload;
                String id = (String) this.target;
                WorkSpec runningSpec = foregroundDispatcher.workManager.processor.getRunningWorkSpec(id);
                // Only a work spec that is currently running under this id and has constraints
                // gets tracked; otherwise the dispatcher state is left untouched.
                if (runningSpec == null || !runningSpec.hasConstraints()) {
                    return;
                }
                // The map entry, the list add and the tracker replace happen under one lock, so
                // the constraints tracker is handed the list as it stands after this spec was
                // added. The map is keyed by generational id.
                synchronized (foregroundDispatcher.lock) {
                    foregroundDispatcher.workSpecsById.put(Utils.generationalId(runningSpec), runningSpec);
                    foregroundDispatcher.trackedWorkSpecs.add(runningSpec);
                    foregroundDispatcher.constraintsTracker.replace(foregroundDispatcher.trackedWorkSpecs);
                }
                return;
            case 12:
                runAndRelease();
                return;
            case 13:
                ForegroundRunnable foregroundRunnable = (ForegroundRunnable) this.payload;
                // Skips the update once the outer future holds a cancelled state.
                if (foregroundRunnable.future.value instanceof CancelledState) {
                    return;
                }
                try {
                    ForegroundInfo foregroundInfo = (ForegroundInfo) ((SettableFuture) this.target).get();
                    // A null ForegroundInfo becomes an IllegalStateException, which the catch
                    // below sets on the outer future.
                    if (foregroundInfo == null) {
                        throw new IllegalStateException("Worker was marked important (" + foregroundRunnable.workSpec.workerClassName + ") but did not provide ForegroundInfo");
                    }
                    WorkLogger.get().debug(ForegroundRunnable.TAG, "Updating notification for " + foregroundRunnable.workSpec.workerClassName);
                    SettableFuture future2 = foregroundRunnable.future;
                    ForegroundUpdater foregroundUpdater = foregroundRunnable.foregroundUpdater;
                    Context context = foregroundRunnable.context;
                    UUID workerId = foregroundRunnable.worker.getId();
                    foregroundUpdater.getClass();
                    // Creates a fresh future, queues the notification update task that completes
                    // it on the updater's task executor, then chains the outer future to it so
                    // both settle together.
                    SettableFuture updateFuture = new SettableFuture();
                    foregroundUpdater.taskExecutor.executeTask(new ForegroundUpdateTask(foregroundUpdater, updateFuture, workerId, foregroundInfo, context));
                    future2.setFuture(updateFuture);
                    return;
                } catch (Throwable th5) {
                    foregroundRunnable.future.setException(th5);
                    return;
                }
            // Kinds 14 and 15 store their objects in opposite roles: here the continuation sits in
            // payload and the dispatcher in target, while kind 15 swaps them.
            case 14:
                ((CancellableContinuation) this.payload).resumeUndispatched((ExecutorDispatcher) this.target);
                return;
            case 15:
                ((CancellableContinuation) this.target).resumeUndispatched((HandlerDispatcher) this.payload);
                return;
            case 16:
                LimitedDispatcher limitedDispatcher = (LimitedDispatcher) this.payload;
                // Counts the tasks this loop has moved on to; it is never reset, so after the 16th
                // task the dispatch check below runs on every later task.
                int i = 0;
                while (true) {
                    // A throwing task goes to the coroutine exception handler with an empty
                    // context instead of ending the loop; the loop ends when the dispatcher's
                    // queue yields no next task.
                    try {
                        ((Runnable) this.target).run();
                    } catch (Throwable th6) {
                        CoroutineExceptions.handleException(EmptyContext.INSTANCE, th6);
                    }
                    Runnable nextTask = limitedDispatcher.nextTask();
                    if (nextTask == null) {
                        return;
                    }
                    this.target = nextTask;
                    i++;
                    // After 16 tasks, hand the rest back to the dispatcher if it wants to dispatch.
                    if (i >= 16) {
                        CoroutineDispatcher dispatcher = limitedDispatcher.dispatcher;
                        if (dispatcher.isDispatchNeeded(limitedDispatcher)) {
                            // Re-dispatches this same object, whose target already holds the next
                            // task, so the loop resumes there on a later run; if no dispatch is
                            // needed the loop keeps running in place.
                            dispatcher.dispatch(limitedDispatcher, this);
                            return;
                        }
                    }
                }
            case 17:
                ExecutorThreadFactory threadFactory = (ExecutorThreadFactory) this.payload;
                // When the factory forbids network work, this thread gets a StrictMode policy that
                // detects network use and kills the process on it.
                if (threadFactory.preventNetworkOperations) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) this.target).run();
                    return;
                } catch (Throwable th7) {
                    // The task's throwable is not rethrown; it is logged only when the
                    // GlideExecutor tag is loggable at error level (6).
                    threadFactory.uncaughtThrowableStrategy.getClass();
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", th7);
                        return;
                    }
                    return;
                }
            case 18:
                // Detaches the clear-text delegate's watcher from the edit text, then animates
                // that delegate's icon with true.
                EditTextListener editTextListener = (EditTextListener) this.payload;
                ((EditText) this.target).removeTextChangedListener(((ClearTextDelegate) editTextListener.delegate).textWatcher);
                ((ClearTextDelegate) editTextListener.delegate).animateIcon(true);
                return;
            case 19:
                // Copies whether the popup is showing right now into both the end icon's checked
                // state and the delegate's popupShowing flag.
                boolean popupShowing = ((AutoCompleteTextView) this.target).isPopupShowing();
                DropdownHelper dropdownHelper = (DropdownHelper) this.payload;
                ((DropdownDelegate) dropdownHelper.delegate).setEndIconChecked(popupShowing);
                ((DropdownDelegate) dropdownHelper.delegate).popupShowing = popupShowing;
                return;
            case 20:
                ((AutoCompleteTextView) this.target).removeTextChangedListener(((DropdownDelegate) ((EditTextListener) this.payload).delegate).textWatcher);
                return;
            case 21:
                ((EditText) this.target).removeTextChangedListener(((PasswordToggleDelegate) ((EditTextListener) this.payload).delegate).textWatcher);
                return;
            case 22:
                retrofit2.r_2 continuation2 = (retrofit2.r_2) this.target;
                // Resumes the intercepted form of the continuation with the payload exception as a
                // failure result.
                ResultSupport.intercepted(continuation2).resumeWith(ResultSupport.createFailure((Exception) this.payload));
                return;
            default:
                ShimmerTextView shimmerTextView = (ShimmerTextView) this.target;
                shimmerTextView.setShimmering(true);
                ShimmerAnimation shimmerAnimation = (ShimmerAnimation) this.payload;
                // Sweeps gradientX from 0 to the view's current width, for example 0 to 300 for a
                // 300-pixel-wide view, repeating without end, each pass lasting 1000 ms with no
                // start delay; the animator is kept on the ShimmerAnimation and its listener
                // receives this task.
                shimmerAnimation.animator = ObjectAnimator.ofFloat(shimmerTextView, "gradientX", 0.0f, shimmerTextView.getWidth());
                ((ObjectAnimator) shimmerAnimation.animator).setRepeatCount(-1);
                ((ObjectAnimator) shimmerAnimation.animator).setDuration(1000L);
                ((ObjectAnimator) shimmerAnimation.animator).setStartDelay(0L);
                ((ObjectAnimator) shimmerAnimation.animator).addListener(new ShimmerAnimatorListener(this));
                ((ObjectAnimator) shimmerAnimation.animator).start();
                return;
        }
    }

    public String toString() {
        switch (this.kind) {
            case 0:
                // Only kind 0 gets a custom form: a holder carrying the callback is linked after
                // the helper's current tail, and tail is moved to it before formatting. Every
                // other kind uses Object.toString.
                ToStringHelper toStringHelper = new ToStringHelper(DispatchTask.class.getSimpleName());
                ValueHolder valueHolder = new ValueHolder(7);
                ((ValueHolder) toStringHelper.tail).next = valueHolder;
                toStringHelper.tail = valueHolder;
                valueHolder.value = (ResultCallback) this.payload;
                return toStringHelper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Takes payload before target, the reverse of the three-argument constructor; the boolean
     * argument is not used.
     */
    public DispatchTask(Object obj, Object obj2, int i, boolean z) {
        this.kind = i;
        this.payload = obj;
        this.target = obj2;
    }
}
