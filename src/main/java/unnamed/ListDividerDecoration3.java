/*
 * Draws a half-dp bar in the theme's divider color under each visible child of a RecyclerView.
 * getItemOffsets reserves that height only below the item at adapter position 0, while onDraw
 * paints a bar under every attached child. onDraw runs before the children are drawn, so the bars
 * sit behind item content.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * description 自定义基础的Decoration
 * 使用ItemDecoration 可以直接给Item 加偏移量，调用drawXXX 在偏移的空间绘制内容装饰。
 */

public class ListDividerDecoration3 extends RecyclerView.ItemDecoration {

    /**
     * Computed once when the class loads, from the application context, so the application must be
     * available before the first instance is made.
     */
    private static final int dividerHeight = DensityUtils.dpToPx(AppServices.getApplication(), 0.5f);
    private Paint dividerPaint = new Paint();

    public ListDividerDecoration3(){
        dividerPaint.setColor(ThemeColors.ThemeColorPalette.getDividerStyle().getColor());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Adapter position is -1 for a view whose item is being removed, so only a real first item
        // gets the bottom space.
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition == 0) {
            outRect.set(0, 0, 0, dividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int paddingLeft = parent.getPaddingLeft();
            // The bottom margin and current translationY are added so the bar follows an item
            // while it animates.
            int dividerTop = child.getBottom() + params.bottomMargin + Math.round(ViewCompat.getTranslationY(child));
            int dividerBottom = dividerTop + dividerHeight;
            c.drawRect(paddingLeft, dividerTop, parent.getWidth() - parent.getPaddingRight(), dividerBottom, dividerPaint);
        }
    }
}
