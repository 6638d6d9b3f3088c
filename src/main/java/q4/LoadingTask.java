package q4;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.LanguageActivity;
import com.caldezo.market.activityclass.LoadingActivity;
import com.caldezo.market.activityclass.SignInActivity;
import com.caldezo.market.shareprefclass.YourService;

/**
 * Starts the connectivity service, then leaves the loading screen for the language picker on the
 * first run, else for the dashboard when signed in or the sign-in screen when not.
 */
public final class LoadingTask extends AsyncTask<Void, Void, Void> {
    public final LoadingActivity activity;

    public LoadingTask(LoadingActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // Only the service start runs off the main thread. Navigation waits for it in
        // onPostExecute.
        activity.startService(new Intent(activity, YourService.class));
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        SharedPreferences preferences = SharedPrefs.get(activity);
        Class<?> next;
        // A missing IsLanguageSet means first run. clearSession keeps this flag, so after logging
        // out the language picker is skipped.
        if (!preferences.getBoolean("IsLanguageSet", false)) {
            next = LanguageActivity.class;
        } else {
            // Falls back to "en" when no language is stored. It is applied before the next screen
            // starts, so that screen opens in the chosen language.
            LanguageActivity.applyLanguage(activity, preferences.getString("SelectedLanguage", "en"));
            next = preferences.getBoolean("signinSuccess", false) ? DashboardActivity.class : SignInActivity.class;
        }
        activity.startActivity(new Intent(activity, next));
        // Finishing removes the loading screen, so back does not return to it.
        activity.finish();
    }
}
