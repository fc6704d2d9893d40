/*
 * Draws a divider beside each RecyclerView child and reserves the same space in the item offsets,
 * so the line sits in the gap rather than over an item. Orientation 1 puts the line to the right
 * of each child and orientation 0 puts it below. The drawable comes from the theme's listDivider
 * or from a resource id. Its thickness is dividerHeight, which stays 2 unless the three-argument
 * constructor replaces it with the drawable's intrinsic height.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 *  列表分隔线
 */
public class DividerItemDecoration3 extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable divider;

    /**
     * Current orientation. Either 0 or 1.
     */
    private int orientation;

    /**
     * Thickness in pixels, used both for the reserved offset and the drawn line; the two-argument
     * constructor keeps 2 whatever size the theme drawable has.
     */
    private int dividerHeight = 2;

    private Paint paint;

    /**
     * Creates a divider item decoration that can be used with a
     * {@link RecyclerView}.
     *
     * @param context     Current context, it will be used to access resources.
     * @param orientation Divider orientation. Should be 0 or 1.
     */
    public DividerItemDecoration3(Context context, int orientation) {
        // Only 0 and 1 are accepted; any other value throws before resources are touched.
        if (orientation != 1 && orientation != 0) {
            throw new IllegalArgumentException("Invalid parameters");
        }
        this.orientation = orientation;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        // May be null if the theme defines no listDivider; the draw loops then draw nothing from
        // it.
        divider = a.getDrawable(0);
        // The TypedArray must be recycled once the drawable has been read from it.
        a.recycle();
    }

    public DividerItemDecoration3(Context context, int orientation, int drawableId) {
        this(context, orientation);
        divider = ResourceUtils.getDrawable(context, drawableId);
        dividerHeight = divider.getIntrinsicHeight();
    }
    /**
     * Offsets and drawing use the same side and thickness, so the line fills exactly the gap left
     * after each child.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The offset is reserved on the side where the line is drawn: right for orientation 1,
        // bottom otherwise.
        if (orientation == 1) {
            outRect.set(0, 0, dividerHeight, 0);
        } else {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    /**
     * onDraw runs before the children are drawn, so the line sits beneath the item views.
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (orientation == 1) {
            // 在每一项右侧绘制分隔线
            drawHorizontal(c, parent);
        } else {
            drawVertical(c, parent);
        }
    }

    /**
     * 绘制纵向的分隔线
     *
     * @param canvas             RecyclerView的画布
     * @param recyclerViewParent RecyclerView
     */
    private void drawVertical(Canvas canvas, RecyclerView recyclerViewParent) {
        int left = recyclerViewParent.getPaddingLeft();
        // The line spans the list's width inside its padding, not the child's own width.
        int right = recyclerViewParent.getMeasuredWidth() - recyclerViewParent.getPaddingRight();
        int childCount = recyclerViewParent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerViewParent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starting below the bottom margin puts the line at the start of the offset reserved
            // in getItemOffsets; a child ending at 100 with margin 8 and thickness 2 gets a line
            // from 108 to 110.
            int top = child.getBottom() + layoutParams.bottomMargin;
            int bottom = top + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }
    }

    /**
     *  绘制横向的分隔线
     */
    private void drawHorizontal(Canvas canvas, RecyclerView recyclerViewParent) {
        int top = recyclerViewParent.getPaddingTop();
        int bottom = recyclerViewParent.getMeasuredHeight() - recyclerViewParent.getPaddingBottom();
        int childCount = recyclerViewParent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = recyclerViewParent.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = child.getRight() + layoutParams.rightMargin;
            int right = left + dividerHeight;
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(canvas);
            }
            if (paint != null) {
                canvas.drawRect(left, top, right, bottom, paint);
            }
        }

    }
}
