/*
 * Shows a menu of FuncMenuAdapter items in a PopupWindow anchored under a view. The constructor
 * inflates the content, tints its background with the theme background color, and sets up a
 * vertical RecyclerView with the divider decoration. setItems feeds the adapter. show creates the
 * window on first use, opens it and passes the current Style to the adapter. The same content view
 * and adapter are reused for each show.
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

import com.tuya.smart.scene.logs.bean.Style;

import java.util.List;

/**
 * description 功能弹窗
 */

public final class ScenePopupMenu {

    private PopupWindow popupWindow;
    private View contentView;
    private FuncMenuAdapter adapter;

    public ScenePopupMenu(Context context, View.OnClickListener listener) {
        adapter = new FuncMenuAdapter(context, listener);
        // Inflated with a null root, since the popup window hosts it rather than a parent view.
        contentView = LayoutInflater.from(context).inflate(SceneR.layout.scene_pop_window_func, null);
        FrameLayout frameLayout = contentView.findViewById(SceneR.id.fl_popup_bg);
        ViewCompat.setBackgroundTintList(frameLayout, ColorStateList.valueOf(ThemeColors.ThemeColorPalette.getBackgroundColor()));
        // SRC_IN keeps the background's shape and alpha and replaces its color with the tint.
        ViewCompat.setBackgroundTintMode(frameLayout, PorterDuff.Mode.SRC_IN);
        RecyclerView recyclerView = contentView.findViewById(SceneR.id.rv_func);
        recyclerView.addItemDecoration(new ListDividerDecoration3());
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
    }

    public void setItems(List<FuncMenuAdapter.MenuItem> items) {
        if (adapter != null) {
            adapter.setItems(items);
        }
    }
    /**
     * 展示弹窗
     */
    public void show(View parent, Style currentStyle) {
        if (popupWindow == null) {
            // The last argument makes the window focusable, so it takes input focus and the back
            // key closes it.
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        //设置背景 才能点击空白处取消
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The negative y offset of dp_12 moves the popup up, so it overlaps the anchor's bottom
        // edge.
        popupWindow.showAsDropDown(parent, 0, -parent.getResources().getDimensionPixelOffset(SceneR.dimen.dp_12));
        // The style is set after the window opens, and notifyDataSetChanged makes every row rebind
        // with it.
        adapter.setStyle(currentStyle);
        adapter.notifyDataSetChanged();
    }
    /**
     * 关闭弹窗
     */
    public void dismiss(){
        // Does nothing if show has never created the window.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

}
