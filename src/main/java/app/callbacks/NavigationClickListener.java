/*
 * Routes clicks from several screens through one listener. The action code given at construction
 * picks the activity type the stored target is cast to, and what happens. Codes 0, 1, 2, 4, 5 and
 * the default run that screen's onBackPressed. Code 3 saves and applies the chosen language, then
 * restarts the task at the dashboard or the welcome screen. The target must match the code's
 * activity type, or the cast throws ClassCastException.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldezo.market.activityclass.BActivity;
import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.DisawarActivity;
import com.caldezo.market.activityclass.GameValuesActivity;
import com.caldezo.market.activityclass.LanguageActivity;
import com.caldezo.market.activityclass.NotificationActivity;
import com.caldezo.market.activityclass.PassbookActivity;
import com.caldezo.market.activityclass.UserHelpActivity;
import com.caldezo.market.activityclass.WelcomeActivity;
import com.caldezo.market.shareprefclass.SharedPrefs;

import base.BaseActivity;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Maps codes to activities: 0 BActivity, 1 DisawarActivity, 2 GameValuesActivity, 3
     * LanguageActivity, 4 NotificationActivity, 5 PassbookActivity, and any other value
     * UserHelpActivity.
     */
    public final int action;
    public final BaseActivity target;

    public NavigationClickListener(BaseActivity activity, int action) {
        this.action = action;
        this.target = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                {
                    int state = BActivity.state;
                    ((BActivity) target).onBackPressed();
                    break;
                }
            case 1:
                {
                    RecyclerView recyclerView = DisawarActivity.recyclerView;
                    ((DisawarActivity) target).onBackPressed();
                    break;
                }
            case 2:
                {
                    int state = GameValuesActivity.state;
                    ((GameValuesActivity) target).onBackPressed();
                    break;
                }
            case 3:
                LanguageActivity languageActivity = (LanguageActivity) target;

                // The language and the "IsLanguageSet" flag are saved before the language is
                // applied and the screens are restarted.
                SharedPrefs.putAccountValue(languageActivity, "SelectedLanguage", languageActivity.selectedLanguage);
                SharedPrefs.putBoolean(languageActivity, "IsLanguageSet", true);
                LanguageActivity.applyLanguage(languageActivity, languageActivity.selectedLanguage);

                // "signinSuccess" picks the next screen: true opens the dashboard, while false or
                // a flag never written opens the welcome screen.
                if (SharedPrefs.get(languageActivity).getBoolean("signinSuccess", false)) {
                    Intent intent = new Intent(languageActivity, DashboardActivity.class);
                    // NEW_TASK with CLEAR_TASK drops every activity in the current task, so
                    // screens built before the change are not left on the back stack.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    languageActivity.startActivity(intent);
                } else {
                    Intent intent = new Intent(languageActivity, WelcomeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    languageActivity.startActivity(intent);
                }

                // finish runs after either branch has started its screen, ending the language
                // screen in both cases.
                languageActivity.finish();
                break;
            case 4:
                {
                    int state = NotificationActivity.state;
                    ((NotificationActivity) target).onBackPressed();
                    break;
                }
            case 5:
                {
                    int state = PassbookActivity.state;
                    ((PassbookActivity) target).onBackPressed();
                    break;
                }
            // Catches every code other than 0 to 5.
            default:
                {
                    int state = UserHelpActivity.state;
                    ((UserHelpActivity) target).onBackPressed();
                    break;
                }
        }
    }
}
