/*
 * Fills a small popup menu list in which every row shares one click listener and carries its menu
 * id as the view tag. setItems either copies a caller's list of MenuItem entries or, given null,
 * builds default entries from two parallel resource arrays. createHolder attaches the listener
 * once per created row. bindHolder passes the current Style to MenuViewHolder.bind, which fills
 * the title and tinted icon only in the TYPE_FEW style.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.scene.logs.bean.Style;

import java.util.ArrayList;
import java.util.List;

public class FuncMenuAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    /**
     * Parallel to menuIcons: index i of both arrays describes the same default entry. The default
     * builder reads menuIcons at each index of menuTitles, so both arrays must keep the same
     * length.
     */
    private static int[] menuTitles = {R.string.ty_scene_menu_manage, R.string.ty_scene_menu_log};
    private static int[] menuIcons = {R.drawable.scene_manager, R.drawable.scene_log};
    private Style style = Style.TYPE_FEW;
    private View.OnClickListener itemClickListener;
    private List<MenuItem> items;

    public FuncMenuAdapter(Context context, View.OnClickListener listener) {
        inflater = LayoutInflater.from(context);
        itemClickListener = listener;
        items = new ArrayList<>();
    }

    public void setItems(List<MenuItem> items) {
        this.items.clear();
        if (items == null) {
            // Default entries take their array index as id, so the manage entry gets 0 and the log
            // entry gets 1.
            for (int i = 0; i < menuTitles.length; i++) {
                MenuItem item = new MenuItem();
                item.id = i;
                item.titleRes = menuTitles[i];
                item.iconRes = menuIcons[i];
                this.items.add(item);
            }
        } else {
            this.items.addAll(items);
        }
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_func_title);
            iconView = itemView.findViewById(R.id.iv_func_icon);
        }

        public void bind(MenuItem item, Style style) {
            if (item == null) {
                return;
            }
            // The tag is set for every style, so the shared click listener can read item.id from
            // the clicked view with getTag.
            itemView.setTag(item.id);
            // Outside TYPE_FEW the title and icon are left as they were. The icon is drawn as a
            // background and tinted with SRC_IN, so its shape takes the current theme's icon tint
            // colour.
            if(style == Style.TYPE_FEW){
                titleView.setText(item.titleRes);
                iconView.setBackgroundResource(item.iconRes);
                ViewCompat.setBackgroundTintList(iconView, ColorStateList.valueOf(ThemeManager.ColorResolver.getCurrentTheme().getIconTintColor()));
                ViewCompat.setBackgroundTintMode(iconView, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    public MenuViewHolder createHolder(ViewGroup parent, int viewType) {
        MenuViewHolder viewHolder = new MenuViewHolder(inflater.inflate(R.layout.scene_item_pop_window_func, parent, false));
        // With a null listener the rows get no click handler at all.
        if(itemClickListener != null){
            viewHolder.itemView.setOnClickListener(itemClickListener);
        }
        return viewHolder;
    }

    public void bindHolder(MenuViewHolder holder, int position) {
        if (items == null) {
            return;
        }
        holder.bind(items.get(position), style);
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((MenuViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    /**
     * Affects only rows bound afterwards; rows already bound keep their look until they are
     * rebound.
     */
    public void setStyle(Style style) {
        this.style = style;
    }

    public static class MenuItem {
        public int id;
        public int titleRes;
        public int iconRes;
    }

}
