package fragment;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.caldezo.market.responseclass.DataGameList;

import java.util.List;

import adapter.GameListAdapter;

public class GamesFragment extends Fragment {
    public static List<DataGameList.Data> gameList;
    public static GameListAdapter gameAdapter;
    public static RecyclerView gameRecycler;
}
