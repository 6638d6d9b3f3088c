package adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldezo.market.R;

/** A placed-bid row: the bid's text and its remove button. */
public class GameItem extends RecyclerView.ViewHolder {
    public final TextView bidText;
    public final View removeButton;

    /**
     * games_bid_row must contain bidText and removeButton, otherwise findViewById leaves the field
     * null.
     */
    public GameItem(View itemView) {
        super(itemView);
        bidText = itemView.findViewById(R.id.bidText);
        removeButton = itemView.findViewById(R.id.removeButton);
    }
}
