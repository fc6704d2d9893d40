/*
 * Wraps a PopupWindow holding a vertical RecyclerView of function entries backed by FuncAdapter.
 * Item taps go straight to the listener passed in. The content view is inflated once in the
 * constructor, while the PopupWindow is created on the first show and reused after that. Callers
 * set the checked index first. show then pushes the style into the adapter and refreshes every
 * row.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.homepage.view.bean.Style;

/**
 * 下拉弹框
 */
public final class FuncPopupWindow {
    /**
     * 下拉弹框
     */
    private PopupWindow popupWindow;

    /**
     * 弹框的view
     */
    private View contentView;

    private FuncAdapter funcAdapter;

    public FuncPopupWindow(Context context, View.OnClickListener itemClickListener) {
        funcAdapter = new FuncAdapter(context, itemClickListener);

        // Inflating with a null parent drops the root's XML layout params. The popup sizes this
        // view with WRAP_CONTENT instead.
        contentView = LayoutInflater.from(context).inflate(R.layout.homepage_pop_window_func, null);
        FrameLayout frameLayout = (FrameLayout) contentView.findViewById(R.id.rclv_container);
        // Tints the list container's background with the palette tint color. SRC_IN keeps the
        // background's shape and alpha.
        applyTint(frameLayout, ThemeColors.palette.getTintColor());
        RecyclerView recyclerView = contentView.findViewById(R.id.recycler_func);
        recyclerView.addItemDecoration(new ListDividerDecoration());
        recyclerView.setAdapter(funcAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
    }

    private void applyTint(View view, int tintColor) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(tintColor));
        ViewCompat.setBackgroundTintMode(view, PorterDuff.Mode.SRC_IN);
    }

    public void setCheckedIndex(int index) {
        if (funcAdapter != null) {
            funcAdapter.updateItems(index);
        }
    }

    public void show(View anchor, Style style) {
        if (null == popupWindow) {
            // The fourth argument makes the popup focusable. It is created only once and then
            // reused.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // A ColorDrawable built with no color is transparent. A new one is set on every show.
        ColorDrawable colorDrawable = new ColorDrawable();
        popupWindow.setBackgroundDrawable(colorDrawable);
        int offset = anchor.getResources().getDimensionPixelOffset(R.dimen.dp_12);
        // The negative y offset lifts the popup by the dp_12 dimension, so it overlaps the
        // anchor's lower edge.
        popupWindow.showAsDropDown(anchor, 0, -offset);
        // The style is applied after the popup is shown, and notifyDataSetChanged rebinds all rows
        // to reflect it.
        funcAdapter.setStyle(style);
        funcAdapter.notifyDataSetChanged();
    }

    public void dismiss() {
        // Does nothing before the first show has created the popup.
        if (null != popupWindow) {
            popupWindow.dismiss();
        }
    }
}
