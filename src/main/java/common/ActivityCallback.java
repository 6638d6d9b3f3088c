/*
 * Holds the dashboard activity and, when a market is played, starts TurnamentActivity with the
 * market's id and name as extras.
 */
package common;

import android.content.Intent;

import com.caldezo.market.R;
import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.TurnamentActivity;
import com.caldezo.market.responseclass.DataGameList;

/**
 * The markets list's play action.
 */
public final class ActivityCallback {
    public final DashboardActivity activity;

    public ActivityCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    /** Opens the market's games. */
    public void play(DataGameList.Data game) {
        Intent intent = new Intent(activity, TurnamentActivity.class);
        // The id's key comes from a string resource while the name's key is a literal, so the
        // receiving screen must read them the same way.
        intent.putExtra(activity.getString(R.string.game_id), game.getId());
        intent.putExtra("game_name", game.getName());
        activity.startActivity(intent);
    }
}
