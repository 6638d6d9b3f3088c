/*
 * Shows a fixed pad of ten cells labelled 0 to 9, built as plain centred TextViews. Each tap goes
 * to DashboardClickListener kind 3 together with this adapter and the cell's digit.
 */
package adapters;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DashboardClickListener;

/**
 * The digit pad 0 to 9; a tap hands the digit to the selection listener.
 */
public class GamePresenter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public SelectionListener selectionListener;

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
        // The position doubles as the label, so position 4 shows "4" and reports "4".
        String value = String.valueOf(position);
        ((TextView) holder.itemView).setText(value);
        holder.itemView.setOnClickListener(new DashboardClickListener(3, this, value));
    }

    @Override
    public int getItemCount() {
        return 10;
    }
}
