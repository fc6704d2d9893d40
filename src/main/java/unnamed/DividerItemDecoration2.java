/*
 * Adds a fixed gap between RecyclerView items and paints a rectangle of the same size in each gap.
 * getItemOffsets reserves the space and sizes it from the layout manager's orientation. onDraw
 * paints the rectangles and chooses its direction from the decoration's own orientation field,
 * which the constructor sets to vertical and setOrientation can change. The paint is transparent,
 * so the result is blank space rather than a visible line.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration2 extends RecyclerView.ItemDecoration {
    private static final int[] ATTRS = {android.R.attr.listDivider};
    /**
     * Used only by onDraw; getItemOffsets reads the layout manager instead.
     */
    private int orientation;
    private Paint dividerPaint;
    /**
     * Gap in pixels, converted once from the dp value passed to the constructor.
     */
    private int dividerSize = 0;

    public DividerItemDecoration2(Context context, int size) {
        setOrientation(LinearLayoutManager.VERTICAL);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        dividerPaint = new Paint(1);
        dividerPaint.setColor(Color.TRANSPARENT);
        dividerPaint.setStyle(Paint.Style.FILL);
        dividerSize = DensityUtils3.dpToPx(context, size);
    }

    public void setOrientation(int orientation) {
        // Only the two LinearLayoutManager constants are accepted, so onDraw's two-way branch
        // covers every stored value.
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }

    /**
     * Each rectangle spans the parent's width inside its padding and starts just below the child's
     * bottom margin. For example, with a dividerSize of 16, a child bottom of 100 and a
     * bottomMargin of 4, the rectangle runs from 104 to 120.
     */
    public void drawVertical(Canvas canvas, RecyclerView parent) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + dividerSize;
            // no divider below the last child
            if (isLastItem(i, childCount)) {
                // A zero-height rectangle draws nothing, while the gap from getItemOffsets stays
                // in place.
                bottom = top;
            }
            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    /**
     * Each rectangle spans the parent's height inside its padding and starts just right of the
     * child's right margin, with the same width as the gap.
     */
    public void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + dividerSize;
            canvas.drawRect(left, top, right, bottom, dividerPaint);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Returns RecyclerView.NO_POSITION (-1) for a view with no adapter position, and that
        // value falls into the right-only branch below.
        int position = parent.getChildAdapterPosition(view);
        int orientation = LinearLayoutManager.VERTICAL;
        // Any other layout manager is treated as vertical.
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) parent.getLayoutManager()).getOrientation();
        }
        if (orientation == LinearLayoutManager.VERTICAL) {
            // In a vertical list every item, the last one included, gets the gap below it.
            outRect.set(0, 0, 0, dividerSize);
        } else {
            if (position == 0) {
                // In a horizontal list only position 0 also gets a gap on its left, so the row
                // starts and ends with one. Every other item gets a gap on its right only.
                outRect.set(dividerSize, 0, dividerSize, 0);
            } else {
                outRect.set(0, 0, dividerSize, 0);
            }
        }
    }

    private boolean isLastItem(int position, int itemCount) {
        return position + 1 == itemCount;
    }
}
