/*
 * Lists the function menu entries: sort, device management and room management, each with a title
 * and an icon in two variants. updateItems rebuilds the entries from static parallel arrays when
 * the sort type changes. bind picks the grid or list variant from the current style. All rows
 * share one click listener, which can tell entries apart by the index stored in the view tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.homepage.view.bean.Style;

import java.util.ArrayList;
import java.util.List;

public class FuncAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * 三宫格条目
     */
    private static int[] funcTitles = {
            R.string.sl_homepage_grid_sort, // 宫格条目排序
            R.string.homepage_device_management_title, // 设备管理
            R.string.sl_homepage_room_manager // 房间管理
    };
    /**
     * Read by index together with funcTitles in updateItems, so all four arrays must keep the same
     * length and order.
     */
    private static int[] funcIcons = {
            R.drawable.home_device_grid_icon, // 宫格条目排序
            R.drawable.homepage_client_order, // 设备管理
            R.drawable.homepage_room_manager // 房间管理
    };
    /**
     * 两栏条目
     */
    private static int[] listTitles = {
            R.string.sl_homepage_list_sort, // 两栏条目排序
            R.string.homepage_device_management_title, // 设备管理
            R.string.sl_homepage_room_manager // 房间管理
    };

    private static int[] listIcons = {
            R.drawable.home_device_list_icon, // 两栏条目排序
            R.drawable.homepage_client_order, // 设备管理
            R.drawable.homepage_room_manager // 房间管理
    };

    private LayoutInflater inflater;
    private List<FuncItem> items;

    private Style style = Style.TYPE_FEW;
    /**
     * Starts at -999, so the first updateItems call with any other value builds the entries. Until
     * then the adapter is empty.
     */
    private int sortType = -999;

    private View.OnClickListener clickListener;

    public FuncAdapter(Context context, View.OnClickListener clickListener) {
        this.inflater = LayoutInflater.from(context);
        this.clickListener = clickListener;
        this.context = context;
        this.items = new ArrayList<>();
    }

    public void updateItems(int sortType) {
        // The same sort type causes no rebuild. This method does not call notifyDataSetChanged, so
        // callers must refresh the list after a change.
        if (this.sortType != sortType) {
            this.sortType = sortType;
            if (items == null) {
                items = new ArrayList<>();
            }
            items.clear();
            for (int i = 0; i < funcTitles.length; i++) {
                if (this.sortType == -1 && i == 1) {// -1 时不显示设备管理栏
                    continue;
                }
                FuncItem item = new FuncItem();
                // position keeps the array index, not the row index. With sortType -1 the entries
                // are [0, 2], so row 1 holds room management.
                item.position = i;
                item.titleRes = funcTitles[i];
                item.listTitleRes = listTitles[i];
                item.iconRes = funcIcons[i];
                item.listIconRes = listIcons[i];
                items.add(item);
            }
        }
    }

    public void setStyle(Style style) {
        // Takes effect at the next bind; nothing is refreshed here.
        this.style = style;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFuncViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFuncViewHolder((FuncViewHolder) holder, position);
    }

    public FuncViewHolder createFuncViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the row gets the RecyclerView's layout params and the
        // RecyclerView adds it itself.
        FuncViewHolder holder = new FuncViewHolder(inflater.inflate(R.layout.homepage_item_pop_window_func, parent, false));
        if (clickListener != null) {
            // One listener serves every row and can read the index set as the tag in bind.
            holder.itemView.setOnClickListener(clickListener);
        }
        return holder;
    }

    public void bindFuncViewHolder(FuncViewHolder holder, int position) {
        if (items == null) {
            return;
        }
        FuncItem item = items.get(position);
        holder.bind(item, style);
        // The sort entry gets no content description here.
        if (item.position == 1) { // 设备管理
            holder.itemView.setContentDescription(context.getString(R.string.auto_test_homepage_devicesort));
        } else if (item.position == 2) { // 房间管理
            holder.itemView.setContentDescription(context.getString(R.string.auto_test_homepage_roommanage));
        }
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    static class FuncItem {
        public int position; // 0 排序 1 设备管理 2 房间管理
        public int titleRes;
        public int listTitleRes;
        public int iconRes;
        public int listIconRes;
    }

    static class FuncViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ImageView iconView;

        public FuncViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_func_title);
            iconView = (ImageView) itemView.findViewById(R.id.iv_func_icon);
        }

        public void bind(FuncItem item, Style style) {
            if (item == null) {
                return;
            }
            // The tag is the array index, so the click handler sees 0, 1 or 2 whatever the row's
            // place in the list.
            itemView.setTag(item.position);
            // TYPE_FEW uses the grid title and icon; every other style uses the list pair.
            if (style == Style.TYPE_FEW) {
                titleView.setText(item.titleRes);
                iconView.setImageResource(item.iconRes);
            } else {
                titleView.setText(item.listTitleRes);
                iconView.setImageResource(item.listIconRes);
            }
        }
    }
}
