/*
 * Puts the same divider below every menu item. getItemOffsets reserves a bottom strip equal to the
 * drawable's intrinsic height, and onDraw paints the drawable across the item's full width in that
 * strip. The layout direction is captured once in the constructor and checked on every draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.sdk.TuyaSdk;

public class MenuDividerDecoration extends RecyclerView.ItemDecoration {
    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final Drawable menuDivider;
    private final int mode;

    public MenuDividerDecoration(RecyclerView recyclerView, LinearLayoutManager layoutManager) {
        this.recyclerView = recyclerView;
        this.layoutManager = layoutManager;
        this.mode = this.recyclerView.getLayoutManager().getLayoutDirection();
        menuDivider = DrawableUtils.getDrawable(TuyaSdk.getApplication(),
                AppResources9.DrawableIds.personal_recycler_menu_decoration);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Unlike BorderDecoration, this reserves space for every item, including the last one.
        outRect.set(0, 0, 0, menuDivider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);

        // One adapter position is visited per attached child, starting at the first visible one;
        // positions without a view are skipped, and an empty list has no children, so nothing is
        // drawn.
        int start = layoutManager.findFirstVisibleItemPosition();
        int count = layoutManager.getChildCount();

        for (int i = 0; i < count; i++) {
            View itemView = recyclerView.getLayoutManager().findViewByPosition(start + i);
            if (itemView == null) {
                continue;
            }
            // dividers are only drawn while the layout manager reports mode 0
            if (mode == 0) {
                drawDividerBelow(c, itemView);
            }
        }
    }

    private void drawDividerBelow(Canvas c, View itemView) {
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        // The top of the strip is the item's bottom plus its bottom margin, so the divider sits in
        // the space that getItemOffsets added.
        menuDivider.setBounds(itemView.getLeft(), itemView.getBottom() + params.bottomMargin, itemView.getRight(),
                itemView.getBottom() + params.bottomMargin + menuDivider.getIntrinsicHeight());
        drawDivider(c, menuDivider);
    }

    private void drawDivider(Canvas c, Drawable divider) {
        divider.draw(c);
    }
}
