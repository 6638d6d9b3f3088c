/*
 * Draws a fixed grid of 100 two-digit labels. Each bind reads the current selection from the
 * JodiDigitBulkActivity reached through callback. Each tap is routed to DashboardClickListener
 * kind 6 with this adapter and the label.
 */
package adapters;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DashboardClickListener;
import app.callbacks.JodiHolder;

/**
 * The Jodi grid: one cell per pana 00 to 99; a tap toggles it in the screen's selected digits.
 */
public class BulkPresenter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must hold a JodiHolder before the first bind, since onBindViewHolder casts it; anything else
     * throws ClassCastException.
     */
    public Object callback;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(parent.getContext());
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(0, 24, 0, 24);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Pads one-digit positions: position 7 becomes "07", while position 42 stays "42".
        String pana = (position < 10 ? "0" : "") + position;
        boolean selected = ((JodiHolder) callback).activity.selectedDigits.contains(pana);
        TextView cell = (TextView) holder.itemView;
        cell.setText(pana);
        cell.setSelected(selected);
        cell.setBackgroundColor(selected ? Color.LTGRAY : Color.TRANSPARENT);
        cell.setOnClickListener(new DashboardClickListener(6, this, pana));
    }

    @Override
    public int getItemCount() {
        return 100;
    }
}
