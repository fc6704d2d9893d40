/*
 * Only the left edge of outRect is set, and the other edges stay as passed in.
 * getChildAdapterPosition returns NO_POSITION (-1) for a view that has no adapter position, so
 * such a view also gets no offset.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Keeps a fixed space before every item but the first. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacingItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space;
        }
    }
}
