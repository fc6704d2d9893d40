/*
 * Draws a grid of dividers around list items. For every attached child it paints one horizontal
 * strip below and one vertical strip to the right, and it reserves matching right and bottom space
 * for each item. The same drawable serves both strips, with its bounds reset before each draw.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PersonalDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;

    private final Rect tempRect = new Rect();

    public PersonalDividerDecoration(Context context) {
        this.divider = ResourceUtils.getDrawable(context, AppResources9.DrawableIds.personal_recycler_decoration);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        drawHorizontal(c, parent);
        drawVertical(c, parent);
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The horizontal strip is lengthened by the divider width so it also covers the corner
            // where it meets the vertical strip: for a child from 0 to 300 with no margins and a
            // 2-pixel-wide divider, it spans 0 to 302.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin
                    + divider.getIntrinsicWidth();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // The vertical strip runs the child's full height, including top and bottom margins,
            // starting at its right edge plus its right margin.
            final int top = child.getTop() - params.topMargin;
            final int bottom = child.getBottom() + params.bottomMargin;
            final int left = child.getRight() + params.rightMargin;
            final int right = left + divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    /**
     * RecyclerView's default four-argument getItemOffsets delegates to this older overload, so it
     * still takes effect.
     */
    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Every item reserves right and bottom space so the dividers drawn beneath it stay
        // visible between neighbouring items.
        outRect.set(0, 0, divider.getIntrinsicWidth(), divider.getIntrinsicHeight());
    }
}
