/*
 * Dispatches a tournament-screen click by action code: 0 runs back handling, 1 calls
 * singlePanaBulk with the clicked view, and any other value calls doublePannaBulk with it.
 */
package app.callbacks;

import android.view.View;

import com.caldezo.market.activityclass.TurnamentActivity;

public final class TurnamentClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so each button role needs its own listener instance.
     */
    public final int action;
    public final TurnamentActivity screen;

    public TurnamentClickListener(TurnamentActivity screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        int mode = action;
        TurnamentActivity turnamentActivity = screen;
        if (mode == 0) {
            int state = TurnamentActivity.state;
            turnamentActivity.onBackPressed();
        } else if (mode == 1) {
            turnamentActivity.singlePanaBulk(view);
        } else {
            turnamentActivity.doublePannaBulk(view);
        }
    }
}
