/*
 * Gives every RecyclerView item equal spacing on its left, right and bottom. It adds top spacing
 * only above position 0, so the gap between stacked items is never doubled.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;

        // Top spacing only for the first item
        if (parent.getChildPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
