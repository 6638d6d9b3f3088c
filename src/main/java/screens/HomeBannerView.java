package screens;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class HomeBannerView extends Fragment {
    public static TextView greetingView;

    public static void refresh() {
    }
}
