/*
 * Abstract Android service base exposing a constant default mode of zero.
 */
package app.ui;

import android.app.Service;

public abstract class BaseService extends Service {
    public static final int defaultMode;

    static {
        defaultMode = 0;
    }
}
