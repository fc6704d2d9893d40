/*
 * Spaces and paints the gaps between cells of a grid or staggered-grid RecyclerView.
 * getItemOffsets splits the horizontal spacing across columns and adds vertical spacing below each
 * row, including the last row only when includeEdge is set. onDrawOver then fills those gaps with
 * a solid-color drawable: one strip below each child, and one to the right of each child outside
 * the last column. Instances come only from the Builder, which converts dimension resource ids to
 * pixels.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    private int verticalSpacing;
    private int horizontalSpacing;

    /**
     * 是否包含List外围
     */
    private boolean includeEdge;

    /**
     * 分割线Drawable
     */
    private Drawable divider;

    /**
     * Private, so instances are made only through Builder.
     */
    private GridSpacingDecoration(int verticalSpacing, int horizontalSpacing, int dividerColor, boolean includeEdge) {
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
        this.horizontalSpacing = horizontalSpacing;
        this.divider = new ColorDrawable(dividerColor);

    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Runs after the children draw, so the strips paint over any item content reaching into
        // the gaps.
        drawHorizontalDividers(c, parent);
        drawVerticalDividers(c, parent);
    }

    private void drawHorizontalDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Here i is the child index and childCount the number of attached children, not
            // adapter values; with includeEdge set, every child gets a strip anyway.
            if (!isLastRow(parent, i, getSpanCount(parent), childCount) || includeEdge) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                int left = child.getLeft() - params.leftMargin;
                int right = child.getRight() + params.rightMargin;
                int top = child.getBottom() + params.bottomMargin;
                // The strip is verticalSpacing tall, starts just below the child's bottom margin
                // and spans the child's width plus its side margins.
                int bottom = top + verticalSpacing;
                divider.setBounds(left, top, right, bottom);
                divider.draw(c);
            }
        }
    }


    private void drawVerticalDividers(Canvas c, RecyclerView parent) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            // Skips children that end a row: with 3 columns, adapter positions 2, 5 and 8. A child
            // without an adapter position (-1) also gives 0 and is skipped.
            if ((parent.getChildViewHolder(child).getAdapterPosition() + 1) % getSpanCount(parent) == 0) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int top = child.getTop() - params.topMargin;
            // Extends down by verticalSpacing so the vertical strip meets the horizontal strip
            // below it at the corner.
            int bottom = child.getBottom() + params.bottomMargin + verticalSpacing;
            int left = child.getRight() + params.rightMargin;
            int right = left + horizontalSpacing;
            // Shrinks the strip to zero width when the last attached child's index closes a row.
            if (i == childCount - 1 && (i + 1) % getSpanCount(parent) == 0) {
                right -= horizontalSpacing;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = getSpanCount(parent);
        // Counts all adapter items, unlike the drawing code, which uses only attached children.
        int childCount = parent.getAdapter().getItemCount();
        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewLayoutPosition();
        // A negative layout position leaves outRect as it was.
        if (itemPosition < 0) {
            return;
        }
        // With 3 columns and spacing 30, column 0 gets left 0 and right 20, column 1 gets 10 and
        // 10, and column 2 gets 20 and 0. So each cell loses 20 px and each gap between neighbours
        // adds up to 30.
        int index = itemPosition % column;
        outRect.set(index * horizontalSpacing / column, 0,
                horizontalSpacing - (index + 1) * horizontalSpacing / column,
                //如果是最后一行，则不需要绘制底部
                isLastRow(parent, itemPosition, column, childCount) ? includeEdge ? verticalSpacing : 0 : verticalSpacing);
    }


    /**
     * Returns -1 for layout managers other than the two grid kinds.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {

            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();

        }
        return spanCount;
    }

    /**
     * 判断是否是最后一行
     */
    private boolean isLastRow(RecyclerView parent, int pos, int spanCount, int childCount) {

        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return isInLastRow(pos, spanCount, childCount);

        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            // In a horizontal staggered grid, a "last row" item is one whose position ends a span
            // group: with span 2, that is positions 1, 3, 5 and so on.
            int orientation = ((StaggeredGridLayoutManager) layoutManager).getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                return isInLastRow(pos, spanCount, childCount);
            } else {
                if ((pos + 1) % spanCount == 0) {// 如果是最后一列，则不需要绘制右边
                    return true;
                }
            }
        }
        // Any other layout manager never counts as being in the last row.
        return false;
    }


    private boolean isInLastRow(int pos, int spanCount, int childCount) {
        // The last row holds the remainder, or a full span when the count divides evenly: 10 items
        // in 3 columns gives position 9 only, and 9 items gives positions 6 to 8.
        int remainder = childCount % spanCount;
        if (remainder == 0) {
            if (pos >= childCount - spanCount)// 如果是最后一行，则不需要绘制底部
                return true;
        } else if (pos >= childCount - remainder) {
            return true;
        }
        return false;
    }


    /**
     * Defaults to zero spacing, color -1 and includeEdge true.
     */
    public static class Builder {
        private boolean includeEdge;
        private int verticalSpacing;
        private int horizontalSpacing;
        private int color;
        private Resources resources;
        private Context context;

        public Builder(Context context) {
            this.context = context;
            this.resources = context.getResources();
            includeEdge = true;
            verticalSpacing = 0;
            horizontalSpacing = 0;
            color = -1;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }


        public Builder setHorizontalSpacing(int horizontalSpacing) {
            // Takes a dimension resource id, not pixels, and converts it to a pixel size at once.
            this.horizontalSpacing = resources.getDimensionPixelSize(horizontalSpacing);
            return this;
        }

        public Builder setVerticalSpacing(int verticalSpacing) {
            this.verticalSpacing = resources.getDimensionPixelSize(verticalSpacing);
            return this;
        }

        public GridSpacingDecoration build() {
            return new GridSpacingDecoration(verticalSpacing, horizontalSpacing, color, includeEdge);
        }
    }
}
