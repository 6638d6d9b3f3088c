/*
 * Handles the reply to a profile update sent from the user-info screen. On a success status it
 * hides the save button, locks the name and email fields, and shows the new name on the dashboard
 * and home banner. It also stores the username and email the server returns. A "505" code clears
 * the session and goes to sign-in. Every other reply only shows a toast.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.SignInActivity;
import com.caldezo.market.activityclass.UserInfoActivity;
import com.caldezo.market.responseclass.DataLogIN;
import com.caldezo.market.shareprefclass.SharedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import screens.HomeBannerView;

public final class UpdateProfileCallback implements Callback {
    public final UserInfoActivity profileScreen;
    public final UserInfoActivity activityContext;
    /**
     * The name as entered, shown at once in the dashboard and banner views. Preferences instead
     * get the username the server sends back.
     */
    public final String userName;

    public UpdateProfileCallback(UserInfoActivity screen, UserInfoActivity context, String name) {
        this.profileScreen = screen;
        this.activityContext = context;
        this.userName = name;
    }

    @Override
    public void onResponse(Call call, Response response) {
        UserInfoActivity screen = profileScreen;
        UserInfoActivity context = activityContext;

        if (response.raw().isSuccessful()) {
            DataLogIN update = (DataLogIN) response.body();

            // "505" redirects to sign-in and ends here.
            if (update.getCode().equalsIgnoreCase("505")) {
                SharedPrefs.clearSession(context);
                Toast.makeText(context, update.getMessage(), Toast.LENGTH_SHORT).show();
                screen.startActivity(new Intent(context, SignInActivity.class));
                screen.finish();
                return;
            }

            // Success is a case-insensitive match of the status against a string resource of the
            // screen. Other statuses leave the fields editable and only show the message below.
            if (update.getStatus().equalsIgnoreCase(screen.getString(2131820876))) {
                screen.saveButton.setVisibility(View.GONE);
                screen.nameInput.setEnabled(false);
                screen.emailInput.setEnabled(false);
                // Both views are static fields of other screens, so they must already have been
                // set when a successful reply arrives.
                DashboardActivity.userNameText.setText(this.userName);
                // A name of "user1" makes the banner read "Hello, user1".
                HomeBannerView.greetingView.setText("Hello, " + this.userName);
                SharedPrefs.putUserValue(context, "userName", update.getData().getUsername());
                SharedPrefs.putAccountValue(context, "ClientMail", update.getData().getEmail());
            }

            // The server message is shown after a successful update and after a non-success status
            // alike.
            Toast.makeText(screen, update.getMessage(), Toast.LENGTH_SHORT).show();
        } else {
            // A non-2xx status parses no body and shows a fixed string resource.
            Toast.makeText(screen, screen.getString(2131820860), Toast.LENGTH_SHORT).show();
        }

        // The progress bar is hidden for every HTTP result but a 505; onFailure hides it too.
        screen.progressBar.setVisibility(View.GONE);
    }

    /**
     * Network failures hide the progress bar, print the throwable and show a generic string
     * resource; the fields stay as they were.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        UserInfoActivity screen = profileScreen;
        screen.progressBar.setVisibility(View.GONE);
        System.out.println("updateProfile error " + throwable);
        String message = screen.getString(2131820800);
        Toast.makeText(activityContext, message, Toast.LENGTH_SHORT).show();
    }
}
