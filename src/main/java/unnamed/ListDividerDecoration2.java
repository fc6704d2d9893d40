package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义RecyclerView.ItemDecoration，该类用于添加分隔项
 *
 * @see androidx.recyclerview.widget.RecyclerView.ItemDecoration
 */
public class ListDividerDecoration2 extends RecyclerView.ItemDecoration {
    /**
     * Reads the theme's listDivider drawable so the divider follows the current theme.
     */
    private static final int[] DIVIDER_ATTRS = new int[]{
            android.R.attr.listDivider
    };
    private Drawable divider;
    /**
     * Thickness in pixels used both for the reserved gap and for the drawn divider.
     */
    private int dividerSize = 5;
    /**
     * Never assigned in this class, so only the theme drawable is drawn unless this is set
     * elsewhere.
     */
    private Paint dividerPaint;
    private int orientation;

    /**
     * 构造函数，指定上下文和方向
     *
     * @param ctx         上下文
     * @param orientation 方向
     */
    public ListDividerDecoration2(Context ctx, int orientation) {
        // Only LinearLayoutManager.VERTICAL or HORIZONTAL is accepted; anything else throws at
        // construction.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("");
        }
        this.orientation = orientation;
        TypedArray styledAttributes = ctx.obtainStyledAttributes(DIVIDER_ATTRS);
        // May be null if the theme defines no listDivider; the draw methods skip it then.
        divider = styledAttributes.getDrawable(0);
        // The TypedArray must be recycled after reading, or it is not handed back to the pool.
        styledAttributes.recycle();
    }

    /**
     * 重写 getItemOffsets 方法，设置分隔项的偏移
     *
     * @param outRect ItemDecoration 边界
     * @param view  View 当前ItemDecoration 对应的视图
     * @param parent   RecyclerView 当前ItemDecoration 所属的 RecyclerView
     * @param state   RecyclerView.State 当前ItemDecoration 所属的 RecyclerView 的状态
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The offset always goes below each child, whatever the orientation, so horizontal lists
        // still get no right gap.
        super.getItemOffsets(outRect, view, parent, state);
        // 设置分隔项的偏移，这里只设置了底部的偏移
        outRect.set(0, 0, 0, dividerSize);
    }

    /**
     * 重写 onDraw 方法，绘制分隔项
     *
     * @param c 画布
     * @param parent RecyclerView 当前ItemDecoration 所属的 RecyclerView
     * @param state RecyclerView.State 当前ItemDecoration 所属的 RecyclerView 的状态
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        // A VERTICAL orientation draws horizontal strips below each child, and HORIZONTAL draws
        // vertical strips to the right of each child.
        if (orientation == LinearLayoutManager.VERTICAL) {
            drawHorizontalDividers(c, parent);
        } else {
            drawVerticalDividers(c, parent);
        }
    }

    /**
     * 绘制水平方向的分隔符。
     * @param c 画布，用于在其上绘制分隔符
     * @param parent RecyclerView，分隔符应用的RecyclerView容器
     */
    private void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        // 获取RecyclerView的左内部填充和右内部填充，以确定分隔线的绘制区域
        final int left = parent.getPaddingLeft();
        // Spans the full padded width, so every divider runs edge to edge of the content area.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        // 获取RecyclerView中子视图的数量，用于遍历每个子视图并绘制分隔符
        final int childCount = parent.getChildCount();
        // 遍历所有子视图，为每个子视图绘制分隔符
        for (int i = 0; i < childCount; i++) {
            // 获取子视图
            final View child = parent.getChildAt(i);
            // 获取子视图的布局参数，以确定其底部边距
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // 计算分隔符的顶部和底部位置
            final int top = child.getBottom() + params.bottomMargin;
            // With dividerSize 5 and a child bottom at 100 with margin 0, the strip covers y from
            // 100 to 105, filling the reserved gap.
            final int bottom = top + dividerSize;
            // 绘制分隔符
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            // Drawn after the drawable, so a set paint covers it.
            if (dividerPaint != null) {
                // 如果提供了画笔，则使用画笔绘制分隔符
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }

    /**
     * 绘制垂直方向的分隔符
     * @param c 画布，用于在其上绘制分隔符
     * @param parent RecyclerView，分隔符应用的RecyclerView容器
     */
    private void drawVerticalDividers(Canvas c, RecyclerView parent) {
        // 获取RecyclerView的顶部内边距，用于计算分隔线的顶部位置
        final int top = parent.getPaddingTop();
        // 获取RecyclerView的底部内边距，用于计算分隔线的底部位置
        final int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();
        // 获取RecyclerView的子视图数量，用于遍历每个子视图并绘制分隔符
        final int childCount = parent.getChildCount();
        // 遍历所有子视图，为它们之间的空隙绘制分隔符
        for (int i = 0; i < childCount; i++) {
            // 获取子视图
            final View child = parent.getChildAt(i);
            // 获取子视图的布局参数，以确定其边距
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // 计算分隔线的左右位置
            final int left = child.getRight() + params.rightMargin;
            // With a child right edge at 200 and margin 0, the strip covers x from 200 to 205; no
            // matching right offset is reserved.
            final int right = left + dividerSize;
            // 绘制分隔符
            if (divider != null) {
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
            if (dividerPaint != null) {
                // 如果提供了画笔，则使用画笔绘制分隔符
                c.drawRect(left, top, right, bottom, dividerPaint);
            }
        }
    }
}
