/*
 * Turns one list of either Starline or Desawar games into rows. Each bind checks the element's
 * type, reads its name and play flag, shows the name with an Open or Closed label, and attaches a
 * click listener that carries the game and this adapter. The list is held as given, so changes
 * show only after the caller notifies the adapter.
 */
package holders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldezo.market.R;
import com.caldezo.market.responseclass.DataDesawarList;
import com.caldezo.market.responseclass.DataStarlineGameList;

import java.util.List;

import app.callbacks.DashboardClickListener;

/**
 * The rows of the Starline and Desawar games: each shows the game's name and whether it is open,
 * and a tap goes to DashboardClickListener (kind 7 for Starline, kind 5 for Desawar).
 */
public class GameHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<?> games;

    public GameHolder(Context context, List<?> games) {
        this.context = context;
        this.games = games;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough to hold
        // the inflated row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_game, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object game = games.get(position);
        boolean starline = game instanceof DataStarlineGameList.Data.StarlineGame;
        String name;
        boolean open;
        if (starline) {
            name = ((DataStarlineGameList.Data.StarlineGame) game).getName();
            open = ((DataStarlineGameList.Data.StarlineGame) game).isPlay();
        } else {
            name = ((DataDesawarList.Data.GaliDesawarGame) game).getName();
            open = ((DataDesawarList.Data.GaliDesawarGame) game).isPlay();
        }
        ((TextView) holder.itemView.findViewById(R.id.gameName)).setText(name);
        TextView state = holder.itemView.findViewById(R.id.gameState);
        state.setText(open ? "Open" : "Closed");
        // Disabling the label for closed games lets its look follow the enabled state.
        state.setEnabled(open);
        holder.itemView.setOnClickListener(new DashboardClickListener(starline ? 7 : 5, this, game));
    }

    @Override
    public int getItemCount() {
        return games.size();
    }
}
