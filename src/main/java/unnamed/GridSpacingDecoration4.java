/*
 * Sets spacing around items of a RecyclerView grid and draws nothing. The sizes come from the
 * intrinsic width of one drawable: a third of it on the left and right, half of it on the top and
 * bottom. getItemOffsets then asks four position tests whether the item is in the first or last
 * column or row, and removes or doubles those gaps to match. Each test branches on whether the
 * layout manager is a GridLayoutManager or a StaggeredGridLayoutManager, and for the staggered one
 * on its orientation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 3 columns
 */
public class GridSpacingDecoration4 extends RecyclerView.ItemDecoration {

    private final Rect divider = new Rect();
    /**
     * Only the intrinsic width of this drawable is read, in getItemOffsets, to size every gap.
     */
    private Drawable divider2;

    public GridSpacingDecoration4(Context context) {
        divider2 = ResourceUtils.getDrawable(context,
                AppResources3.DrawableIds.personal_recycler_decoration);
    }

    /**
     * Returns -1 for any other layout manager; the position tests below only use the span count
     * inside their grid or staggered branches.
     */
    private int getSpanCount(RecyclerView parent) {
        // 列数
        int spanCount = -1;
        // 检查layoutManager类型
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager)
                    .getSpanCount();
        }
        return spanCount;
    }

    /**
     * In a grid, or a vertical staggered grid, an item is in the last column when its 1-based
     * position is a multiple of spanCount. With 3 columns, positions 2, 5 and 8 match.
     */
    private boolean isLastColumn(RecyclerView parent, int pos, int spanCount,
                                 int childCount) {
        // 最后一列
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            if ((pos + 1) % spanCount == 0) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            } else {
                // Rounds the item count down to a multiple of spanCount; with 7 items and 3 spans
                // the cutoff is 6, so only position 6 counts as the last column.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    return true;
            }
        }
        return false;
    }

    private boolean isLastRow(RecyclerView parent, int pos, int spanCount,
                              int childCount) {
        // 最后一行
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The last row starts after the largest full rows. With 7 items and 3 columns the
            // remainder is 1, the cutoff is 6, and only position 6 qualifies. With 6 items the
            // cutoff is 6 - 3 = 3, so positions 3 to 5 qualify.
            int remainder = childCount % spanCount;
            if (remainder != 0) {
                childCount = childCount - remainder;
            } else {
                childCount = childCount - spanCount;
            }
            if (pos >= childCount)
                return true;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            // StaggeredGridLayoutManager 且纵向滚动
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                // For a vertical staggered grid the cutoff is always rounded down. With 6 items
                // and 3 spans the cutoff is 6, so no item is treated as the last row.
                childCount = childCount - childCount % spanCount;
                // 如果是最后一行，则不需要绘制底部
                if (pos >= childCount)
                    return true;
            } else {
                // 如果是最后一行，则不需要绘制底部
                if ((pos + 1) % spanCount == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    // 是否第一行
    private boolean isFirstRow(RecyclerView parent, int pos, int spanCount,
                               int childCount) {
        // 第一行 该行每个pos分别除以列总数余数是0、1、2
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // The first row is fixed at positions 0 to 2 whatever spanCount is, which matches a
            // three-column layout.
            if (pos >= 3)
                return false;
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            if (pos >= 3)
                return false;
        } else {

            // Any other layout manager gives false, so the top gap is kept.
            return false;
        }

        return true;
    }

    // 是否第一列
    private boolean isFirstColumn(RecyclerView parent, int pos, int spanCount,
                                  int childCount) {
        // 第一列
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            // Matches positions where pos % spanCount is 0, such as 0, 3 and 6 with 3 columns.
            // With a span count of 1 the result of % 1 is always 0, so this branch never matches.
            if ((pos+1) % spanCount == 1) {
                return true;
            }
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int orientation = ((StaggeredGridLayoutManager) layoutManager)
                    .getOrientation();
            if (orientation == StaggeredGridLayoutManager.VERTICAL) {
                if ((pos + 1) % spanCount == 1) {
                    return true;
                }
            } else {
                // Uses the same rounded-down cutoff as isLastColumn's horizontal staggered branch,
                // so the same items match here.
                childCount = childCount - childCount % spanCount;
                if (pos >= childCount)
                    return true;
            }
        }
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition,
                               RecyclerView parent) {
        int spanCount = getSpanCount(parent);
        // Item count comes from the adapter, not from the attached children, so the last row and
        // column tests look at the whole data set.
        int childCount = parent.getAdapter().getItemCount();
        // With an intrinsic width of 30, vL and vR start at 10 and hT and hB at 15. Integer
        // division drops remainders, so a width of 31 still gives 10.
        int vR = divider2.getIntrinsicWidth() / 3 * 1;
        int vL = divider2.getIntrinsicWidth() / 3 * 1;
        int hT = divider2.getIntrinsicWidth() / 2;
        int hB = divider2.getIntrinsicWidth() / 2;

        if(isFirstColumn(parent, itemPosition, spanCount,
                childCount)){
            // The first column gives up its left gap and doubles its right. With width 30 it gets
            // 0 + 20, a middle column 10 + 10 and the last column 20 + 0, so every column loses
            // the same 20 pixels of width.
            vR = vR * 2;
            vL = 0;
        }

        if(isFirstRow(parent, itemPosition, spanCount,
                childCount)){
            hT = 0;
        }

        if(isLastColumn(parent, itemPosition, spanCount,
                childCount)){
            // Runs after the first-column branch, so an item that is both first and last column
            // gets vR set to 0. It still gets vL doubled from the original third.
            vL = vL *2;
            vR = 0;
        }
        if(isLastRow(parent, itemPosition, spanCount,
                childCount)){
            hB = 0;
        }

        outRect.set(vL,hT,vR,hB);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only offsets are applied; nothing is drawn
    }

}
