/*
 * Shows a flat list of GrideData rows in a RecyclerView, where each row is either a header or a
 * clickable category item, based on the row's own view type. View type 0 creates and binds a title
 * holder that shows the row's title. Any other type creates an item holder filled from the row's
 * CategoryLevelThirdBean. Clicking an item first stores the bean in ActivatorStore and tags the
 * view with tracking data. It then passes the bean to the callback, together with the product id,
 * or with the category when the id is empty.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.deviceconfig.base.bean.GrideData;
import com.tuya.smart.deviceconfig.base.interfaces.IHandClickCallBack;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The adapter keeps the caller's list reference, so positions and getItemCount follow that
     * list as the caller changes it.
     */
    private List<GrideData> items;
    private IHandClickCallBack callback;

    public CategoryListAdapter(Context context, List<GrideData> items, IHandClickCallBack callback) {
        this.context = context;
        this.items = items;
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only type 0 gets the header layout; every other value gets the item layout, so
        // onBindViewHolder must use the same 0 test for its casts to match.
        if (viewType == 0) {
            // A null parent means the inflated root's layout attributes are not resolved against
            // the RecyclerView.
            TitleViewHolder titleViewHolder = new TitleViewHolder(LayoutInflater.from(context).inflate(AppResource.Layout.config_hand_right, null));
            return titleViewHolder;
        }
        ItemViewHolder itemViewHolder = new ItemViewHolder(LayoutInflater.from(context).inflate(AppResource.Layout.config_item_hand_right, null));
        return itemViewHolder;

    }

    @Override
    public int getItemViewType(int position) {
        // The row's own type drives both onCreateViewHolder and onBindViewHolder, so one row
        // always maps to one holder kind.
        return items.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GrideData dats = items.get(position);
        // Mirrors the 0 test in onCreateViewHolder, so the cast below matches the holder that was
        // created for this type.
        if (dats.getViewType() == 0) {
            ((TitleViewHolder) holder).titleView.setText(dats.getTitle());
        } else {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            CategoryLevelThirdBean bean = dats.getCategoryLevelThirdBean();
            // With a null bean, the recycled holder keeps its previous name, description and icon,
            // and the click handler below does nothing.
            if (bean != null) {
                itemHolder.nameView.setText(bean.getName());
                // A non-empty description is wrapped in parentheses, so "fast" shows as "(fast)";
                // a null or empty one clears the text so a recycled row does not show old text.
                if (TextUtils.isEmpty(bean.getActivatorDes()))
                    itemHolder.descView.setText("");
                else
                    itemHolder.descView.setText("(" + bean.getActivatorDes() + ")");

                if (!TextUtils.isEmpty(bean.getIcon())) {
                    Uri uri = Uri.parse(bean.getIcon());
                    itemHolder.iconView.setImageURI(uri);

                } else {
                    // An empty icon value still sets a URI, built from an empty string, instead of
                    // leaving the previous row's URI untouched.
                    itemHolder.iconView.setImageURI(Uri.parse(""));
                }
            }
            holder.itemView.setContentDescription(context.getString(AppResource.StringRes.auto_test_catalog_mode2_list));

            // A new listener is set on every bind and replaces the old one. It captures this
            // bind's bean and holder.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tracker call comes before any early return, so it runs even when no
                    // callback follows.
                    ViewTrackerAgent.onClick(v);
                    if (bean != null) {
                        // Tracking runs before the id check, so the bean is stored and the view
                        // tagged even when both ids are empty and the callback is skipped.
                        trackCategoryClick(holder.itemView, bean);
                        String pid = bean.getPid();
                        // 1: product id, 0: category
                        int type = 1;
                        // Falls back to the category: pid "" with category "abc" gives type 0 and
                        // "abc"; a non-empty pid gives type 1 and that pid.
                        if (TextUtils.isEmpty(pid)) {
                            pid = bean.getCategory();
                            type = 0;
                        }
                        // When both pid and category are empty, nothing is dispatched.
                        if (TextUtils.isEmpty(pid)) {
                            return;
                        }
                        callback.onItemClick(bean, type, pid);
                    }
                }
            });
        }
    }

    /**
     * Stores the bean as ActivatorStore's current category. It then attaches a one-entry map keyed
     * "category" to the view under the tracking tag id and logs that map at debug level.
     */
    private void trackCategoryClick(View view, CategoryLevelThirdBean bean) {
        ActivatorStore.setCategoryBean(bean);
        Map<String, Object> autoTrackData = new HashMap<>();
        autoTrackData.put("category", bean.getCategory());
        L.d("autoTrackData", autoTrackData.toString());
        view.setTag(AppResource.Id.network_config_track_business, autoTrackData);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    public class TitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public TitleViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(AppResource.Id.tv_config_type_name_text);
        }

    }

    /**
     * Looks up the three views once at creation, so every later bind reuses them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;
        private TextView nameView;
        private TextView descView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(AppResource.Id.config_right_item_img);
            nameView = (TextView) itemView.findViewById(AppResource.Id.tv_config_right_item);
            descView = (TextView) itemView.findViewById(AppResource.Id.tv_config_right_item_category);

        }
    }

}
