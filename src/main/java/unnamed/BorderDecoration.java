/*
 * Draws bottom dividers under menu list items according to each item's BorderBean. getItemOffsets
 * reserves space below an item equal to the chosen divider's intrinsic height, and onDraw paints
 * that divider into the reserved strip. Both drawables are loaded once in the constructor and
 * reused for every item by resetting their bounds before each draw. onDraw walks the visible
 * adapter positions through the layout manager and skips items without a border bean, so spacing
 * and drawing both follow the same adapter data.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.adapter.MenuList2Adapter;
import com.tuyasmart.stencil.bean.BorderBean;

public class BorderDecoration extends RecyclerView.ItemDecoration {
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Drawable thinMiddleDivider;
    private final Drawable middleDivider;
    private final int mode;
    private final MenuList2Adapter adapter;
    /**
     * Left indent for the thin divider only, derived from 15 through dip2px against the
     * application context; the full middle divider spans the whole item width.
     */
    private int leftInset = TyCommonUtil.dip2px(TuyaSdk.getApplication(), 15);
    private int rightInset = 0;

    public BorderDecoration(RecyclerView recyclerView, LinearLayoutManager layoutManager, MenuList2Adapter adapter) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        // The layout direction is read once here, so onDraw compares against this captured value;
        // 0 is the left-to-right layout direction.
        this.mode = this.recyclerView.getLayoutManager().getLayoutDirection();
        this.adapter = adapter;
        thinMiddleDivider = DrawableUtils.getDrawable(TuyaSdk.getApplication(),
                MenuResources.DrawableIds.menu_list_thin_middle);
        middleDivider = DrawableUtils.getDrawable(TuyaSdk.getApplication(),
                AppResources9.DrawableIds.personal_recycler_menu_decoration);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = recyclerView.getChildAdapterPosition(view);
        // A view no longer bound to a position (NO_POSITION is -1) gets no spacing.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        BorderBean borderBean = adapter.getItem(position).getBorderBean();
        if (borderBean == null) {
            // 没有边框时不留间距
            outRect.set(0, 0, 0, 0);
        } else if (borderBean.isMiddle()) {
            // The middle case is tested before thin-middle here; a bean with neither flag leaves
            // outRect as it was passed in.
            outRect.set(0, 0, 0, middleDivider.getIntrinsicHeight());
        } else if (borderBean.isThinMiddle()) {
            outRect.set(0, 0, 0, thinMiddleDivider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // One adapter position is visited per attached child, starting at the first visible one:
        // with first visible 3 and 5 children, positions 3 to 7 are visited. With no children,
        // count is 0 and nothing is drawn.
        int start = layoutManager.findFirstVisibleItemPosition();
        int count = layoutManager.getChildCount();

        for (int i = 0; i < count; i++) {
            View itemView = recyclerView.getLayoutManager().findViewByPosition(start + i);
            // findViewByPosition gives null for a position that has no laid-out view, and that
            // position is skipped.
            if (itemView == null) {
                continue;
            }
            // 仅在布局管理器返回模式 0 时绘制
            if (mode == 0) {
                BorderBean borderBean = adapter.getItem(start + i).getBorderBean();
                if (borderBean == null) {
                    continue;
                }
                if (borderBean.isThinMiddle()) {
                    drawThinMiddleDivider(c, itemView);
                } else if (borderBean.isMiddle()) {
                    drawMiddleDivider(c, itemView);
                }
            }
        }
    }

    /**
     * 绘制中部分割线
     */
    private void drawMiddleDivider(Canvas c, View itemView) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The strip starts just below the item's bottom margin and is as tall as the drawable's
        // intrinsic height, which matches the space reserved in getItemOffsets.
        middleDivider.setBounds(itemView.getLeft(), itemView.getBottom() + params.bottomMargin, itemView.getRight(),
                itemView.getBottom() + params.bottomMargin + middleDivider.getIntrinsicHeight());
        drawDivider(c, middleDivider);
    }

    /**
     * 绘制中部薄分割线
     */
    private void drawThinMiddleDivider(Canvas c, View itemView) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // This is the same vertical strip as the middle divider but inset horizontally: an item
        // spanning 0 to 1080 with leftInset 45 and rightInset 0 gives a divider from 45 to 1080.
        thinMiddleDivider.setBounds(itemView.getLeft() + leftInset, itemView.getBottom() + params.bottomMargin, itemView.getRight() - rightInset,
                itemView.getBottom() + params.bottomMargin + thinMiddleDivider.getIntrinsicHeight());
        drawDivider(c, thinMiddleDivider);
    }

    private void drawDivider(Canvas c, Drawable divider) {
        divider.draw(c);
    }
}
