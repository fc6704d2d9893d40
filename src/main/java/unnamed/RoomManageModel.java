/*
 * Loads a home's rooms together with the devices and groups in them, and sends room reordering and
 * removal to the home SDK. requestHome prefers the SDK's cached HomeBean and fetches details only
 * when no rooms are cached. dispatchHome then turns the home into TRoomBean rows through
 * convert2TRoom and posts two messages: the room list as code 1 and a flat device list as code 7.
 * getFamilyInfo is the synchronous member: it reads the current home id from AbsFamilyService and
 * builds a FamilyBean from the cached home.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.family.bean.BizParentTypeEnum;
import com.tuya.smart.family.bean.DeviceInRoomBean;
import com.tuya.smart.family.bean.FamilyBean;
import com.tuya.smart.family.bean.TRoomBean;
import com.tuya.smart.family.model.IRoomManageModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RoomManageModel extends BaseModel implements IRoomManageModel {


    public RoomManageModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void loadRoomList(long homeId) {
        requestHome(homeId);
    }

    /**
     * Builds one TRoomBean per room, in the given order. Groups come first, then devices, each
     * wrapped as a DeviceInRoomBean tagged with its type and the room's name. Every wrapper is
     * also appended to devicesBelongRoom, which the caller passes in to collect all room-assigned
     * items across rooms. roomBeanList must not be null.
     */
    private List<TRoomBean> convert2TRoom(List<RoomBean> roomBeanList, List<DeviceInRoomBean> devicesBelongRoom) {

        List<TRoomBean> tRoomBeanList = new ArrayList<>();

        for (RoomBean roomBean : roomBeanList) {
            TRoomBean tRoomBean = new TRoomBean();

            // A null background leaves the TRoomBean's own default in place.
            if (null != roomBean.getBackground()) {
                tRoomBean.setBackground(roomBean.getBackground());
            }

            List<GroupBean> groupList = roomBean.getGroupList();
            List<DeviceBean> deviceBeanList = roomBean.getDeviceList();


            ArrayList<DeviceInRoomBean> devicesInRoom = new ArrayList<>();

            if (groupList != null && !groupList.isEmpty()) {
                for (GroupBean bean : groupList) {
                    DeviceInRoomBean deviceInRoomBean = new DeviceInRoomBean();
                    deviceInRoomBean.setId(String.valueOf(bean.getId()));
                    deviceInRoomBean.setName(bean.getName());
                    deviceInRoomBean.setRoomName(roomBean.getName());
                    deviceInRoomBean.setType(BizParentTypeEnum.GROUP.getType());
                    deviceInRoomBean.setIconUrl(bean.getIconUrl());
                    deviceInRoomBean.setDisplayOrder(bean.getDisplayOrder());
                    devicesInRoom.add(deviceInRoomBean);
                    devicesBelongRoom.add(deviceInRoomBean);
                }
            }


            if (deviceBeanList != null && !deviceBeanList.isEmpty()) {
                for (DeviceBean beanDevice : deviceBeanList) {
                    DeviceInRoomBean deviceInRoomBean = new DeviceInRoomBean();
                    deviceInRoomBean.setId(beanDevice.getDevId());
                    deviceInRoomBean.setName(beanDevice.getName());
                    deviceInRoomBean.setRoomName(roomBean.getName());
                    deviceInRoomBean.setType(BizParentTypeEnum.DEVICE.getType());
                    deviceInRoomBean.setIconUrl(beanDevice.getIconUrl());
                    deviceInRoomBean.setDisplayOrder(beanDevice.getDisplayOrder());
                    devicesInRoom.add(deviceInRoomBean);
                    devicesBelongRoom.add(deviceInRoomBean);
                }
            }

            // Sorts each room's items in ascending displayOrder regardless of kind. For example, a
            // group with order 3 and devices with orders 1 and 2 end up as 1, 2, 3. Only the
            // per-room list is sorted; devicesBelongRoom keeps insertion order.
            Collections.sort(devicesInRoom, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareByDisplayOrder((DeviceInRoomBean) lhs, (DeviceInRoomBean) rhs);
                }

                public int compareByDisplayOrder(DeviceInRoomBean lhs, DeviceInRoomBean rhs) {
                    return lhs.getDisplayOrder() - rhs.getDisplayOrder();
                }
            });

            tRoomBean.setIds(devicesInRoom);
            tRoomBean.setName(roomBean.getName());
            tRoomBean.setRoomId(roomBean.getRoomId());
            tRoomBeanList.add(tRoomBean);
        }

        return tRoomBeanList;
    }

    public void requestHome(long homeId) {


        // A failure to show the dialog is only logged, so loading goes on even when the context
        // cannot display it.
        try {
            LoadingDialogHelper.showLoading(mContext, "");
        } catch (Exception e) {
            L.e("RoomManageModel", e + "");
        }
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
        // Cached data is used only when it has at least one room; a missing home or an empty room
        // list forces a fetch. Both branches hide the dialog before dispatching, and a fetch error
        // is reported as code 3.
        if (homeBean == null || homeBean.getRooms() == null || homeBean.getRooms().isEmpty()) {
            TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
                @Override
                public void onSuccess(HomeBean bean) {
                    LoadingDialogHelper.hideLoading();
                    dispatchHome(bean);
                }

                @Override
                public void onError(String errorCode, String errorMsg) {
                    LoadingDialogHelper.hideLoading();
                    resultError(3, errorCode, errorMsg);
                }
            });
        } else {
            LoadingDialogHelper.hideLoading();
            dispatchHome(homeBean);
        }


    }

    private void dispatchHome(HomeBean homeBean) {
        //Traverse the device list, the current room information should be set to the device
        List<DeviceInRoomBean> devicesBelongRoom = new ArrayList<>();
        // convert2TRoom fills devicesBelongRoom with every room-assigned item while it builds the
        // rooms.
        List<TRoomBean> tRoomBeanList = convert2TRoom(homeBean.getRooms(), devicesBelongRoom);
        List<DeviceBean> deviceBeanList = homeBean.getDeviceList();
        List<GroupBean> groupBeans = homeBean.getGroupList();
        List<DeviceInRoomBean> allDevices = new ArrayList<>();

        // These wrappers cover the home's whole group and device lists but carry no room name or
        // display order. Groups are listed before devices, as in convert2TRoom.
        for (GroupBean bean : groupBeans) {
            DeviceInRoomBean deviceInRoomBean = new DeviceInRoomBean();
            deviceInRoomBean.setId(bean.getId() + "");
            deviceInRoomBean.setName(bean.getName());
            deviceInRoomBean.setType(BizParentTypeEnum.GROUP.getType());
            deviceInRoomBean.setIconUrl(bean.getIconUrl());
            allDevices.add(deviceInRoomBean);
        }

        for (DeviceBean bean : deviceBeanList) {
            DeviceInRoomBean deviceInRoomBean = new DeviceInRoomBean();
            deviceInRoomBean.setId(bean.getDevId());
            deviceInRoomBean.setName(bean.getName());
            deviceInRoomBean.setType(BizParentTypeEnum.DEVICE.getType());
            deviceInRoomBean.setIconUrl(bean.getIconUrl());
            allDevices.add(deviceInRoomBean);
        }

        // Merge in the devices and groups that belong to no room
        if (allDevices.size() != devicesBelongRoom.size()) {
            // With equal counts, the room-ordered list is sent as is. Otherwise, entries equal to
            // a room-assigned wrapper, as DeviceInRoomBean's equals decides, are removed, and all
            // room-assigned wrappers are appended after the rest. For example, group G1 and
            // devices D1 and D2, with only D1 in a room, give G1, D2, D1 when equals matches the
            // two D1 wrappers.
            allDevices.removeAll(devicesBelongRoom);
            allDevices.addAll(devicesBelongRoom);
            devicesBelongRoom = allDevices;
        }

        // Rooms are posted before the device list, so listeners get code 1 before code 7.
        resultSuccess(1, tRoomBeanList);
        resultSuccess(7, devicesBelongRoom);
    }

    @Override
    public void sortRooms(long homeId, List<TRoomBean> rooms) {

        // The SDK receives room ids in the list's current order. Success is code 2 and failure is
        // code 6; the success message carries no data.
        List<Long> roomIds = new ArrayList<>();
        for (TRoomBean bean : rooms) {
            roomIds.add(bean.getRoomId());
        }
        TuyaHomeSdk.newHomeInstance(homeId).sortRoom(roomIds, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(6, errorCode, errorMsg);

            }

            @Override
            public void onSuccess() {
                resultSuccess(2, null);
            }
        });

    }

    @Override
    public void removeRoom(long homeId, TRoomBean roomBean) {

        // Removal is by room id only. Success is code 4 with no data, and failure is code 5.
        TuyaHomeSdk.newHomeInstance(homeId).removeRoom(roomBean.getRoomId(), new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(5, errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                resultSuccess(4, null);
            }
        });
    }


    @Override
    public void onDestroy() {

    }

    @Override
    public FamilyBean getFamilyInfo() {
        // Reads the current home from the service and the SDK's cache without any network call.
        // When no home is cached, the returned bean holds only the home id. Otherwise the devices
        // collected by convert2TRoom are discarded, since only the rooms, coordinates, address and
        // name are copied.
        AbsFamilyService absFamilyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        long homeId = absFamilyService.getCurrentHomeId();
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(homeId).getHomeBean();
        FamilyBean familyBean = new FamilyBean();
        familyBean.setHomeId(homeId);
        if (homeBean != null) {
            List<DeviceInRoomBean> devicesBelongRoom = new ArrayList<>();
            List<TRoomBean> rooms = convert2TRoom(homeBean.getRooms(), devicesBelongRoom);
            familyBean.setRooms(rooms);
            familyBean.setLat(homeBean.getLat());
            familyBean.setLon(homeBean.getLon());
            familyBean.setAddress(homeBean.getGeoName());
            familyBean.setFamilyName(homeBean.getName());
            familyBean.setHomeId(homeBean.getHomeId());
        }
        return familyBean;
    }
}
