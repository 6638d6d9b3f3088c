package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GameItem extends RecyclerView.ViewHolder {
    public GameItem(View itemView) {
        super(itemView);
    }
}
