/*
 * Turns a tap on one of the add-coin screen's preset amount buttons into a call to selectAmount.
 * The action code given at construction decides which fixed amount string is passed.
 */
package app.callbacks;

import android.view.View;

import com.caldezo.market.activityclass.AddCoinActivity;

public final class AddCoinClickListener implements View.OnClickListener {
    /**
     * Chooses the preset: 0 to 4 give "500", "1000", "2000", "5000" and "10000". Any other value,
     * negative ones included, falls to the default and gives "20000".
     */
    public final int action;
    public final AddCoinActivity activity;

    public AddCoinClickListener(AddCoinActivity addCoinActivity, int i) {
        this.action = i;
        this.activity = addCoinActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                {
                    int state = AddCoinActivity.state;
                    // The amount goes to selectAmount as text, not as a number, so action 0 hands
                    // over the string "500".
                    activity.selectAmount("500");
                    return;
                }
            case 1:
                {
                    int state = AddCoinActivity.state;
                    activity.selectAmount("1000");
                    return;
                }
            case 2:
                {
                    int state = AddCoinActivity.state;
                    activity.selectAmount("2000");
                    return;
                }
            case 3:
                {
                    int state = AddCoinActivity.state;
                    activity.selectAmount("5000");
                    return;
                }
            case 4:
                {
                    int state = AddCoinActivity.state;
                    activity.selectAmount("10000");
                    return;
                }
            // Every action outside 0 to 4 ends here, so 7 and -1 both select "20000".
            default:
                {
                    int state = AddCoinActivity.state;
                    activity.selectAmount("20000");
                    return;
                }
        }
    }
}
