/*
 * Gives every grid item the same spacing: half the horizontal spacing on each side, the vertical
 * spacing above, and nothing below.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration2 extends RecyclerView.ItemDecoration {

    private int horizontalSpacing;
    private int verticalSpacing;

    /**
     * The vertical spacing is the first argument, the reverse of the field order.
     */
    public GridSpacingDecoration2(int verticalSpacing, int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildLayoutPosition(view);

        // Two neighbors together make up the full gap. For example, 16 gives 8 + 8. An odd 15
        // gives 7 + 7 = 14, because of integer division.
        outRect.left = horizontalSpacing / 2;
        outRect.right = horizontalSpacing / 2;

        if (position == 0 || position == 1) {
            outRect.top = verticalSpacing;
        } else {
            outRect.top = verticalSpacing;
        }
        outRect.bottom = 0;

    }
}
