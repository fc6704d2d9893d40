/*
 * Draws a thin divider in the palette's divider color below each visible row of a RecyclerView.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    /**
     * Static, so it is computed once, when the class loads, from the application context.
     */
    private static final int dividerHeight = DensityUtils3.dpToPx(AppServices.getApplication(), 0.5f);
    private Paint dividerPaint = new Paint();

    public ListDividerDecoration() {
        int dividerColor = ThemeColors.palette.getMainColors().getDivider();
        dividerPaint.setColor(dividerColor);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Only adapter position 0 reserves dividerHeight of space below it. Every other row keeps
        // the offsets from super.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int startX = parent.getPaddingLeft();
            // The divider's y position follows the child's bottom, its bottom margin and its
            // rounded translationY, so it moves with animated rows.
            int startY = child.getBottom() + layoutParams.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            int endX = parent.getWidth() - parent.getPaddingRight();
            int endY = startY + dividerHeight;
            // Each divider spans the list's width inside its left and right padding and is
            // dividerHeight tall.
            c.drawRect(startX, startY, endX, endY, dividerPaint);
        }
    }
}
