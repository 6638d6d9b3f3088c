package app.util;

/**
 * Thread for font loading, named "fonts-androidx".
 */
public final class FontThread extends Thread {
    public final int priority;

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        priority = android.os.Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override
    public final void run() {
        // Set inside run, so the priority applies to this thread rather than the creator.
        android.os.Process.setThreadPriority(priority);
        super.run();
    }
}
