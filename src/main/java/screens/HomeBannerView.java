/*
 * Inflates the home page, keeps the greeting, marquee and three banner views in static fields, and
 * wires the menu and settings buttons; refresh later fills those views from SharedPrefs.
 */
package screens;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.caldezo.market.shareprefclass.SharedPrefs;
import com.caldezo.market.R;
import com.caldezo.market.activityclass.DashboardActivity;

import app.callbacks.NotificationClickListener;
import app.callbacks.ToggleClickListener;
/**
 * The dashboard's home page: the greeting, the marquee and the three banners.
 */
public class HomeBannerView extends Fragment {
    public static TextView greetingView;
    public static TextView marqueeView;
    public static ImageView[] bannerViews;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard_home, container, false);
        greetingView = view.findViewById(R.id.greetingView);
        marqueeView = view.findViewById(R.id.marqueeView);
        // A TextView scrolls as a marquee only while it is selected.
        marqueeView.setSelected(true);
        bannerViews = new ImageView[]{view.findViewById(R.id.banner1), view.findViewById(R.id.banner2),
                view.findViewById(R.id.banner3)};
        view.findViewById(R.id.menuButton).setOnClickListener(new NotificationClickListener((DashboardActivity) requireActivity(), 1));
        view.findViewById(R.id.settingsButton).setOnClickListener(new ToggleClickListener(0));
        return view;
    }

    /** Shows the stored marquee text and banner images. */
    public static void refresh() {
        // The views are static, so this works only after onCreateView has run; before that
        // marqueeView is null and this call throws.
        SharedPreferences prefs = SharedPrefs.get(marqueeView.getContext());
        // An unset marquee key shows empty text.
        marqueeView.setText(prefs.getString("marTxt", ""));
        for (int i = 0; i < bannerViews.length; i++) {
            // Keys are numbered from 1, so index 0 reads posterImages1; an unset key is skipped,
            // and that banner keeps whatever it showed before.
            String url = prefs.getString("posterImages" + (i + 1), null);
            if (url != null) {
                Glide.with(bannerViews[i]).load(url).into(bannerViews[i]);
            }
        }
    }
}
