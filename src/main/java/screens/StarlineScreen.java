package screens;

import android.content.Context;
import android.os.Vibrator;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caldezo.market.responseclass.DataStarlineGameList;

import java.util.List;

public class StarlineScreen extends Fragment {
    public static String starlineChart;
    public static List<DataStarlineGameList.Data.StarlineRates> starlineRates;
    public static List<DataStarlineGameList.Data.StarlineGame> starlineGames;
    public static TextView rateView1;
    public static TextView rateView2;
    public static TextView rateView3;
    public static TextView rateView4;
    public static Vibrator vibrator;

    public static void showGames(Context context) {
    }
}
