package adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class ItemAdapter extends RecyclerView.Adapter<GameItem> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public OnItemClickListener listener;

    @Override
    public GameItem onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GameItem(new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(GameItem holder, int position) {
    }

    @Override
    public int getItemCount() {
        return 0;
    }
}
