/*
 * Shows synced devices in a RecyclerView, with an optional leading header row. View type 0 is the
 * header and 1 a device. When showHeader is true, position 0 is the header and each later position
 * maps to device index position−1, so getItemCount, getItemViewType and onBindViewHolder must
 * agree on that offset. The device list is copied at construction, so later changes to the
 * caller's list are not seen.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.control.bean.DeviceSyncControlBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceSyncControlAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set once in the constructor; there is no setter, so the header layout of the list never
     * changes afterwards.
     */
    private boolean showHeader = false;

    private Context context;

    private List<DeviceSyncControlBean.DeviceInfo> devices = new ArrayList<>();

    public DeviceSyncControlAdapter(Context context, List<DeviceSyncControlBean.DeviceInfo> devices, boolean showHeader) {
        super();
        this.context = context;
        // Entries are copied into the adapter's own list; the devices argument must not be null.
        this.devices.addAll(devices);
        this.showHeader = showHeader;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, which returns 0 only for the header slot.
        if (viewType== 0) {
            View view = LayoutInflater.from(context).inflate(PanelR.layout.panel_dev_sync_control_item_header, parent, false);
            return new HeaderHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(PanelR.layout.panel_dev_sync_control_dev_item, parent, false);
            return new DeviceHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderHolder) {
            // With showHeader false, getItemViewType never yields a header, so this branch
            // normally only shows the header.
            if (showHeader) {
                ((HeaderHolder) holder).itemView.setVisibility(View.VISIBLE);
            } else {
                ((HeaderHolder) holder).itemView.setVisibility(View.GONE);
            }
        } else if (holder instanceof DeviceHolder) {
            if (showHeader) {
                // Shift past the header: with a header, adapter position 3 binds devices.get(2).
                position--;
            }

            // Falls back to getDevName when getName is null or empty.
            if (TextUtils.isEmpty(devices.get(position).getName())) {
                ((DeviceHolder) holder).nameView.setText(devices.get(position).getDevName());
            } else {
                ((DeviceHolder) holder).nameView.setText(devices.get(position).getName());
            }

            // No image request is made when the URL is null, and the holder's controller is left
            // untouched.
            if (devices.get(position).getIconUrl() != null) {
                AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder().setUri(devices.get(position).getIconUrl()).setAutoPlayAnimations(true).build();
                ((DeviceHolder) holder).icon.setController(draweeController);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (showHeader) {
            // One extra slot for the header: 4 devices give 5 items.
            return devices.size() + 1;
        } else {
            return devices.size();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Without a header every position is a device row, including position 0.
        if (!showHeader) {
            return 1;
        } else if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Looks up the icon and name views once at creation, so binding does no view searches.
     */
    static class DeviceHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView icon;
        TextView nameView;
        public DeviceHolder(View itemView) {
            super(itemView);

            icon = (SimpleDraweeView)itemView.findViewById(PanelR.id.iv_dev_icon);
            nameView = (TextView) itemView.findViewById(PanelR.id.tv_dev_name);
        }
    }

    /**
     * Has no child views to hold; only its itemView visibility is set during binding.
     */
    static class HeaderHolder extends RecyclerView.ViewHolder {

        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

}
