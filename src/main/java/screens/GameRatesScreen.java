/*
 * Builds the settings page from a layout, adds one button per entry of two parallel arrays, then a
 * final log-out button that asks the dashboard to show its exit dialog. The minimum-withdrawal
 * view is kept in a static field so other code can set its text after the page is created.
 */
package screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caldezo.market.R;
import com.caldezo.market.activityclass.AddCoinActivity;
import com.caldezo.market.activityclass.BActivity;
import com.caldezo.market.activityclass.DashboardActivity;
import com.caldezo.market.activityclass.DisawarActivity;
import com.caldezo.market.activityclass.GameValuesActivity;
import com.caldezo.market.activityclass.NotificationActivity;
import com.caldezo.market.activityclass.PassbookActivity;
import com.caldezo.market.activityclass.TCoinActivity;
import com.caldezo.market.activityclass.TakeOutActivity;
import com.caldezo.market.activityclass.UserHelpActivity;
import com.caldezo.market.activityclass.UserInfoActivity;
import com.caldezo.market.activityclass.WonHistoryActivity;

import app.callbacks.ToggleClickListener;

/**
 * The dashboard's settings page: the minimum withdrawal, a link to each account screen and log out.
 */
public class GameRatesScreen extends Fragment {
    public static TextView minWithdrawView;

    /**
     * LABELS and SCREENS are read by the same index, so both must keep the same length and order;
     * with 11 entries each, label 0 goes with AddCoinActivity.
     */
    private static final String[] LABELS = {"Add points", "Withdraw points", "Transfer points", "Win history",
            "Passbook", "My profile", "Help", "Game rates", "Notifications", "Desawar", "Bank details"};
    private static final Class<?>[] SCREENS = {AddCoinActivity.class, TakeOutActivity.class, TCoinActivity.class,
            WonHistoryActivity.class, PassbookActivity.class, UserInfoActivity.class, UserHelpActivity.class,
            GameValuesActivity.class, NotificationActivity.class, DisawarActivity.class, BActivity.class};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard_settings, container, false);
        minWithdrawView = view.findViewById(R.id.minWithdrawView);
        view.findViewById(R.id.homeButton).setOnClickListener(new ToggleClickListener(1));
        LinearLayout links = view.findViewById(R.id.links);
        // Runs one step past the last screen: with 11 screens, i from 0 to 10 makes the links and
        // i = 11 makes the log-out button, 12 buttons in all.
        for (int i = 0; i <= SCREENS.length; i++) {
            Button link = new Button(requireContext());
            links.addView(link);
            if (i == SCREENS.length) {
                link.setText("Log out");
                // Casts the host to DashboardActivity, so this page works only inside it.
                link.setOnClickListener(v -> ((DashboardActivity) requireActivity()).showExitDialog());
            } else {
                // Copied to a local because the lambda can only capture an effectively final
                // value, not the changing loop index.
                Class<?> screen = SCREENS[i];
                link.setText(LABELS[i]);
                link.setOnClickListener(v -> startActivity(new Intent(requireContext(), screen)));
            }
        }
        return view;
    }
}
