/*
 * Splits a pixel spacing between each grid item's left and right insets so all columns shrink
 * equally and neighbours sit one full spacing apart. Reversed mode also pads the outer edges, the
 * first row's top and every item's bottom; otherwise only rows after the first get a top gap.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ColumnSpacingDecoration extends RecyclerView.ItemDecoration {
    private int columns;
    private int spacing; // px
    private boolean reversed;

    public ColumnSpacingDecoration(int columns, int spacing, boolean reversed) {
        this.columns = columns;
        this.spacing = spacing;
        this.reversed = reversed;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The column is position modulo columns, so every item is taken to span one column. With 3
        // columns and spacing 30, left/right insets are 0/20, 10/10 and 20/0, or 30/10, 20/20 and
        // 10/30 when reversed.
        int itemColumnIndex = position % columns;

        if (reversed) {
            outRect.left = spacing - itemColumnIndex * spacing / columns;
            outRect.right = (itemColumnIndex + 1) * spacing / columns;
            if (position < columns) {
                outRect.top = spacing;
            }

            outRect.bottom = spacing;
        } else {
            outRect.left = itemColumnIndex * spacing / columns;
            outRect.right = spacing - (itemColumnIndex + 1) * spacing / columns;
            if (position >= columns) {
                outRect.top = spacing;
            }
        }
    }
}
