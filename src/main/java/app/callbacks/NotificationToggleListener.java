/*
 * Each time a dashboard switch changes, its checked state is saved as the "firebaseAllow" boolean
 * in the app's shared preferences.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

import com.caldezo.market.shareprefclass.SharedPrefs;
import com.google.android.material.textview.MaterialTextView;
import com.caldezo.market.activityclass.DashboardActivity;

public final class NotificationToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final DashboardActivity activity;

    public NotificationToggleListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        MaterialTextView view = DashboardActivity.userNameText;
        SharedPreferences.Editor editor = SharedPrefs.get(this.activity).edit();
        // apply updates the in-memory preferences at once and writes to disk in the background
        // without reporting failure, so a later read sees the new value.
        editor.putBoolean("firebaseAllow", isChecked);
        editor.apply();
    }
}
