/*
 * Per-home facade that turns caller requests into calls on several business helpers and keeps
 * shared caches in line with what the server confirms. Most network calls take a
 * Business.ResultListener whose failure branch forwards the response's error code and message, and
 * whose success branch updates local state (the relation cache, the room sort cache, the device
 * and group plugin caches, or a HomeEvent) and reports to the caller. The home id given to the
 * constructor scopes every home-bound request and cache lookup. Group calls go to a group model
 * supplied by the group plugin. onDestroy releases every helper and unregisters the home from the
 * sync manager.
 */
package com.tuya.sdk.home;

import com.alibaba.fastjson.JSON;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.home.bean.DeviceSortResponseBean;
import com.tuya.sdk.home.bean.RoomResponseBean;
import com.tuya.sdk.home.cache.TuyaHomeRelationCacheManager;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.ITuyaGroupModel;
import com.tuya.smart.home.sdk.bean.DashBoardBean;
import com.tuya.smart.home.sdk.bean.DeviceAndGroupInHomeBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.bean.WeatherBean;
import com.tuya.smart.home.sdk.callback.IGetHomeWetherCallBack;
import com.tuya.smart.home.sdk.callback.IIGetHomeWetherSketchCallBack;
import com.tuya.smart.home.sdk.callback.ITuyaGetRoomListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaGroupPlugin;
import com.tuya.smart.interior.device.bean.DeviceRespBean;
import com.tuya.smart.interior.device.bean.GroupRespBean;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.CloudZigbeeGroupCreateBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.BizType;

public class HomeModel extends BaseModel implements HomeModelApi {

    public static final String TAG = "HomeKitModel";

    /**
     * Fixed for the life of the instance; every home-scoped request, cache lookup and posted event
     * uses this id.
     */
    public final long homeId;

    public HomeNetworkBusiness networkBusiness;

    public RoomBusiness roomBusiness;

    public HomeSettingBusiness settingBusiness;

    public DeviceSortBusiness sortBusiness;

    public HomeDetailBusiness detailBusiness;

    /**
     * Assigned only when a group plugin is registered at construction time; otherwise it stays
     * null.
     */
    public ITuyaGroupModel groupModel;

    public HomeModel(long homeId) {
        super(TuyaBaseSdk.getApplication());
        this.homeId = homeId;

        networkBusiness = new HomeNetworkBusiness();
        roomBusiness = new RoomBusiness();
        settingBusiness = new HomeSettingBusiness();
        sortBusiness = new DeviceSortBusiness();

        // The detail helper is the only helper given the application context.
        detailBusiness = new HomeDetailBusiness(TuyaBaseSdk.getApplication());
        // The plugin is looked up once here, so a group plugin registered later is not picked up
        // by this instance.
        ITuyaGroupPlugin plugin = PluginManager.service(ITuyaGroupPlugin.class);
        if (plugin != null) {
            groupModel = plugin.newGroupModelInstance();
        }
    }

    @Override
    public void addRoom(final String name, final ITuyaRoomResultCallback callback) {
        // The bean is built locally from the name alone; the server supplies the id and display
        // order on success.
        final RoomBean roomBean = new RoomBean();
        roomBean.setName(name);
        roomBusiness.addRoom(roomBean, homeId, new Business.ResultListener<RoomResponseBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, RoomResponseBean roomResponseBean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, RoomResponseBean roomResponseBean, String s) {
                if (callback != null) {
                    // The server's id and display order are copied onto the local bean before it
                    // goes into the relation cache and back to the caller. This happens inside the
                    // null check, so with a null callback nothing is cached.
                    roomBean.setRoomId(roomResponseBean.getId());
                    roomBean.setDisplayOrder(roomResponseBean.getDisplayOrder());
                    TuyaHomeRelationCacheManager.getInstance().addRoomToHome(homeId, roomBean);
                    callback.onSuccess(roomBean);
                }
            }
        });
    }

    @Override
    public void bindNewConfigDevs(List<String> configDevieIds, final IResultCallback callback) {
        networkBusiness.bindDevices(homeId, configDevieIds, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    // The caller's success is delayed until a home detail reload finishes. A
                    // reload error reaches onError even though the binding itself succeeded.
                    loadHomeDetail(callback);
                }
            }
        });
    }

    @Override
    public void dismissHome(final IResultCallback callback) {
        networkBusiness.dismiss(homeId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // The dismissal event is posted before the callback runs and whether or not a
                // callback was given.
                HomeEventSender.postHomeDismissed(homeId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void getHomeDetail(final ITuyaHomeResultCallback callback) {
        // Syncing is started before the detail request, so it begins even if the request later
        // fails.
        HomeSyncManager.getInstance().startSync();

        detailBusiness.requestDetail(homeId, new BusinessCallback<HomeBean>() {

            @Override
            public void onSuccess(HomeBean bean) {
                if (callback != null) {
                    callback.onSuccess(bean);

                    // Rooms are refreshed only after the caller has received the bean, and only
                    // when a callback exists.
                    detailBusiness.updateRooms(null, homeId);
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

    @Override
    public void onDestroy() {
        // Unregisters this home from the shared sync manager first, then releases each helper so
        // pending requests stop.
        HomeSyncManager.getInstance().unregister(homeId);

        networkBusiness.onDestroy();
        roomBusiness.onDestroy();
        settingBusiness.onDestroy();
        sortBusiness.onDestroy();
        detailBusiness.onDestroy();
        // groupModel may be null when no group plugin was registered at construction.
        if (groupModel != null) {
            groupModel.onDestroy();
        }
    }

    @Override
    public List<RoomBean> queryRoomInfoByDevice(List<DeviceBean> deviceBeans) {
        // Looks up each device's room in the relation cache and skips devices with no room.
        // Duplicates are then removed through a HashSet, so the result has no input order.
        // Example: devices d1 and d2 in room A and d3 in no room give a one-element list [A]. The
        // input list must not be null.
        List<RoomBean> deviceInfoLi = new CopyOnWriteArrayList<>();
        for (DeviceBean deviceBean : deviceBeans) {
            RoomBean roomBean = TuyaHomeRelationCacheManager.getInstance().getRoomBeanBydevice(homeId, deviceBean.getDevId());
            if (roomBean != null)
                deviceInfoLi.add(roomBean);
        }
        // Deduplication depends on RoomBean's equals and hashCode; clearing and refilling the same
        // list keeps its type for the caller.
        Set<RoomBean> deviceBeanSet = new HashSet<>(deviceInfoLi);
        deviceInfoLi.clear();
        deviceInfoLi.addAll(deviceBeanSet);
        return deviceInfoLi;
    }

    @Override
    public List<RoomBean> queryRoomInfoByGroup(List<GroupBean> groupInfoBeans) {
        // Same lookup and deduplication as queryRoomInfoByDevice, keyed by group id instead of
        // device id.
        List<RoomBean> deviceInfoLi = new CopyOnWriteArrayList<>();
        for (GroupBean deviceInfoBean : groupInfoBeans) {
            RoomBean roomBean = TuyaHomeRelationCacheManager.getInstance().getRoomBeanByGroup(homeId, deviceInfoBean.getId());
            if (roomBean != null)
                deviceInfoLi.add(roomBean);
        }
        Set<RoomBean> deviceInfoSet = new HashSet<>(deviceInfoLi);
        deviceInfoLi.clear();
        deviceInfoLi.addAll(deviceInfoSet);
        return deviceInfoLi;
    }

    @Override
    public void queryRoomList(final ITuyaGetRoomListCallback callback) {
        roomBusiness.queryRooms(homeId, new Business.ResultListener<ArrayList<RoomResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<RoomResponseBean> roomResponseBeans, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<RoomResponseBean> roomResponseBeans, String s) {
                if (callback != null) {
                    // The server list is converted and returned without touching the relation
                    // cache.
                    callback.onSuccess(RoomBeanConverter.convert(roomResponseBeans));
                }
            }
        });
    }

    @Override
    public void removeRoom(final long roomId, final IResultCallback callback) {
        roomBusiness.deleteRoom(roomId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // The cache entry is removed before the callback runs and even when no callback
                // was given.
                TuyaHomeRelationCacheManager.getInstance().removeRoom(roomId);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    /**
     * Sorts a copy in ascending display order, then writes it back into the same list, so the
     * caller's list object (for example a cached HomeBean's rooms) is reordered in place. Example:
     * orders 3, 1, 2 become 1, 2, 3. Collections.sort is stable, so rooms with equal orders keep
     * their relative order. Instances share the monitor, so concurrent calls on one model are
     * serialized.
     */
    private synchronized void sortRoomsByDisplayOrder(List<RoomBean> roomBeanList) {
        ArrayList<RoomBean> roomBeans = new ArrayList<>(roomBeanList);
        Collections.sort(roomBeans, new Comparator<RoomBean>() {
            @Override
            public int compare(RoomBean lhs, RoomBean rhs) {
                return lhs.getDisplayOrder() - rhs.getDisplayOrder();
            }
        });
        roomBeanList.clear();
        roomBeanList.addAll(roomBeans);
    }

    @Override
    public void sortDevInHome(final String roomId, List<DeviceAndGroupInHomeBean> deviceAndGroupInHomeBeans, final IResultCallback callback) {
        sortBusiness.sortDevices(roomId, deviceAndGroupInHomeBeans, new Business.ResultListener<ArrayList<DeviceSortResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<DeviceSortResponseBean> deviceSortResponseBeen, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<DeviceSortResponseBean> deviceSortResponseBeen, String s) {
                // The server's new orders are written into the device and group caches before the
                // caller is told of success.
                applyDisplayOrder(deviceSortResponseBeen);

                if (callback != null) {
                    callback.onSuccess();
                }
            }

        });
    }

    @Override
    public void sortHome(List<Long> homeIds, final IResultCallback callback) {
        networkBusiness.sortHomes(homeIds, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // Home order is not stored locally; only the callback reports the result.
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void sortRoom(List<Long> roomIds, final IResultCallback callback) {
        roomBusiness.sortRooms(roomIds, new Business.ResultListener<ArrayList<RoomResponseBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<RoomResponseBean> roomResponseBeanList, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<RoomResponseBean> roomResponseBeanList, String s) {
                // Room order is stored in the shared room sort cache before the caller is
                // notified.
                RoomSortCache.getInstance().applyOrder(roomResponseBeanList);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void updateHome(final String name, final double lon, final double lat, final String geoName, final IResultCallback callback) {
        networkBusiness.updateInfo(homeId, name, lon, lat, geoName, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // Changes are written to the cached home when one exists, otherwise to a fresh
                // bean.
                HomeBean homeBean = TuyaHomeRelationCacheManager.getInstance().getHomeBean(homeId);
                if (homeBean == null) {
                    homeBean = new HomeBean();
                }
                homeBean.setName(name);
                // A coordinate of exactly 0 counts as not supplied and leaves the stored value
                // unchanged. Example: lon 0 and lat 31.2 update only the latitude. The name and
                // geoName are always overwritten, even with null.
                if (lon != 0) homeBean.setLon(lon);
                if (lat != 0) homeBean.setLat(lat);
                homeBean.setGeoName(geoName);
                if (callback != null) {
                    callback.onSuccess();
                }
                // The rename event is posted after the callback and is sent with the name passed
                // in, whether or not the name changed.
                HomeEventSender.postHomeNameChanged(homeId, name);
            }
        });
    }

    @Override
    public void updateHome(final String name, final double lon, final double lat, final String geoName, final List<String> ids, boolean checkIds, final IResultCallback callback) {
        // Same as the other overload, but the room ids and checkIds flag are passed on to the
        // network request unchanged.
        networkBusiness.updateInfo(homeId, name, lon, lat, geoName, ids, checkIds, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                if (callback != null) {
                    callback.onError(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String s) {
                // Local cache handling matches the other updateHome overload: coordinates of 0 are
                // skipped and the name event is posted after the callback.
                HomeBean homeBean = TuyaHomeRelationCacheManager.getInstance().getHomeBean(homeId);
                if (homeBean == null) {
                    homeBean = new HomeBean();
                }
                homeBean.setName(name);
                if (lon != 0) homeBean.setLon(lon);
                if (lat != 0) homeBean.setLat(lat);
                homeBean.setGeoName(geoName);
                if (callback != null) {
                    callback.onSuccess();
                }
                HomeEventSender.postHomeNameChanged(homeId, name);
            }
        });
    }

    /**
     * Returns the cached home with its room list reordered in place by display order, or null when
     * the home is not in the relation cache. No network request is made.
     */
    public HomeBean getSortedHome() {
        HomeBean homeBean = TuyaHomeRelationCacheManager.getInstance().getHomeBean(homeId);
        if (homeBean == null) {
            return null;
        }
        sortRoomsByDisplayOrder(homeBean.getRooms());
        return homeBean;
    }

    /**
     * Unlike getHomeDetail, this starts no sync and triggers no room refresh; it only relays the
     * detail helper's result.
     */
    public void fetchHomeDetail(final ITuyaHomeResultCallback callback) {
        detailBusiness.fetchDetail(homeId, new BusinessCallback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean result) {
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Group creation is scoped to this home through homeId; the name, icon and dp ids pass through
     * unchanged.
     */
    public void createGroup(String name, String iconUrl, List<String> dpIds, ITuyaResultCallback<Long> callback) {
        groupModel.createNewGroup(homeId, name, iconUrl, dpIds, callback);
    }

    public void createZigbeeGroup(String name, String productId, int meshId, String pv, ITuyaResultCallback<CloudZigbeeGroupCreateBean> callback) {
        // Passes homeId in the second position, after the name, unlike the other group calls.
        groupModel.createZigbeeEmptyGroup(name, homeId, productId, meshId, pv, callback);
    }

    @Override
    public void getGroupDeviceList(long groupId, String categoryCode, ITuyaResultCallback<List<GroupDeviceBean>> callback) {
        groupModel.getGroupDeviceList(homeId, groupId, categoryCode, callback);
    }

    @Override
    public void getZigbeeGroupDeviceList(long groupId, String status, String categoryCode, ITuyaResultCallback<List<GroupDeviceBean>> callback) {
        groupModel.getZigbeeGroupDeviceList(homeId, groupId, status, categoryCode, callback);
    }

    /**
     * Adapts the detail helper's Boolean result to an IResultCallback, discarding the Boolean.
     * Used after device binding so the caller sees success only once the detail has loaded.
     */
    private void loadHomeDetail(final IResultCallback callback) {
        detailBusiness.loadDetail(homeId, new BusinessCallback<Boolean>() {

            @Override
            public void onSuccess(Boolean result) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                if (callback != null) {
                    callback.onError(errorCode, errorMessage);
                }
            }
        });
    }

    /**
     * Writes each returned home display order into the matching cached group or device response
     * bean. Entries whose plugin is not registered, whose type is neither group nor device, or
     * whose bean is not cached are skipped.
     */
    public void applyDisplayOrder(List<DeviceSortResponseBean> deviceSortResponseBean) {

        // Both plugins are looked up once per call rather than once per entry.
        ITuyaDevicePlugin iDevicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        ITuyaGroupPlugin groupPlugin = PluginManager.service(ITuyaGroupPlugin.class);
        for (DeviceSortResponseBean sortResponseBean : deviceSortResponseBean) {
            if (groupPlugin != null && sortResponseBean.getBizType() == BizType.GROUP.getType()) {
                // For group entries the biz id is converted with Long.valueOf to key the group
                // cache, so it must represent a long value.
                GroupRespBean groupRespBean = groupPlugin.getGroupCacheInstance().getGroupRespBean(Long.valueOf(sortResponseBean.getBizId()));
                if (groupRespBean != null) {
                    groupRespBean.setHomeDisplayOrder(sortResponseBean.getHomeDisplayOrder());
                }
                // Group entries stop here so they are never checked against the device type.
                continue;
            }

            if (iDevicePlugin != null && sortResponseBean.getBizType() == BizType.DEVICE.getType()) {
                DeviceRespBean deviceRespBean = iDevicePlugin.getDataInstance().getDevRespBean(sortResponseBean.getBizId());
                if (deviceRespBean != null) {
                    deviceRespBean.setHomeDisplayOrder(sortResponseBean.getHomeDisplayOrder());
                }
            }
        }
    }

    public void getDashBoard(int offsetHour, Map<String, Object> deviceMap, final IGetHomeWetherCallBack callback) {
        // Falls back to an empty JSON object when the map is null or serialization throws, so the
        // request is still sent.
        String mapJsonStr = "{}";
        try {
            if (deviceMap != null) {
                mapJsonStr = JSON.toJSONString(deviceMap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike most methods here, the callback is used without a null check and must be
        // non-null.
        networkBusiness.queryDashBoard(homeId,
                offsetHour, mapJsonStr, new Business.ResultListener<ArrayList<DashBoardBean>>() {
                    @Override
                    public void onSuccess(BusinessResponse businessResponse, ArrayList<DashBoardBean> dashBoardBeans, String s) {
                        callback.onSuccess(dashBoardBeans);
                    }

                    @Override
                    public void onFailure(BusinessResponse businessResponse, ArrayList<DashBoardBean> dashBoardBeans, String s) {
                        callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                    }
                });
    }

    public void getWeatherSketch(double lon, double lat, final IIGetHomeWetherSketchCallBack callback) {
        // Uses only the given coordinates, not homeId or the cached home's location. The callback
        // must be non-null.
        networkBusiness.queryWeather(lon, lat, new Business.ResultListener<WeatherBean>() {
            @Override
            public void onSuccess(BusinessResponse businessResponse, WeatherBean weatherBean, String s) {
                callback.onSuccess(weatherBean);
            }

            @Override
            public void onFailure(BusinessResponse businessResponse, WeatherBean weatherBean, String s) {
                callback.onFailure(businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }
        });
    }
}
