/*
 * Binds a list of bid maps to games_bid_row rows held in GameItem. Each row shows the map's digit
 * and points, and its remove button is handled by DashboardClickListener kind 2 with this adapter
 * and the row's holder.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DashboardClickListener;
import com.caldezo.market.R;

import java.util.List;
import java.util.Map;

/**
 * The bids added on the playing screen; a row's remove button reports its position to the listener.
 */
public class ItemAdapter extends RecyclerView.Adapter<GameItem> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener listener;
    /**
     * Stored as given, so the caller's changes show up once it notifies the adapter.
     */
    public final List<Map<String, String>> bids;

    public ItemAdapter(List<Map<String, String>> bids, OnItemClickListener listener) {
        this.bids = bids;
        this.listener = listener;
    }

    @Override
    public GameItem onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameItem(LayoutInflater.from(parent.getContext()).inflate(R.layout.games_bid_row, parent, false));
    }

    @Override
    public void onBindViewHolder(GameItem holder, int position) {
        // A bid with digit "12" and points "50" reads "12 : 50"; a missing key prints null.
        holder.bidText.setText(bids.get(position).get("digit") + " : " + bids.get(position).get("points"));
        holder.removeButton.setOnClickListener(new DashboardClickListener(2, this, holder));
    }

    @Override
    public int getItemCount() {
        return bids.size();
    }
}
