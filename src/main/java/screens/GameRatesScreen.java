package screens;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class GameRatesScreen extends Fragment {
    public static TextView minWithdrawView;
}
