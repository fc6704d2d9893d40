/*
 * Wraps one home id and turns each ITuyaHome call into a cloud request, mostly through its
 * HomeBusiness. Only after the cloud reports success does it patch the cached home, rooms, devices
 * or groups in the data instance, and then it calls back. getHomeDetail chains three requests and
 * ends in homeLoaded, which compares device ids with the previous load to raise added and removed
 * events. Home status listeners and product warning listeners sit in static maps, so they are
 * shared by every instance and survive onDestroy, which only ends the Business. Failures change no
 * cache and go only to the callback.
 */
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener;
import com.tuya.smart.home.sdk.api.IWarningMsgListener;
import com.tuya.smart.home.sdk.bean.WarnMessageBean;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetRoomListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.SigMeshBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One home, bound to its id: requests go to the cloud with that id, results land in the SDK's
 * cache (TuyaHomeDataManager).
 */
public class TuyaHome implements ITuyaHome {

    /** Status listeners per home, shared by every instance for that home. */
    private static final Map<Long, List<ITuyaHomeStatusListener>> LISTENERS = new ConcurrentHashMap<>();

    /**
     * Fixed for the instance's life; every request and cache lookup below uses it.
     */
    private final long homeId;
    /**
     * One Business per instance, ended in onDestroy.
     */
    private final HomeBusiness business = new HomeBusiness();

    public TuyaHome(long homeId) {
        this.homeId = homeId;
    }

    private static List<ITuyaHomeStatusListener> listeners(long homeId) {
        // Returns the home's list, storing an empty one on first use, so callers never see null;
        // copy-on-write lets the notify loops iterate while listeners are added or removed.
        List<ITuyaHomeStatusListener> list = LISTENERS.get(homeId);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            LISTENERS.put(homeId, list);
        }
        return list;
    }

    private static void error(IResultCallback callback, BusinessResponse response) {
        // Shared failure path for IResultCallback callers; a null callback is ignored.
        if (callback != null) {
            callback.onError(response.getErrorCode(), response.getErrorMsg());
        }
    }

    /**
     * Three requests: the home (with its rooms), the devices shared with the user, its devices (last, so that a device
     * paired meanwhile is in the list). They are put into the home bean before it is cached and handed on; devices that appeared or vanished since the
     * last load are told to the home's status listeners.
     */
    @Override
    public void getHomeDetail(final ITuyaHomeResultCallback callback) {
        // A failure at any of the three steps is reported once and stops the chain, and nothing is
        // cached.
        business.queryHomeDetail(homeId, new Business.ResultListener<HomeBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, HomeBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, final HomeBean home, String apiName) {
                // This request carries no home id.
                business.querySharedDevices(new Business.ResultListener<ArrayList<DeviceBean>>() {
                    @Override
                    public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceBean> bizResult, String apiName) {
                        if (callback != null) {
                            callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                        }
                    }

                    @Override
                    public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceBean> shared, String apiName) {
                        // A null list becomes empty, so listeners and callers can always iterate
                        // it.
                        home.setSharedDeviceList(shared == null ? new ArrayList<DeviceBean>() : shared);
                        business.queryHomeDevices(homeId, new Business.ResultListener<ArrayList<DeviceBean>>() {
                            @Override
                            public void onFailure(BusinessResponse bizResponse, ArrayList<DeviceBean> bizResult, String apiName) {
                                if (callback != null) {
                                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                                }
                            }

                            @Override
                            public void onSuccess(BusinessResponse bizResponse, ArrayList<DeviceBean> devices, String apiName) {
                                // Set last, after the shared list, so both lists are in the bean
                                // before homeLoaded caches it.
                                home.setDeviceList(devices == null ? new ArrayList<DeviceBean>() : devices);
                                homeLoaded(home, callback);
                            }
                        });
                    }
                });
            }
        });
    }

    /** Caches the loaded home and tells its listeners of devices that came or went since the last load. */
    private void homeLoaded(HomeBean home, ITuyaHomeResultCallback callback) {
        // Stamps the bean with this instance's id, so the cache key always matches the home that
        // was asked for.
        home.setHomeId(homeId);
        Set<String> before = new HashSet<>();
        // Read before putHome, so the ids describe the previous load and not the new one.
        for (DeviceBean dev : TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId)) {
            before.add(dev.getDevId());
        }
        // On a home's first load nothing is compared, because every device would count as added:
        // five devices loaded into an empty cache raise no events.
        boolean known = TuyaHomeSdk.getDataInstance().getHomeBean(homeId) != null;
        TuyaHomeSdk.getDataInstance().putHome(home);
        if (known) {
            // With before {a, b} and now {b, c}, listeners hear that c was added and a was
            // removed.
            notifyDeviceChanges(before, home.getDeviceList());
        }
        // The callback runs after caching, so getHomeBean inside onSuccess returns the new bean.
        if (callback != null) {
            callback.onSuccess(home);
        }
    }

    /** Tells the home's status listeners that a device joined it. */
    static void deviceAdded(long homeId, String devId) {
        // Static so it can be called without an instance; it reaches every listener registered for
        // that home id by any instance.
        for (ITuyaHomeStatusListener listener : listeners(homeId)) {
            listener.onDeviceAdded(devId);
        }
    }

    private void notifyDeviceChanges(Set<String> before, List<DeviceBean> now) {
        // Sets count a repeated id once; each listener receives all additions first, then all
        // removals.
        Set<String> after = new HashSet<>();
        for (DeviceBean dev : now) {
            after.add(dev.getDevId());
        }
        for (ITuyaHomeStatusListener listener : listeners(homeId)) {
            for (String devId : after) {
                if (!before.contains(devId)) {
                    listener.onDeviceAdded(devId);
                }
            }
            for (String devId : before) {
                if (!after.contains(devId)) {
                    listener.onDeviceRemoved(devId);
                }
            }
        }
    }

    @Override
    public HomeBean getHomeBean() {
        return TuyaHomeSdk.getDataInstance().getHomeBean(homeId);
    }

    @Override
    public void updateHome(final String name, final double lon, final double lat, final String geoName, final IResultCallback callback) {
        // Leaves rooms null and overWriteRoom false.
        updateHome(name, lon, lat, geoName, null, false, callback);
    }

    @Override
    public void updateHome(final String name, final double lon, final double lat, final String geoName, List<String> rooms, boolean overWriteRoom, final IResultCallback callback) {
        // rooms and overWriteRoom go only to the cloud; the cached home gets just the name,
        // coordinates and geoName, so its rooms stay as they were until the next load.
        business.updateHome(homeId, name, lon, lat, geoName, rooms, overWriteRoom, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                error(callback, bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // Only a cached home is patched; if none is cached, the cloud change shows up on
                // the next load.
                HomeBean home = getHomeBean();
                if (home != null) {
                    home.setName(name);
                    home.setLon(lon);
                    home.setLat(lat);
                    home.setGeoName(geoName);
                }
                if (callback != null) {
                    callback.onSuccess();
                }
                // The home manager hears of the change after the caller's callback.
                TuyaHomeSdk.getHomeManagerInstance().notifyHomeInfoChanged(homeId);
            }
        });
    }

    @Override
    public void dismissHome(final IResultCallback callback) {
        business.dismissHome(homeId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                error(callback, bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // This method changes no cache itself; the home manager is told before the
                // caller's callback runs.
                TuyaHomeSdk.getHomeManagerInstance().notifyHomeRemoved(homeId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void addRoom(String name, final ITuyaRoomResultCallback callback) {
        business.addRoom(homeId, name, new Business.ResultListener<RoomBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, RoomBean bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, RoomBean room, String apiName) {
                HomeBean home = getHomeBean();
                if (home != null) {
                    // The new room is appended at the end of the cached list, whatever its display
                    // order.
                    home.getRooms().add(room);
                }
                if (callback != null) {
                    callback.onSuccess(room);
                }
            }
        });
    }

    @Override
    public void removeRoom(final long roomId, final IResultCallback callback) {
        business.removeRoom(homeId, roomId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                error(callback, bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                HomeBean home = getHomeBean();
                if (home != null) {
                    // Walks backwards so that a removal does not shift the rooms still to be
                    // checked; every room with that id is removed, duplicates included.
                    for (int i = home.getRooms().size() - 1; i >= 0; i--) {
                        if (home.getRooms().get(i).getRoomId() == roomId) {
                            home.getRooms().remove(i);
                        }
                    }
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void queryRoomList(final ITuyaGetRoomListCallback callback) {
        business.queryRoomList(homeId, new Business.ResultListener<ArrayList<RoomBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<RoomBean> bizResult, String apiName) {
                if (callback != null) {
                    callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<RoomBean> rooms, String apiName) {
                // The list goes to the caller only; the cached home's rooms are not replaced.
                if (callback != null) {
                    callback.onSuccess(rooms);
                }
            }
        });
    }

    /**
     * The cached devices and groups take their new home order once the cloud accepts it: the first
     * of the list the highest (the home list shows higher orders first).
     */
    @Override
    public void sortDevInHome(String homeId, final List<com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean> list, final IResultCallback callback) {
        // The homeId argument is not read; the request and the cache update both use this
        // instance's id.
        business.sortDevInHome(this.homeId, list, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                error(callback, bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // Order counts down from size - 1: for three items the first gets 2 and the last
                // gets 0. Items of biz type 5 are looked up as groups by numeric id and the rest
                // as devices; items missing from the cache are skipped.
                for (int i = 0; i < list.size(); i++) {
                    com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean bean = list.get(i);
                    if (bean.getBizType() == 5) {
                        GroupBean group = TuyaHomeSdk.getDataInstance().getGroupBean(Long.parseLong(bean.getBizId()));
                        if (group != null) group.setHomeDisplayOrder(list.size() - 1 - i);
                    } else {
                        DeviceBean dev = TuyaHomeSdk.getDataInstance().getDeviceBean(bean.getBizId());
                        if (dev != null) dev.setHomeDisplayOrder(list.size() - 1 - i);
                    }
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void sortRoom(final List<Long> roomIds, final IResultCallback callback) {
        business.sortRoom(homeId, roomIds, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                error(callback, bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // If the home is not cached, only the cloud order changes.
                HomeBean home = getHomeBean();
                if (home != null) {
                    for (RoomBean room : home.getRooms()) {
                        // A room's new order is its index in roomIds: for [7, 3], room 7 gets 0
                        // and room 3 gets 1. Rooms absent from the list keep their old order.
                        int index = roomIds.indexOf(room.getRoomId());
                        if (index >= 0) {
                            room.setDisplayOrder(index);
                        }
                    }
                    // Collections.sort is stable, so rooms with equal orders keep their current
                    // relative positions.
                    java.util.Collections.sort(home.getRooms(), (a, b) -> Integer.compare(a.getDisplayOrder(), b.getDisplayOrder()));
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Binds freshly configured devices to the home, then reloads the home so they are cached.
     */
    @Override
    public void bindNewConfigDevs(List<String> devIds, final IResultCallback callback) {
        business.bindDevices(homeId, devIds, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                error(callback, bizResponse);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean bizResult, String apiName) {
                // The caller succeeds only when both the bind and this reload succeed, and a
                // reload error is passed on instead. If the home was already cached, the new
                // devices also reach the status listeners as added.
                getHomeDetail(new ITuyaHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        if (callback != null) {
                            callback.onError(errorCode, errorMsg);
                        }
                    }
                });
            }
        });
    }

    /**
     * The distinct cached rooms holding the given devices; devices in no room are skipped.
     */
    @Override
    public List<RoomBean> queryRoomInfoByDevice(List<DeviceBean> devices) {
        List<RoomBean> rooms = new ArrayList<>();
        // The result keeps the order of first appearance; duplicates are detected with contains,
        // that is, by RoomBean equality.
        for (DeviceBean dev : devices) {
            RoomBean room = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(dev.getDevId());
            if (room != null && !rooms.contains(room)) {
                rooms.add(room);
            }
        }
        return rooms;
    }

    @Override
    public void createBlueMesh(String name, ITuyaResultCallback<BlueMeshBean> callback) {
        // Meshes are created through the SDK's mesh instance, bound to this home's id.
        TuyaHomeSdk.getMeshInstance().createBlueMesh(homeId, name, callback);
    }

    @Override
    public void createSigMesh(ITuyaResultCallback<SigMeshBean> callback) {
        TuyaHomeSdk.getMeshInstance().createSigMesh(homeId, callback);
    }

    @Override
    public void queryDeviceListToAddGroup(long groupId, String productId, ITuyaResultCallback<List<com.tuya.smart.sdk.bean.GroupDeviceBean>> callback) {
        // Wi-Fi group queries go through a new TuyaWifiGroup on each call.
        new TuyaWifiGroup().queryWifiGroupDeviceList(homeId, productId, groupId, callback);
    }

    @Override
    public void queryZigbeeDeviceListToAddGroup(long groupId, String productId, String meshId,
                                                final ITuyaResultCallback<List<com.tuya.smart.sdk.bean.GroupDeviceBean>> callback) {
        com.tuya.smart.android.base.ApiParams params = new com.tuya.smart.android.base.ApiParams("tuya.m.group.device.list", "1.0");
        // The request is scoped to this home through setGid, while the product, group and mesh are
        // plain post fields.
        params.setGid(homeId);
        params.putPostData("productId", productId);
        params.putPostData("groupId", groupId);
        params.putPostData("meshId", meshId);
        business.asyncArrayList(params, com.alibaba.fastjson.JSONObject.class, new Business.ResultListener<ArrayList<com.alibaba.fastjson.JSONObject>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<com.alibaba.fastjson.JSONObject> rows, String apiName) {
                // The callback must not be null here; unlike most methods above, it is called
                // without a check.
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<com.alibaba.fastjson.JSONObject> rows, String apiName) {
                List<com.tuya.smart.sdk.bean.GroupDeviceBean> devices = new ArrayList<>();
                // Rows whose devId is not in the cache are dropped. checked comes from the row,
                // and online is true only when the cached isOnline is Boolean.TRUE, so null counts
                // as offline.
                for (com.alibaba.fastjson.JSONObject row : rows) {
                    DeviceBean device = TuyaHomeSdk.getDataInstance().getDeviceBean(row.getString("devId"));
                    if (device != null) {
                        com.tuya.smart.sdk.bean.GroupDeviceBean bean = new com.tuya.smart.sdk.bean.GroupDeviceBean();
                        bean.setDeviceBean(device);
                        bean.setProductId(device.getProductId());
                        bean.setChecked(row.getBooleanValue("checked"));
                        bean.setOnline(Boolean.TRUE.equals(device.getIsOnline()));
                        devices.add(bean);
                    }
                }
                // An empty list means no row matched a cached device.
                callback.onSuccess(devices);
            }
        });
    }

    @Override
    public void createGroup(String productId, String name, List<String> devIds, ITuyaResultCallback<Long> callback) {
        new TuyaWifiGroup().createWifiGroup(homeId, name, productId, devIds, callback);
    }

    /** The cloud gives the group its id and its local id on the gateway; the group is cached. */
    @Override
    public void createZigbeeGroup(final String productId, final String meshId, final String name,
                                  final ITuyaResultCallback<com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean> callback) {
        com.tuya.smart.android.base.ApiParams params = new com.tuya.smart.android.base.ApiParams("tuya.m.group.zigbee.add", "1.0");
        params.setGid(homeId);
        params.putPostData("productId", productId);
        params.putPostData("meshId", meshId);
        params.putPostData("name", name);
        business.asyncRequest(params, com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean.class,
                new Business.ResultListener<com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean created, String apiName) {
                callback.onError(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean created, String apiName) {
                // The cached group is built from the arguments plus the ids the cloud returned, as
                // a Zigbee group with no devices yet.
                GroupBean group = new GroupBean();
                group.setId(created.getGroupId());
                group.setName(name);
                group.setProductId(productId);
                group.setMeshId(meshId);
                group.setLocalId(created.getLocalId());
                group.setType(GroupBean.TYPE_ZIGBEE);
                group.setDevIds(new ArrayList<String>());
                // Cached before the callback, so the caller can look the group up by
                // created.getGroupId() at once.
                TuyaHomeSdk.getDataInstance().putGroup(group);
                callback.onSuccess(created);
            }
        });
    }

    @Override
    public void registerHomeStatusListener(ITuyaHomeStatusListener listener) {
        // Null and an already registered listener are ignored. The list is static and kept per
        // home id, so the listener stays after onDestroy until it is unregistered.
        if (listener != null && !listeners(homeId).contains(listener)) {
            listeners(homeId).add(listener);
        }
    }

    @Override
    public void unRegisterHomeStatusListener(ITuyaHomeStatusListener listener) {
        // Removing a listener that was never registered does nothing.
        listeners(homeId).remove(listener);
    }

    /** Warning listeners, each with its channel listener; a device warning is a channel message whose data carries "lastProdWarnId". */
    private static final Map<IWarningMsgListener, ITuyaMqttRetainChannelListener> WARN_LISTENERS = new ConcurrentHashMap<>();

    @Override
    public void registerProductWarnListener(final IWarningMsgListener listener) {
        // Each listener is registered at most once, keyed by the listener alone. Messages are not
        // filtered by home, so it hears every warning message the retain channel delivers.
        if (listener == null || WARN_LISTENERS.containsKey(listener)) {
            return;
        }
        ITuyaMqttRetainChannelListener channelListener = new ITuyaMqttRetainChannelListener() {
            @Override
            public void onMessageReceived(MqttMessageBean messageBean) {
                // Messages whose data lacks lastProdWarnId are ignored.
                if (messageBean.getData() != null && messageBean.getData().containsKey("lastProdWarnId")) {
                    WarnMessageBean warn = messageBean.getData().toJavaObject(WarnMessageBean.class);
                    // When the payload names no device, the message's own devId fills it in.
                    if (warn.getDevId() == null) {
                        warn.setDevId(messageBean.getDevId());
                    }
                    listener.onWarnMessageArrived(warn);
                }
            }
        };
        WARN_LISTENERS.put(listener, channelListener);
        // The channel listener is remembered so that unRegisterProductWarnListener can remove
        // exactly this one.
        TuyaHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(channelListener);
    }

    @Override
    public void unRegisterProductWarnListener(IWarningMsgListener listener) {
        // A null or unknown listener is a no-op; remove hands back the channel listener that has
        // to be unregistered.
        ITuyaMqttRetainChannelListener channelListener = listener == null ? null : WARN_LISTENERS.remove(listener);
        if (channelListener != null) {
            TuyaHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(channelListener);
        }
    }

    @Override
    public void onDestroy() {
        // The static listener maps are untouched; their listeners must be unregistered explicitly.
        business.onDestroy();
    }
}
