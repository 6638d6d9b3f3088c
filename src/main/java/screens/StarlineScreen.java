/*
 * Shows the Starline page. onCreateView inflates the layout and stores the four rate texts, the
 * games list and the vibrator in static fields, so other code can fill them without holding the
 * fragment. showGames then binds starlineGames to that list. onCreateView must run before
 * showGames, and starlineGames must already be set, because showGames reads both. Each new view
 * replaces the fields, so they always point at the latest instance.
 */
package screens;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldezo.market.R;
import com.caldezo.market.activityclass.WebViewActivity;
import com.caldezo.market.responseclass.DataStarlineGameList;

import java.util.List;

import holders.GameHolder;

/**
 * The Starline page: the rates, the chart and the games.
 */
public class StarlineScreen extends Fragment {
    public static String starlineChart;
    public static List<DataStarlineGameList.Data.StarlineRates> starlineRates;
    public static List<DataStarlineGameList.Data.StarlineGame> starlineGames;
    public static TextView rateView1;
    public static TextView rateView2;
    public static TextView rateView3;
    public static TextView rateView4;
    public static Vibrator vibrator;
    public static RecyclerView gamesView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard_starline, container, false);
        rateView1 = view.findViewById(R.id.rateView1);
        rateView2 = view.findViewById(R.id.rateView2);
        rateView3 = view.findViewById(R.id.rateView3);
        rateView4 = view.findViewById(R.id.rateView4);
        gamesView = view.findViewById(R.id.gamesView);
        vibrator = (Vibrator) requireContext().getSystemService(Context.VIBRATOR_SERVICE);
        // starlineChart is read when the button is clicked, not when the view is made, so a URL
        // stored after onCreateView still reaches the web page.
        view.findViewById(R.id.chartButton).setOnClickListener(v -> startActivity(new Intent(requireContext(), WebViewActivity.class)
                .putExtra("URL", starlineChart).putExtra("SHOW_TOOLBAR", true).putExtra("TITLE", "Starline Chart")));
        return view;
    }

    /** Lists the stored Starline games. */
    public static void showGames(Context context) {
        gamesView.setLayoutManager(new LinearLayoutManager(context));
        gamesView.setAdapter(new GameHolder(context, starlineGames));
    }
}
