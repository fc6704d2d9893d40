/*
 * Gives every card fixed side and bottom gaps, and gives only the first row an extra top gap sized
 * to the outer spacing; the first row is the first spanCount adapter positions.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing of the home list's grid cards: half the inner spacing on each side of a card (a full
 * one between two cards), the outer spacing above the first row, the inner one below each card.
 */
public class DeviceItemSpaceDecoration extends RecyclerView.ItemDecoration {
    private final int outerSpacing;
    private final int innerSpacing;

    public DeviceItemSpaceDecoration(int outerSpacing, int innerSpacing) {
        this.outerSpacing = outerSpacing;
        this.innerSpacing = innerSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Any non-grid layout counts as one column, so only position 0 gets the top gap.
        int spanCount = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        // Integer halving: an inner spacing of 10 gives 5 per side and 10 between cards, while 7
        // gives 3 per side and 6 between.
        outRect.left = innerSpacing / 2;
        outRect.right = innerSpacing / 2;
        // A view not bound to an adapter position reports -1 and gets no top gap.
        outRect.top = position >= 0 && position < spanCount ? outerSpacing : 0;
        outRect.bottom = innerSpacing;
    }
}
