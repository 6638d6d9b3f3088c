/*
 * Creates threads by kind. Kind 0 gives a background-priority FontThread. Any other value wraps
 * the task in a PriorityRunnable on a thread named glide-active-resources.
 */
package app.util;

import java.util.concurrent.ThreadFactory;

import resource.PriorityRunnable;

public final class PriorityThreadFactory implements ThreadFactory {
    public final int kind;

    public PriorityThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0: {
                return new FontThread(runnable);
            }
            default: {
                return new Thread(new PriorityRunnable(runnable, 0), "glide-active-resources");
            }
        }
    }
}
