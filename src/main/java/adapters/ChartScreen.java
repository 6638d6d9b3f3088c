/*
 * Holds the views of one dashboard_game_row, looked up once by id so GameListAdapter can bind the
 * name, result, chart and play views without searching again.
 */
package adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldezo.market.R;

/**
 * A row of the markets list (GameListAdapter).
 */
public class ChartScreen extends RecyclerView.ViewHolder {
    public Context context;
    public final TextView nameView;
    public final TextView resultView;
    public final View chartButton;
    public final View playButton;

    public ChartScreen(View row) {
        super(row);
        context = row.getContext();
        // Each id must exist in the inflated row; otherwise the field is null and binding fails.
        nameView = row.findViewById(R.id.nameView);
        resultView = row.findViewById(R.id.resultView);
        chartButton = row.findViewById(R.id.chartButton);
        playButton = row.findViewById(R.id.playButton);
    }
}
