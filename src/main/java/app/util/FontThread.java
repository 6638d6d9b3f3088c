package app.util;

/**
 * Thread for font loading, named "fonts-androidx".
 */
public final class FontThread extends Thread {
    public final int priority;

    public FontThread(Runnable r) {
        super(r, "fonts-androidx");
        priority = 10;
    }

    @Override
    public final void run() {
        // Set inside run, so the priority applies to this thread rather than the creator. 10 is
        // THREAD_PRIORITY_BACKGROUND.
        android.os.Process.setThreadPriority(priority);
        super.run();
    }
}
