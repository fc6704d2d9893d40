/*
 * Keeps in-memory maps of homes, devices, groups, products and device-to-home links. putHome,
 * putDevice, putGroup and the two cloud queries fill them, and the getters read them. Per-home
 * lists live on the cached HomeBean objects, so lookups by home find nothing until putHome has
 * stored that home. Device, group and room lookups walk those same lists. A device bean is shared:
 * the object in the devices map is the one placed in home and room lists, so a change made through
 * updateDps or queryDev shows everywhere. The maps are concurrent, but the lists inside cached
 * beans are edited in place.
 */
package com.tuya.smart.home.sdk;

import android.text.TextUtils;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.ProductBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The SDK's cache of what the cloud told it: homes, their rooms, devices, groups and products.
 * Filled by the home detail request and by device queries; the rest of the app reads from here.
 */
public class TuyaHomeDataManager {

    /**
     * Cached homes by home id; the per-home getters copy from each HomeBean's own lists.
     */
    private final Map<Long, HomeBean> homes = new ConcurrentHashMap<>();
    private final Map<String, DeviceBean> devices = new ConcurrentHashMap<>();
    private final Map<Long, GroupBean> groups = new ConcurrentHashMap<>();
    private final Map<String, ProductBean> products = new ConcurrentHashMap<>();
    /**
     * Device id to home id, filled by putHome and addDevToHome; addDevToHome treats a present
     * entry as meaning the device is already in some home list.
     */
    private final Map<String, Long> deviceHome = new ConcurrentHashMap<>();
    /**
     * One DeviceRespBean per device id, made lazily by getDevRespBean and kept so values set on it
     * survive between calls; removeDevice leaves it, onDestroy clears it.
     */
    private final Map<String, DeviceRespBean> respBeans = new ConcurrentHashMap<>();
    /**
     * Makes the cloud requests of queryDev and getSubDevList; released in onDestroy.
     */
    private final DeviceBusiness business = new DeviceBusiness();

    /**
     * Stores a home's detail: the home, its rooms, and each of its devices and groups (shared ones
     * too), replacing what was cached for that home before.
     */
    public void putHome(HomeBean home) {
        long homeId = home.getHomeId();
        // put returns the home previously cached under this id, so its own devices' home links are
        // dropped before the new lists are linked; a device no longer in the home loses its link,
        // one still in it is linked again below.
        HomeBean old = homes.put(homeId, home);
        if (old != null) {
            for (DeviceBean dev : old.getDeviceList()) {
                deviceHome.remove(dev.getDevId());
            }
        }
        // Own and shared devices are cached and linked alike; for example 3 own and 2 shared
        // devices leave 5 deviceHome entries pointing at homeId.
        List<DeviceBean> all = new ArrayList<>(home.getDeviceList());
        all.addAll(home.getSharedDeviceList());
        for (DeviceBean dev : all) {
            putDevice(dev);
            deviceHome.put(dev.getDevId(), homeId);
        }
        // Groups come after devices because putGroup builds each group's device beans from the
        // devices map; done earlier, a group would miss members not yet cached.
        List<GroupBean> allGroups = new ArrayList<>(home.getGroupList());
        allGroups.addAll(home.getSharedGroupList());
        for (GroupBean group : allGroups) {
            putGroup(group);
        }
        // rooms hold the same device and group objects as the home, so a report seen in one is
        // seen in the other
        for (RoomBean room : home.getRooms()) {
            List<DeviceBean> roomDevices = new ArrayList<>();
            for (DeviceBean dev : room.getDeviceList()) {
                // A room device whose id is cached is swapped for the cached object; an uncached
                // id keeps the room's own bean.
                roomDevices.add(devices.containsKey(dev.getDevId()) ? devices.get(dev.getDevId()) : dev);
            }
            room.setDeviceList(roomDevices);
            List<GroupBean> roomGroups = new ArrayList<>();
            for (GroupBean group : room.getGroupList()) {
                roomGroups.add(groups.containsKey(group.getId()) ? groups.get(group.getId()) : group);
            }
            room.setGroupList(roomGroups);
        }
    }

    /**
     * Caches a device and keeps products consistent. A device carrying its product records it
     * under the product id, and one without a product takes the cached one if there is one. When
     * the same id is already cached, the old object's local-network state is carried over if the
     * new one has none. The new bean then replaces the old one in the map, but home and room lists
     * that hold the old object keep holding it.
     */
    public void putDevice(DeviceBean dev) {
        if (dev.getProductBean() != null && dev.getProductId() != null) {
            products.put(dev.getProductId(), dev.getProductBean());
        } else if (dev.getProductId() != null && products.containsKey(dev.getProductId())) {
            dev.setProductBean(products.get(dev.getProductId()));
        }
        DeviceBean old = devices.get(dev.getDevId());
        // old != dev skips the copy when the same object is put again.
        if (old != null && old != dev && old.getHgwBean() != null && dev.getHgwBean() == null) {
            // the phone, not the cloud, knows the device is on its local network
            dev.setHgwBean(old.getHgwBean());
            dev.setIsLocalOnline(old.getIsLocalOnline());
        }
        devices.put(dev.getDevId(), dev);
    }

    /**
     * A device that has just joined a home: cached, and put into that home's device list (when the
     * home is cached and lacks it), the home's status listeners told.
     */
    public void addDevToHome(long homeId, DeviceBean dev) {
        // Cached even when the home is not, so the device stays findable by id.
        putDevice(dev);
        HomeBean home = homes.get(homeId);
        // The deviceHome check keeps a device linked to any home from being added to a list twice;
        // with no cached home, nothing is linked and no listener is told.
        if (home != null && !deviceHome.containsKey(dev.getDevId())) {
            home.getDeviceList().add(dev);
            deviceHome.put(dev.getDevId(), homeId);
            TuyaHome.deviceAdded(homeId, dev.getDevId());
        }
    }

    /**
     * Forgets a device, and takes it out of its home's device list and its room.
     */
    public void removeDevice(String devId) {
        devices.remove(devId);
        // The link says which home's lists to clean; a device with no link is only dropped from
        // the devices map.
        Long homeId = deviceHome.remove(devId);
        HomeBean home = homeId == null ? null : homes.get(homeId);
        if (home != null) {
            removeDev(home.getDeviceList(), devId);
            removeDev(home.getSharedDeviceList(), devId);
            for (RoomBean room : home.getRooms()) {
                removeDev(room.getDeviceList(), devId);
            }
        }
    }

    /**
     * Walks backwards so removing index i doesn't shift entries still to be checked; every match
     * goes, so duplicates are removed too.
     */
    private static void removeDev(List<DeviceBean> list, String devId) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(list.get(i).getDevId(), devId)) {
                list.remove(i);
            }
        }
    }

    public HomeBean getHomeBean(long homeId) {
        return homes.get(homeId);
    }

    /** A new room goes into the cached home (when the home is cached). */
    public void addRoomToHome(long homeId, RoomBean room) {
        HomeBean home = homes.get(homeId);
        if (home != null) {
            home.getRooms().add(room);
        }
    }

    /** The room of that home holding the device, null when none does. */
    public RoomBean getRoomBeanBydevice(long homeId, String devId) {
        // Walks a copy of the home's rooms, so an unknown home yields null; the first room holding
        // the device wins.
        for (RoomBean room : getHomeRoomList(homeId)) {
            for (DeviceBean dev : room.getDeviceList()) {
                if (TextUtils.equals(dev.getDevId(), devId)) {
                    return room;
                }
            }
        }
        return null;
    }

    /** The room of that home holding the group, null when none does. */
    public RoomBean getRoomBeanByGroup(long homeId, long groupId) {
        for (RoomBean room : getHomeRoomList(homeId)) {
            for (GroupBean group : room.getGroupList()) {
                if (group.getId() == groupId) {
                    return room;
                }
            }
        }
        return null;
    }

    /** The room leaves whichever cached home holds it. */
    public void removeRoom(long roomId) {
        // Every cached home is searched because the room id alone doesn't say which home holds it;
        // goes backwards for the same reason as removeDev.
        for (HomeBean home : homes.values()) {
            for (int i = home.getRooms().size() - 1; i >= 0; i--) {
                if (home.getRooms().get(i).getRoomId() == roomId) {
                    home.getRooms().remove(i);
                }
            }
        }
    }

    public List<HomeBean> getHomeList() {
        // A new list each call, so callers can't change the map; the homes in it are the cached
        // objects.
        return new ArrayList<>(homes.values());
    }

    public DeviceBean getDeviceBean(String devId) {
        if (devId == null) {
            return null;
        }
        return devices.get(devId);
    }

    public GroupBean getGroupBean(long groupId) {
        return groups.get(groupId);
    }

    /** Reference data (the config metas) of every cached product, by product id. */
    public java.util.HashMap<String, com.tuya.smart.home.sdk.bean.ProductRefBean> getProductRefList() {
        // A new map on each call; a product with null or empty config metas gets a null config,
        // and others get their metas parsed by fastjson as a JSON object.
        java.util.HashMap<String, com.tuya.smart.home.sdk.bean.ProductRefBean> refs = new java.util.HashMap<>();
        for (Map.Entry<String, ProductBean> entry : products.entrySet()) {
            com.tuya.smart.home.sdk.bean.ProductRefBean ref = new com.tuya.smart.home.sdk.bean.ProductRefBean();
            String metas = entry.getValue().getConfigMetas();
            ref.setConfigMetas(TextUtils.isEmpty(metas) ? null : com.alibaba.fastjson.JSON.parseObject(metas));
            refs.put(entry.getKey(), ref);
        }
        return refs;
    }

    public ProductBean getProductBean(String productId) {
        if (productId == null) {
            return null;
        }
        return products.get(productId);
    }

    /**
     * The home's own and shared devices; empty for a home not loaded yet.
     */
    public List<DeviceBean> getHomeDeviceList(long homeId) {
        // Own devices come first, then shared; the list is new each call but holds the cached
        // beans.
        List<DeviceBean> list = new ArrayList<>();
        HomeBean home = homes.get(homeId);
        if (home != null) {
            list.addAll(home.getDeviceList());
            list.addAll(home.getSharedDeviceList());
        }
        return list;
    }

    public List<GroupBean> getHomeGroupList(long homeId) {
        List<GroupBean> list = new ArrayList<>();
        HomeBean home = homes.get(homeId);
        if (home != null) {
            list.addAll(home.getGroupList());
            list.addAll(home.getSharedGroupList());
        }
        return list;
    }

    public List<RoomBean> getHomeRoomList(long homeId) {
        HomeBean home = homes.get(homeId);
        // A copy of the room list; the rooms in it are the cached ones, which putHome wired to
        // cached devices and groups.
        return home == null ? new ArrayList<RoomBean>() : new ArrayList<>(home.getRooms());
    }

    public RoomBean getDeviceRoomBean(String devId) {
        // Searches all cached homes in map order and returns the first room holding the device.
        for (HomeBean home : homes.values()) {
            for (RoomBean room : home.getRooms()) {
                for (DeviceBean dev : room.getDeviceList()) {
                    if (TextUtils.equals(dev.getDevId(), devId)) {
                        return room;
                    }
                }
            }
        }
        return null;
    }

    public RoomBean getGroupRoomBean(long groupId) {
        for (HomeBean home : homes.values()) {
            for (RoomBean room : home.getRooms()) {
                for (GroupBean group : room.getGroupList()) {
                    if (group.getId() == groupId) {
                        return room;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The cached devices of a group, in the group's order; ids not cached are skipped.
     */
    public List<DeviceBean> getGroupDeviceList(long groupId) {
        List<DeviceBean> list = new ArrayList<>();
        GroupBean group = groups.get(groupId);
        if (group != null && group.getDevIds() != null) {
            for (String devId : group.getDevIds()) {
                DeviceBean dev = devices.get(devId);
                // Ids not cached are skipped, so a group built before its devices were cached gets
                // a shorter list.
                if (dev != null) {
                    list.add(dev);
                }
            }
        }
        return list;
    }

    /**
     * The devices of a mesh network (Bluetooth mesh id or a gateway id).
     */
    public List<DeviceBean> getMeshDeviceList(String meshId) {
        List<DeviceBean> list = new ArrayList<>();
        for (DeviceBean dev : devices.values()) {
            // TextUtils.equals treats two nulls as equal, so a null meshId matches every device
            // lacking a mesh id or a parent id.
            if (TextUtils.equals(dev.getMeshId(), meshId) || TextUtils.equals(dev.getParentId(), meshId)) {
                list.add(dev);
            }
        }
        return list;
    }

    /**
     * The sub-devices hanging off a gateway (or mesh).
     */
    public List<DeviceBean> getSubDeviceBean(String gwId) {
        List<DeviceBean> list = new ArrayList<>();
        for (DeviceBean dev : devices.values()) {
            // The gateway itself is left out even when its own parent or mesh id equals gwId.
            if (!TextUtils.equals(dev.getDevId(), gwId)
                    && (TextUtils.equals(dev.getParentId(), gwId) || TextUtils.equals(dev.getMeshId(), gwId))) {
                list.add(dev);
            }
        }
        return list;
    }

    public DeviceBean getSubDeviceBeanByNodeId(String gwId, String nodeId) {
        for (DeviceBean dev : getSubDeviceBean(gwId)) {
            if (TextUtils.equals(dev.getNodeId(), nodeId)) {
                return dev;
            }
        }
        return null;
    }

    public Map<String, SchemaBean> getSchema(String devId) {
        DeviceBean dev = getDeviceBean(devId);
        // Null both for an unknown device and for a device without a schema map.
        return dev == null ? null : dev.getSchemaMap();
    }

    public Object getDp(String devId, String dpId) {
        DeviceBean dev = getDeviceBean(devId);
        return dev == null || dev.getDps() == null ? null : dev.getDps().get(dpId);
    }

    /** Keeps a group, with its member devices as the group's device beans. */
    public void putGroup(GroupBean group) {
        // Stored first because getGroupDeviceList reads the group back from the map; the member
        // list reflects only devices cached at this moment.
        groups.put(group.getId(), group);
        group.setDeviceBeans(getGroupDeviceList(group.getId()));
    }

    /**
     * Forgets a group, and takes it out of its home's lists and rooms.
     */
    public void removeGroup(long groupId) {
        groups.remove(groupId);
        // Groups have no home link here, so every cached home's lists and rooms are searched.
        for (HomeBean home : homes.values()) {
            removeGrp(home.getGroupList(), groupId);
            removeGrp(home.getSharedGroupList(), groupId);
            for (RoomBean room : home.getRooms()) {
                removeGrp(room.getGroupList(), groupId);
            }
        }
    }

    private static void removeGrp(List<GroupBean> list, long groupId) {
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).getId() == groupId) {
                list.remove(i);
            }
        }
    }

    /**
     * Applies reported data points to the cached device; false when the device is not cached.
     */
    public boolean updateDps(String devId, Map<String, Object> dps) {
        DeviceBean dev = getDeviceBean(devId);
        if (dev == null) {
            return false;
        }
        // Merges rather than replaces: for example cached {1:true, 2:50} plus {2:80} becomes
        // {1:true, 2:80}; the bean is shared, so home, room and group lists see the change.
        dev.getDps().putAll(dps);
        return true;
    }

    /**
     * Asks the cloud for one device and caches the answer before handing it on; a device already
     * cached keeps its place in the home.
     */
    public void queryDev(String devId, final ITuyaDataCallback<DeviceBean> callback) {
        business.queryDevice(devId, new Business.ResultListener<DeviceBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, DeviceBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, DeviceBean bizResult, String apiName) {
                DeviceBean cached = getDeviceBean(bizResult.getDevId());
                DeviceBean result = bizResult;
                // A cached device is updated in place, so lists keep pointing at the object the
                // callback gets; only the name, cloud online state, a missing product and the
                // reported points are taken from the answer.
                if (cached != null) {
                    cached.setName(bizResult.getName());
                    cached.setIsOnline(bizResult.isCloudOnline());
                    if (cached.getProductBean() == null) {
                        cached.setProductBean(bizResult.getProductBean());
                    }
                    if (bizResult.getDps() != null) {
                        cached.getDps().putAll(bizResult.getDps());
                    }
                    result = cached;
                } else {
                    // An uncached device goes through putDevice, which links its product but not
                    // any home.
                    putDevice(bizResult);
                }
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }
        });
    }

    /**
     * The device's cloud record, kept per device: it shares the cached device's points, and what
     * callers set on it (display order, report times) stays.
     */
    public DeviceRespBean getDevRespBean(String devId) {
        DeviceBean dev = getDeviceBean(devId);
        if (dev == null) {
            return null;
        }
        // Made once per device id and reused; the fields taken from the device below are refreshed
        // on every call so they follow the cached device.
        DeviceRespBean bean = respBeans.get(devId);
        if (bean == null) {
            bean = new DeviceRespBean();
            bean.setDevId(devId);
            respBeans.put(devId, bean);
        }
        bean.setNodeId(dev.getNodeId());
        bean.setUuid(dev.getUuid());
        bean.setDps(dev.getDps());
        bean.getCommunication().setCommunicationNode(dev.getCommunicationId());
        return bean;
    }

    /**
     * The cloud record of the sub-device with that node id behind a gateway (or mesh).
     */
    public DeviceRespBean getSubDevRespBean(String gwId, String nodeId) {
        DeviceBean dev = getSubDeviceBeanByNodeId(gwId, nodeId);
        return dev == null ? null : getDevRespBean(dev.getDevId());
    }

    public List<DeviceRespBean> getDevRespBeanList() {
        List<DeviceRespBean> list = new ArrayList<>();
        // One resp bean per cached device, creating any not yet made, in the map's iteration
        // order.
        for (String devId : devices.keySet()) {
            list.add(getDevRespBean(devId));
        }
        return list;
    }

    /**
     * The home a cached device belongs to, 0 when not known.
     */
    public long getHomeIdByDevId(String devId) {
        Long homeId = deviceHome.get(devId);
        // 0 stands for no link: a device not cached, or not yet in any home list.
        return homeId == null ? 0 : homeId;
    }

    /**
     * Asks the cloud for a gateway's sub-devices and caches them.
     */
    public void getSubDevList(String gwId, final ITuyaDataCallback<List<DeviceBean>> callback) {
        business.querySubDevices(gwId, new Business.ResultListener<ArrayList<DeviceBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceBean> bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceBean> subDevices, String apiName) {
                // A null answer counts as no sub-devices, so the callback always gets a list.
                List<DeviceBean> list = subDevices == null ? new ArrayList<DeviceBean>() : subDevices;
                for (DeviceBean dev : list) {
                    // Each sub-device is cached but not linked to a home.
                    putDevice(dev);
                }
                if (callback != null) {
                    callback.onSuccess(list);
                }
            }
        });
    }

    public void onDestroy() {
        // Product entries are not cleared, so a later putDevice can still fill a device's missing
        // product from them.
        respBeans.clear();
        homes.clear();
        devices.clear();
        groups.clear();
        deviceHome.clear();
        business.onDestroy();
    }
}
