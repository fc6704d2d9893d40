/*
 * Computes insets for a GridLayoutManager from span index and span size read through its
 * SpanSizeLookup. Full-width items only get vertical gaps; other items also get horizontal insets
 * by column. Vertical gaps are full at the outer rows and half elsewhere, so two adjacent halves
 * make one full gap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing of 10 dp: a full gap at the outer edges and a full gap between items, split across
 * adjacent items so that every column gets the same width.
 */
public class GridSpacingDecoration3 extends RecyclerView.ItemDecoration {
    private Context context;
    private int spacingPx;
    public GridSpacingDecoration3(Context context) {
        this.context = context;
        this.spacingPx = DensityUtils3.dp2px(this.context, 10.0F);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) parent.getLayoutManager();
        int position = parent.getChildAdapterPosition(view);
        // Holds the adapter item count, not a span count; it locates the last item and the last
        // row.
        int currentSpanCount = gridLayoutManager.getItemCount();
        int gridSpanCount = gridLayoutManager.getSpanCount();

        int spanIndex = gridLayoutManager.getSpanSizeLookup().getSpanIndex(position, gridSpanCount);//now position is on which column
        int singleSpanSize = gridLayoutManager.getSpanSizeLookup().getSpanSize(position);
        boolean isFullSpanSize = singleSpanSize == gridSpanCount;
        int space = spacingPx / 2;
        if (isFullSpanSize) {
            outRect.top = position == 0 ? spacingPx : space;
            outRect.bottom = position == currentSpanCount-1 ? spacingPx : space;
        } else {
            // Items in the first row are the span count divided by item 0's span size, and the
            // last row uses the last item. With 2 spans and 6 single-span items, positions 0–1 get
            // a full top gap and 4–5 a full bottom gap.
            int fistRowSpanSize = gridSpanCount/gridLayoutManager.getSpanSizeLookup().getSpanSize(0);
            int lastRowSpanSize = gridSpanCount/gridLayoutManager.getSpanSizeLookup().getSpanSize(currentSpanCount-1);
            int top = position < fistRowSpanSize ? spacingPx : space;//the first rows
            int bottom = position >= (currentSpanCount-lastRowSpanSize) ? spacingPx : space;//the last rows

            if (spanIndex == 0) {//left item
                outRect.top = top;
                outRect.bottom = bottom;
                outRect.left = spacingPx;
                // With spacing 20 and 2 spans the left column gets 20/10 and the right column
                // 10/20, so both lose 30 px and the gap between them is 20.
                outRect.right = spacingPx / gridSpanCount;
            } else if (spanIndex == gridSpanCount-1){// right item
                outRect.top = top;
                outRect.bottom = bottom;
                outRect.left = spacingPx - spanIndex * spacingPx / gridSpanCount;
                outRect.right = spacingPx;
            } else {//mid item
                outRect.top = top;
                outRect.bottom = bottom;
                outRect.left = spacingPx - spanIndex * spacingPx / gridSpanCount;
                outRect.right = (spanIndex + 1) * spacingPx / gridSpanCount;
            }
        }
    }
}
