/*
 * Builds the list of devices a panel can be linked to. At construction it reads the home's rooms
 * and prepares room tabs, starting with an all-devices entry whose id is -1. loadRoomsAndDevices
 * fetches the linkable device ids and joins them with the home's cached device list. It then posts
 * rooms and devices together under code 1001, or code 1002 on failure. setRuleDevIds must be
 * called before a fetch returns, because the merge checks every matched device against that list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.control.bean.PanelDeviceBean;
import com.tuya.smart.control.bean.PanelLinkageDeviceBean;
import com.tuya.smart.control.model.IPanelDevicesChooseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.bean.RoomUIBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PanelDevicesChooseModel extends BaseModel implements IPanelDevicesChooseModel {

    /**
     * This stays an empty list when the home or its rooms are unavailable, and then the room pass
     * does nothing.
     */
    private List<RoomBean> rooms = new ArrayList<>();
    /**
     * Tab order: index 0 is the all-devices entry, followed by one entry per room in the same
     * order as rooms.
     */
    private List<RoomUIBean> roomUiList = new ArrayList<>();
    /**
     * This is the same list object placed in the result map, so a later load clears and refills
     * what an earlier result refers to.
     */
    private List<PanelDeviceBean> devices = new ArrayList<>();
    private LinkageBusiness business;
    private String excludeDevId;
    private ArrayList<String> ruleDevIds;

    public PanelDevicesChooseModel(Context mContext, String devId, SafeHandler handler) {
        super(mContext, handler);
        this.mContext = mContext;
        this.excludeDevId = devId;
        business = new LinkageBusiness();
        initRooms();
    }

    public void setRuleDevIds(ArrayList<String> ruleDevIds) {
        this.ruleDevIds = ruleDevIds;
    }


    @Override
    public void onDestroy() {
        business.onDestroy();
    }

    public void loadRoomsAndDevices() {
        business.listGroupDevices(FamilyUtils.getFamilyId(), new Business.ResultListener<ArrayList<PanelLinkageDeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<PanelLinkageDeviceBean> panelLinkageDeviceBeans, String s) {
                resultError(1002, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<PanelLinkageDeviceBean> panelLinkageDeviceBeans, String s) {
                // Device details come from the SDK's cached home list, not from the response. A
                // linkable id that is missing from that list produces no entry.
                List<DeviceBean> deviceBeans = TuyaHomeSdk.getDataInstance().getHomeDeviceList(FamilyUtils.getFamilyId());
                // The list is cleared first so repeated loads do not pile up entries. With a null
                // home list, the result is still posted with an empty device list.
                devices.clear();
                if (deviceBeans != null) {
                    mergeDevices(deviceBeans, panelLinkageDeviceBeans);
                }
                Map<String, List> map = new HashMap<>();
                map.put("rooms", roomUiList);
                map.put("devices", devices);
                resultSuccess(1001, map);
            }
        });
    }

    /**
     * 排除掉不支持联动的设备，以及当前设备，添加房间关联
     */
    private void mergeDevices(List<DeviceBean> homeDevs, List<PanelLinkageDeviceBean> linkDevs) {
        //过滤所有联动设备，排除当前设备
        for (PanelLinkageDeviceBean panelLinkageDeviceBean : linkDevs) {
            if (TextUtils.equals(panelLinkageDeviceBean.getDevId(), excludeDevId)) {
                continue;
            }
            // Each linkable id is compared with every home device. Each match appends one entry
            // tagged only with room -1.
            for (DeviceBean deviceBean : homeDevs) {
                if (TextUtils.equals(panelLinkageDeviceBean.getDevId(), deviceBean.getDevId())) {
                    PanelDeviceBean panelDevice = new PanelDeviceBean();
                    panelDevice.setDevId(deviceBean.getDevId());
                    panelDevice.setIconUrl(deviceBean.getIconUrl());
                    panelDevice.setName(deviceBean.name);
                    panelDevice.setTime(deviceBean.getTime());
                    panelDevice.setRule(ruleDevIds.contains(deviceBean.getDevId()));
                    panelDevice.setRoomName("");
                    // Room -1 is the same id that initRooms gives the all-devices tab.
                    panelDevice.getRoomBelongList().add(-1L);
                    panelDevice.setGroup(false);

                    devices.add(panelDevice);
                }
            }
        }

        //过滤房间设备
        for (RoomBean roomBean : rooms) {
            List<DeviceBean> roomDeviceList = roomBean.getDeviceList();
            for (PanelLinkageDeviceBean panelLinkageDeviceBean : linkDevs) {
                for (DeviceBean deviceBean : roomDeviceList) {
                    if (TextUtils.equals(panelLinkageDeviceBean.getDevId(), deviceBean.getDevId())) {
                        PanelDeviceBean panelDevice = new PanelDeviceBean();
                        panelDevice.setDevId(deviceBean.getDevId());
                        panelDevice.setIconUrl(deviceBean.getIconUrl());
                        panelDevice.setRule(ruleDevIds.contains(deviceBean.getDevId()));
                        panelDevice.setTime(deviceBean.getTime());
                        panelDevice.setName(deviceBean.name);
                        panelDevice.setRoomName(roomBean.getName());
                        panelDevice.getRoomBelongList().add(-1L);
                        panelDevice.getRoomBelongList().add(roomBean.getRoomId());
                        panelDevice.setGroup(false);

                        //替换之前已存在的相同设备，保留其位置
                        int index = devices.indexOf(panelDevice);
                        if (devices.remove(panelDevice)) {
                            devices.add(index, panelDevice);
                        }
                    }
                }
            }
        }
    }

    private void initRooms() {
        // Rooms are read once, here at construction, and every later load reuses this snapshot.
        HomeBean homebean = TuyaHomeSdk.newHomeInstance(FamilyUtils.getFamilyId()).getHomeBean();
        if (homebean != null && homebean.getRooms() != null) {
            rooms = homebean.getRooms();
        }

        RoomUIBean roomBean = new RoomUIBean();
        roomBean.setId(-1L);
        roomBean.setName(mContext.getString(R.string.ty_all_devices));
        roomUiList.add(roomBean);
        for (RoomBean bean : rooms) {
            RoomUIBean room = new RoomUIBean();
            room.setId(bean.getRoomId());
            room.setName(bean.getName());
            roomUiList.add(room);
        }
    }
}
