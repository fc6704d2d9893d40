/*
 * List adapter for group-member devices that hands each row to DeviceViewHolder. The holder sets
 * the icon from the device's URL or a default drawable. It shows the name either with a home and
 * room line or as a single fallback name, and it draws a selection dot that reflects the checked
 * state. Offline ZigBee sub-devices hide the dot and show an offline label instead.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.panel.group.bean.GroupDeviceDetailBean;

import java.util.List;

//设备列表适配器
public class GroupDeviceListAdapter extends ItemListAdapter<GroupDeviceDetailBean> {

    public GroupDeviceListAdapter(Context context, int layoutRes, List<GroupDeviceDetailBean> items) {
        super(context, layoutRes, items);
    }

    @Override
    protected BaseViewHolder createViewHolder(View convertView) {
        return new DeviceViewHolder(convertView);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, GroupDeviceDetailBean item) {
        // The bean goes straight to the holder, which sets the visibility of every view it uses so
        // a recycled row keeps no stale state.
        holder.bind(item);
    }

    public static class DeviceViewHolder extends BaseViewHolder<GroupDeviceDetailBean> {
        private ImageView iconDotView;
        private SimpleDraweeView iconView;
        final TextView nameView;
        final TextView roomView;
        final TextView nameBakView;
        final TextView offlineView;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            iconDotView = itemView.findViewById(AppResources2.ActionIds.iv_device_list_dot);
            iconView = itemView.findViewById(AppResources2.ActionIds.iv_device_icon);
            nameView = itemView.findViewById(AppResources2.ActionIds.tv_devs_name);
            roomView = itemView.findViewById(AppResources2.ActionIds.tv_devs_room);
            nameBakView = itemView.findViewById(AppResources2.ActionIds.tv_devs_name_bak);
            offlineView = itemView.findViewById(AppResources2.ActionIds.tv_offline);
        }

        @Override
        public void bind(GroupDeviceDetailBean item) {
            // A null or empty URL falls back to the bundled device icon; any other value is parsed
            // and loaded by Fresco.
            if (item.getDeviceBean().getIconUrl() != null && !item.getDeviceBean().getIconUrl().isEmpty()) {
                Uri uri = Uri.parse(item.getDeviceBean().getIconUrl());
                iconView.setImageURI(uri);
            } else {
               iconView.setImageResource(AppResources2.Drawables.panel_device_icon);
            }

            // The two-line layout is restored first because this row may be recycled from one that
            // used the fallback name view.
            nameView.setVisibility(View.VISIBLE);
            roomView.setVisibility(View.VISIBLE);
            nameBakView.setVisibility(View.GONE);
            nameView.setText(item.getDeviceBean().getName());
            // When both names are present the line reads, for example, "Home  Kitchen", with two
            // spaces between them. A home name alone is shown by itself. Without a home name the
            // row switches to the single name view, even if a room name exists.
            if (!TextUtils.isEmpty(item.getBelongHomeName()) && !TextUtils.isEmpty(item.getBelongRoomName())) {
                roomView.setText(item.getBelongHomeName() + "  " + item.getBelongRoomName());
            } else if (!TextUtils.isEmpty(item.getBelongHomeName())) {
                roomView.setText(item.getBelongHomeName());
            } else {
                nameView.setVisibility(View.GONE);
                roomView.setVisibility(View.GONE);
                nameBakView.setVisibility(View.VISIBLE);
                nameBakView.setText(item.getDeviceBean().getName());
            }

            // Only ZigBee sub-devices take online state into account: offline ones hide the
            // selection dot and show the offline label, so they never appear checked.
            if (item.getDeviceBean().isZigBeeSubDev()) {
                if (item.isOnline()) {
                    iconDotView.setVisibility(View.VISIBLE);
                    if (item.isChecked()) {
                        iconDotView.setImageResource(AppResources2.Drawables.panel_selected);
                        iconDotView.setBackgroundResource(AppResources2.Drawables.panel_circle_shape);
                    } else {
                        iconDotView.setImageResource(AppResources2.Drawables.group_unselect_circle_shape);
                        // The background is cleared so a recycled row does not keep the circle
                        // from a checked state.
                        iconDotView.setBackground(null);
                    }
                    offlineView.setVisibility(View.GONE);
                } else {
                    iconDotView.setVisibility(View.GONE);
                    offlineView.setVisibility(View.VISIBLE);
                }
            } else {
                // Other devices always show the dot and never the offline label, whatever their
                // online state.
                iconDotView.setVisibility(View.VISIBLE);
                offlineView.setVisibility(View.GONE);
                if (item.isChecked()) {
                    iconDotView.setImageResource(AppResources2.Drawables.panel_selected);
                    iconDotView.setBackgroundResource(AppResources2.Drawables.panel_circle_shape);
                } else {
                    iconDotView.setImageResource(AppResources2.Drawables.group_unselect_circle_shape);
                    iconDotView.setBackground(null);
                }
            }
        }
    }
}
