/*
 * Supplies per-room device lists to a RoomPagerAdapter. Each room page gets a new
 * PanelDeviceListAdapter for its room id. Devices are filtered by room membership, and a bean with
 * id "-1" stands in for a room with no devices.
 */
package unnamed;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.control.adapter.PanelDeviceListAdapter;
import com.tuya.smart.control.bean.PanelDeviceBean;

import java.util.ArrayList;
import java.util.List;

public class PanelDeviceDataSource extends RoomPagerAdapter<PanelDeviceBean>  {

    private PanelDeviceListAdapter adapter;
    private List<PanelDeviceListAdapter> adapters = new ArrayList<>();
    private PanelDeviceListAdapter.OnItemClickListener itemClickListener;

    public PanelDeviceDataSource(Activity activity) {
        super(activity);
    }

    @Override
    public RecyclerView.Adapter createAdapter(int position, long roomId) {
        // The adapter field holds only the latest adapter; every created adapter is also kept in
        // adapters.
        adapter = new PanelDeviceListAdapter(context, roomId);
            // The listener is applied only when an adapter is created, so setOnItemClickListener
            // must be called before pages are built.
            if (itemClickListener != null) {
                adapter.setOnItemClickListener(itemClickListener);
            }
            adapters.add(adapter);
        return adapter;
    }

    public void setOnItemClickListener(PanelDeviceListAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public List<PanelDeviceBean> filterDevicesByRoom(List<PanelDeviceBean> deviceList, long roomId) {
        // -1 selects the list of all devices
        if (roomId == -1L) {
            // In the all-devices case the passed list itself is returned, with a "-1" bean added
            // to it when it is empty.
            if (deviceList.isEmpty()) {
                PanelDeviceBean bean = new PanelDeviceBean();
                bean.setDevId("-1");
                deviceList.add(bean);
            }
            return deviceList;
        }
        List<PanelDeviceBean> panelDeviceBeanList = new ArrayList<>();
        for (PanelDeviceBean bean : deviceList) {
            // A device appears under every room listed in its getRoomBelongList.
            if (bean.getRoomBelongList().contains(roomId)) {
                panelDeviceBeanList.add(bean);
            }
        }
        if (panelDeviceBeanList.isEmpty()) {
            PanelDeviceBean bean = new PanelDeviceBean();
            bean.setDevId("-1");
            panelDeviceBeanList.add(bean);
        }
        return panelDeviceBeanList;
    }


    public void notifyAdapterDataChanged() {
    }

}
