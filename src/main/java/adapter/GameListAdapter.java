/*
 * Shows one row per market from a list of DataGameList.Data. onCreateViewHolder inflates
 * dashboard_game_row into a ChartScreen holder, and onBindViewHolder fills in the name and result,
 * hands chart taps to DashboardClickListener and passes play taps to the ActivityCallback.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.caldezo.market.R;
import com.caldezo.market.responseclass.DataGameList;

import java.util.List;

import adapters.ChartScreen;
import app.callbacks.DashboardClickListener;
import common.ActivityCallback;

/**
 * The markets: name and result, the chart, and play while the market is open.
 */
public class GameListAdapter extends RecyclerView.Adapter<ChartScreen> {
    public final Context context;
    /**
     * The list is typed List<?> but read as DataGameList.Data in onBindViewHolder, so any other
     * element type throws ClassCastException on bind.
     */
    public final List<?> games;
    public final ActivityCallback callback;

    public GameListAdapter(Context context, List<?> games, ActivityCallback callback) {
        this.context = context;
        this.games = games;
        this.callback = callback;
    }

    @Override
    public ChartScreen onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChartScreen(LayoutInflater.from(context).inflate(R.layout.dashboard_game_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ChartScreen holder, int position) {
        DataGameList.Data game = (DataGameList.Data) games.get(position);
        holder.nameView.setText(game.getName());
        holder.resultView.setText(game.getResult());
        holder.chartButton.setOnClickListener(new DashboardClickListener(4, holder, game));
        // Play is tappable only when the game reports isPlay; a disabled button ignores taps, so
        // callback.play is not reached for that row.
        holder.playButton.setEnabled(game.isPlay());
        holder.playButton.setOnClickListener(v -> callback.play(game));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }
}
