/*
 * RecyclerView adapter that lists sub-devices. setDevices replaces the adapter's own list, each
 * row is inflated from the gateway sublist layout, and binding puts the device's icon URL and name
 * into the row. getDevice gives callers a bounds-checked lookup by position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.drawee.view.DecryptImageView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class SubDeviceAdapter extends RecyclerView.Adapter {

    private final LayoutInflater inflater;
    private final ArrayList<DeviceBean> devices = new ArrayList<>();

    public SubDeviceAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Copies the entries into the adapter's own list, so later adds or removals on the caller's
     * list do not change what is shown.
     */
    public void setDevices(List<DeviceBean> devices) {
        this.devices.clear();
        this.devices.addAll(devices);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public ViewHolder inflateHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(CameraResources.layout.camera_gateway_sublist_item, parent, false));
    }

    public void bindItem(ViewHolder vh, int position) {
        DeviceBean device = devices.get(position);
        // A null entry returns early, leaving whatever the recycled holder last showed.
        if (device == null) {
            return;
        }
        String iconUrl = device.iconUrl;
        vh.icon.setImageURI(iconUrl);

        vh.title.setText(device.getName());

    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Returns null for any position outside the list, where devices.get would throw.
     */
    public DeviceBean getDevice(int position) {
        if (position >= 0 && position < devices.size()) {
            return devices.get(position);
        }
        return null;
    }

    /**
     * Looks up the icon and title views once per holder, so binding does not search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private final DecryptImageView icon;
        private final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = (DecryptImageView) itemView.findViewById(CameraResources.id.iv_icon);
            title = (TextView) itemView.findViewById(CameraResources.id.tv_title);
        }
    }
}
