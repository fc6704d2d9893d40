/*
 * Shows each home list entry that is a HomeItemUIBean as a card with an icon, name, room, sensor
 * status, BLE marker, a function icon and a switch icon, and routes taps on those views to the
 * presenter. Creating a holder wires one shared click listener to the card, function icon and
 * switch icon. Binding first stores the bean as the tag of those views, then fills the content,
 * then calls the inherited bindItem. The listener later reads the bean back from the tag of the
 * tapped view. The width limit for the name is computed once for all holders from the screen
 * width.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.homepage.device.list.widget.SensorStatusView;
import com.tuya.smart.homepage.view.bean.BleOnlineStatus;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.IHomeUIItem;

import java.util.List;

public class DeviceMultiItemDelegate extends BaseItemDelegate {
    /**
     * One listener serves every holder, and it learns which entry was tapped only from the tapped
     * view's tag, so bindTags must have run on that view first. A card tap goes to onItemClick, a
     * function icon tap sends the bean's device UI list to onClientDpsClick, and a switch icon tap
     * goes to onItemSettingClick. Each call is skipped while presenter is null, and views with any
     * other id get only the tracking call.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ViewTrackerAgent.onClick(v);
            HomeItemUIBean itemUIBean = (HomeItemUIBean) v.getTag();
            if (v.getId() == R.id.cv_multi_item) {
                if (presenter != null) {
                    presenter.onItemClick(itemUIBean);
                }
            } else if (v.getId() == R.id.iv_func_icon) {
                if (presenter != null) {
                    presenter.onClientDpsClick(itemUIBean.getDeviceUiBeanList());
                }
            } else if (v.getId() == R.id.iv_dev_switch) {
                if (presenter != null) {
                    presenter.onItemSettingClick(itemUIBean);
                }
            }
        }
    };

    public DeviceMultiItemDelegate(LayoutInflater inflater, Context context) {
        super(inflater, context);
    }

    @Override
    protected boolean isForViewType(List<IHomeUIItem> item, int position) {
        // The position must be within the list's bounds.
        return isDeviceItem(item, position);
    }

    /**
     * Returns true for a HomeItemUIBean or any subclass of it, and false for any other
     * IHomeUIItem.
     */
    protected boolean isDeviceItem(List<IHomeUIItem> items, int position) {
        IHomeUIItem item = items.get(position);
        return item instanceof HomeItemUIBean;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing false for attachToRoot leaves adding the view to the RecyclerView, while parent
        // still supplies the layout params.
        View itemView = inflater.inflate(R.layout.homepage_classic_item_dev_mult, parent, false);
        DevMultiViewHolder viewHolder = new DevMultiViewHolder(itemView);
        // Listeners are set once when the holder is created, not on each bind, because the clicked
        // bean comes from the tag and not from the listener.
        ViewClickUtils.setClickListener(viewHolder.funcIconView, clickListener);
        ViewClickUtils.setClickListener(viewHolder.cardView, clickListener);
        ViewClickUtils.setClickListener(viewHolder.switchView, clickListener);
        itemView.setOnLongClickListener(longClickListener);
        return viewHolder;
    }

    @Override
    protected void onBindViewHolder(List<IHomeUIItem> item, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        bindDeviceItem(item, position, holder, payloads);
    }

    /**
     * Both casts assume the holder came from onCreateViewHolder and the entry passed
     * isForViewType. Payloads are ignored, so a partial update rebinds the whole card.
     */
    protected void bindDeviceItem(List<IHomeUIItem> items, int position, RecyclerView.ViewHolder holder, List<Object> payloads) {
        DevMultiViewHolder devViewHolder = (DevMultiViewHolder) holder;
        devViewHolder.bind((HomeItemUIBean) items.get(position));
    }

    static final class DevMultiViewHolder extends HomeItemViewHolder {
        /**
         * These are static, so every holder shares them.
         */
        private static int itemWidth;
        private static int textWidthOffset;
        static {
            // A static block runs once, when the class first loads. The values are not recomputed
            // later, even if the screen width changes.
            Resources resources = AppServices.getApplication().getResources();
            int screenWidth = DensityUtils3.getScreenWidth(AppServices.getApplication());
            int horizontalSpace = resources.getDimensionPixelOffset(R.dimen.dp_30);
            int spaceWidth = resources.getDimensionPixelOffset(R.dimen.dp_4);
            // Half of the screen width, less the dp_30 and dp_4 dimensions. With a screen width of
            // 1080 px and dimensions of 90 and 12 px, the result is (1080 - 90 - 12) / 2 = 489 px.
            DevMultiViewHolder.itemWidth = (screenWidth - horizontalSpace - spaceWidth) / 2;

            // This offset is subtracted from itemWidth to get the widest the name text may grow.
            DevMultiViewHolder.textWidthOffset = resources.getDimensionPixelOffset(R.dimen.dp_28);
        }

        private CardView cardView;
        private ImageView funcIconView;
        private ImageView switchView;
        private ImageView iconView;
        private TextView nameView;
        private TextView roomView;
        private final View contentView;
        private SensorStatusView sensorStatusView;
        private ImageView bleStatusView;

        private DevMultiViewHolder(View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.cl_item);
            nameView = itemView.findViewById(R.id.tv_dev_name);
            roomView = itemView.findViewById(R.id.tv_dev_room);
            iconView = itemView.findViewById(R.id.iv_dev_icon);

            funcIconView = itemView.findViewById(R.id.iv_func_icon);
            // The tint is set once per holder from the palette's primary color. SRC_IN replaces
            // the icon's colors with the tint and keeps its alpha.
            ImageTintUtils.setImageTintList(funcIconView, ColorStateList.valueOf(ThemeColors.palette.getMainColors().getPrimary()));
            ImageTintUtils.setImageTintMode(funcIconView, PorterDuff.Mode.SRC_IN);

            switchView = itemView.findViewById(R.id.iv_dev_switch);

            sensorStatusView = itemView.findViewById(R.id.sensor_dev_status);

            cardView = itemView.findViewById(R.id.cv_multi_item);

            bleStatusView = itemView.findViewById(R.id.iv_ble_online_status);
        }

        private void bindContent(HomeItemUIBean item) {
            Context context = cardView.getContext();

            // A null URL shows the bundled default icon. Any other value is parsed as a Uri.
            if (item.getIconUrl() == null) {
                iconView.setImageResource(R.drawable.homepage_dev_default_icon);
            } else {
                Uri uri = Uri.parse(item.getIconUrl());
                iconView.setImageURI(uri);
            }

            // 组内家庭区域房间
            if (TextUtils.isEmpty(item.getRoomBelong())) {
                ViewClickUtils.hide(roomView);
            } else {
                ViewClickUtils.show(roomView);
                roomView.setText(item.getRoomBelong());
            }
            nameView.setText(item.getTitle());
            // With the example above and an offset of 84 px, the name is capped at 489 - 84 = 405
            // px.
            nameView.setMaxWidth(itemWidth - textWidthOffset);

            // The group marker goes in the third slot of the four-entry array only when
            // item.isGroup(). Otherwise that slot is null, so a recycled card that last showed a
            // group loses the marker.
            Drawable drawable = ResourceUtils.getDrawable(itemView.getContext(), R.drawable.device_list_item_group_ic);
            if (drawable != null) {
                int textColorRes = ThemeColors.palette.getMainColors().getPrimary();
                CompoundDrawableTint.applyDrawableTints(nameView,
                        new Drawable[]{null, null, item.isGroup() ? drawable : null, null},
                        ColorStateList.valueOf(textColorRes));
            }

            // The device counts as online only when both conditions hold. For example, BLE_ONLINE
            // with isOnline() false gives offline, and BLE_OFFLINE gives offline whatever
            // isOnline() returns.
            boolean isDevOnline = item.getBleOnlineStatus() != BleOnlineStatus.BLE_OFFLINE && item.isOnline();

            sensorStatusView.setStatus(item.getMonitorUIBean(), item.getSensorUIBeanList(),
                    item.getSwitchStatus(), isDevOnline, item.isUpdating());

            // INVISIBLE hides the BLE marker. Every other status shows it, with only its opacity
            // telling the statuses apart.
            if (item.getBleOnlineStatus() == BleOnlineStatus.INVISIBLE) {
                bleStatusView.setVisibility(View.GONE);
            } else {
                bleStatusView.setVisibility(View.VISIBLE);
                //蓝牙标记
                int iconId = ThemeColors.palette.isRectangleTagStyle() ? R.drawable.device_list_item_dev_tag_bluetooth_rectangle : R.drawable.device_list_item_dev_tag_bluetooth;
                bleStatusView.setImageResource(iconId);

                // BLE_ONLINE makes the image fully opaque at 255. Any other visible status,
                // BLE_OFFLINE included, gets 51, about 20% opacity. The alpha is set only when it
                // differs from the current value.
                if (item.getBleOnlineStatus() == BleOnlineStatus.BLE_ONLINE) {
                    if (bleStatusView.getImageAlpha() != 255) {
                        bleStatusView.setImageAlpha(255);
                    }
                } else {
                    if (bleStatusView.getImageAlpha() != 51) {
                        bleStatusView.setImageAlpha(51);
                    }
                }
            }

            // The shadow is applied again on every bind, from theme color and dimension resources
            // looked up through the card's context.
            ShadowDrawable3.applyShadow(cardView,
                    ResourceUtils.getColor(context, R.color.ty_theme_color_b3),
                    context.getResources().getDimensionPixelOffset(R.dimen.ty_theme_dimen_c3_3),
                    ResourceUtils.getColor(context, R.color.dev_card_shadow),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_4),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_0),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_1));
        }

        @Override
        public void showNormal(HomeItemUIBean item) {
            // Resets the full opacity that showUnavailable may have halved on this recycled card.
            // The function icon needs sub-items and a status other than BLE_OFFLINE.
            cardView.setAlpha(1.0f);
            if (item.hasSubItems() && item.getBleOnlineStatus() != BleOnlineStatus.BLE_OFFLINE) {
                ViewClickUtils.show(funcIconView);
            } else {
                ViewClickUtils.hide(funcIconView);
            }
            // The switch icon needs both DeviceSwitchChecker approval and a status other than
            // BLE_OFFLINE.
            if (DeviceSwitchChecker.isSwitchable(item) && (item.getBleOnlineStatus() != BleOnlineStatus.BLE_OFFLINE)) {
                ViewClickUtils.show(switchView);

                // Only a switch status of exactly 1 counts as on. Every other value draws the off
                // background and the off tint.
                boolean isOn = item.getSwitchStatus() == 1;

                int switchBgResId = isOn ? R.drawable.device_list_item_dev_switch_bg_on : R.drawable.device_list_item_dev_switch_bg_off;
                switchView.setBackgroundResource(switchBgResId);

                int textColor;
                Context context = itemView.getContext();
                if(isOn){
                    int mainTextColor = ResourceUtils.getColor(context, R.color.ty_theme_color_m3_n1);
                    textColor = mainTextColor;

                }else{
                    int offColor = ResourceUtils.getColor(context, R.color.ty_theme_color_b3_n3);
                    textColor = offColor;
                }
                switchView.setImageResource(R.drawable.device_list_item_dev_switch_gridstyle);
                // The tint color follows the on/off state, and SRC_IN keeps the icon's shape while
                // replacing its color.
                ImageTintUtils.setImageTintList(switchView, ColorStateList.valueOf(textColor));
                ImageTintUtils.setImageTintMode(switchView, PorterDuff.Mode.SRC_IN);

            } else {
                ViewClickUtils.hide(switchView);
            }
        }

        @Override
        public void showUnavailable() {
            // Dims the card to half opacity and hides both action icons. The card itself keeps its
            // listener.
            cardView.setAlpha(0.5f);
            ViewClickUtils.hide(switchView);
            ViewClickUtils.hide(funcIconView);
        }

        private void bindTags(HomeItemUIBean item) {
            // The card, switch icon and function icon are the views that carry the shared click
            // listener. contentView is tagged as well.
            cardView.setTag(item);

            switchView.setTag(item);

            funcIconView.setTag(item);

            contentView.setTag(item);
        }

        public void bind(HomeItemUIBean item) {
            // Tags come first, so a click always reads the current bean. The padding choice comes
            // last, because it reads the visibility that bindContent and bindItem have just left
            // on the room view and function icon.
            bindTags(item);
            bindContent(item);
            bindItem(item);
            // Larger top padding for the name when neither the function icon nor the room is shown
            if (funcIconView.getVisibility() != View.VISIBLE && roomView.getVisibility() != View.VISIBLE) {
                // setPadding also resets the left, right and bottom padding to zero on every bind.
                nameView.setPadding(0, nameView.getResources().getDimensionPixelOffset(R.dimen.dp_18), 0, 0);
            } else {
                nameView.setPadding(0, nameView.getResources().getDimensionPixelOffset(R.dimen.dp_8), 0, 0);
            }
        }

    }
}
