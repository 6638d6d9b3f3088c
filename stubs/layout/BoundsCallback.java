// Stand-in for RecyclerView.LayoutManager's horizontal and vertical ViewBoundsCheck.Callback (package-private), merged: type 0 horizontal, else vertical.
package layout;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BoundsCallback {
    public final int type;
    public final RecyclerView.LayoutManager layoutManager;

    public BoundsCallback(int type, RecyclerView.LayoutManager layoutManager) {
        this.type = type;
        this.layoutManager = layoutManager;
    }

    public int parentStart() {
        return type == 0 ? layoutManager.getPaddingLeft() : layoutManager.getPaddingTop();
    }

    public int parentEnd() {
        return type == 0 ? layoutManager.getWidth() - layoutManager.getPaddingRight()
                : layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    public int childStart(View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        return type == 0 ? layoutManager.getDecoratedLeft(child) - params.leftMargin
                : layoutManager.getDecoratedTop(child) - params.topMargin;
    }

    public int childEnd(View child) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        return type == 0 ? layoutManager.getDecoratedRight(child) + params.rightMargin
                : layoutManager.getDecoratedBottom(child) + params.bottomMargin;
    }
}
