/*
 * Lists DataWin.Data bids as plain text rows. Each wallet_row view is wrapped in an anonymous
 * ViewHolder, and onBindViewHolder writes one two-line string per bid.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.caldezo.market.R;
import com.caldezo.market.responseclass.DataWin;

/**
 * The bid history: each row shows the game, the bid type and digit, the points and the date.
 */
public class WinHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final List<DataWin.Data> wins;

    public WinHistoryAdapter(Context context, List<DataWin.Data> wins) {
        this.context = context;
        this.wins = wins;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass; wallet_row's
        // root must be a TextView because binding casts itemView to one.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.wallet_row, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Line one joins the game name, type and digit with two spaces; line two gives the points,
        // the word "points" and then the date.
        DataWin.Data win = wins.get(position);
        ((TextView) holder.itemView).setText(win.getGame_name() + "  " + win.getType() + "  " + win.getDigit()
                + "\n" + win.getPoints() + " points  " + win.getDate());
    }

    @Override
    public int getItemCount() {
        return wins.size();
    }
}
