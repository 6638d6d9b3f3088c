package app.callbacks;

import com.caldezo.market.activityclass.JodiDigitBulkActivity;

/**
 * The Jodi digit grid's owner, reached from the grid's taps.
 */
public final class JodiHolder {
    /**
     * Gives the Jodi grid access to the activity's selectedDigits.
     */
    public final JodiDigitBulkActivity activity;

    public JodiHolder(JodiDigitBulkActivity activity) {
        this.activity = activity;
    }
}
