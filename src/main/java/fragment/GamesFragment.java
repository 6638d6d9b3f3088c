/*
 * Supplies the markets page's view as a bare RecyclerView and exposes it, the list and its adapter
 * through static fields, so other code can fill the list without a reference to the fragment.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldezo.market.responseclass.DataGameList;

import java.util.List;

import adapter.GameListAdapter;

/**
 * The dashboard's markets page; WalletHistoryCallback (kind 8) fills its list.
 */
public class GamesFragment extends Fragment {
    public static List<DataGameList.Data> gameList;
    public static GameListAdapter gameAdapter;
    public static RecyclerView gameRecycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each new view replaces the static reference, so others update the most recently created
        // one.
        gameRecycler = new RecyclerView(requireContext());
        return gameRecycler;
    }
}
