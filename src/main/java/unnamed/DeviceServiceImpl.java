/*
 * Keeps two separate listener sets. Service listeners are told about device and group removal,
 * rename, addition and list changes. Status listeners are bridged per device onto the home SDK's
 * device event dispatcher, with the bridges kept in statusListeners so they can be unregistered.
 * It also sends data points to a device or to every device of a group, and caches the parsed data
 * points of devices and groups until they are parsed again.
 */
package unnamed;

import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.commonbiz.api.OnDeviceServiceListener;
import com.tuya.smart.commonbiz.api.OnDeviceStatusListener;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's device service: tells its listeners about removed, renamed and changed devices and
 * groups, forwards the device events of the home SDK to status listeners, and publishes data
 * points through the home SDK.
 */
public class DeviceServiceImpl extends AbsDeviceService {

    /**
     * CopyOnWriteArrayList lets a listener add or remove listeners while a notification loop is
     * running; the loop keeps going over the list as it was when the loop started.
     */
    private final List<OnDeviceServiceListener> listeners = new CopyOnWriteArrayList<>();

    /** For each status listener, the device listeners registered on its behalf, by device id. */
    private final Map<OnDeviceStatusListener, Map<String, IDevListener>> statusListeners = new HashMap<>();

    /**
     * Parsed results by device id, replaced on each parseDevice call; concurrent maps allow
     * reading from other threads.
     */
    private final Map<String, IClientParseBean> parsedDevices = new ConcurrentHashMap<>();

    private final Map<Long, IClientParseBean> parsedGroups = new ConcurrentHashMap<>();

    /**
     * Each listener receives the group removal through both its a callback and onGroupRemoved, in
     * that order.
     */
    @Override
    public void a(long groupId) {
        for (OnDeviceServiceListener listener : listeners) {
            listener.a(groupId);
            listener.onGroupRemoved(groupId);
        }
    }

    @Override
    public void a_(long groupId, String name) {
        for (OnDeviceServiceListener listener : listeners) {
            listener.a_(groupId, name);
            listener.onGroupRenamed(groupId, name);
        }
    }

    /**
     * The device leaves the SDK's local cache before any listener hears of it, so listeners
     * querying the cache no longer find it.
     */
    @Override
    public void a(String devId) {
        TuyaHomeSdk.getDataInstance().removeDevice(devId);
        for (OnDeviceServiceListener listener : listeners) {
            listener.a(devId);
            listener.onDeviceRemoved(devId);
        }
    }

    @Override
    public void b(long groupId) {
        for (OnDeviceServiceListener listener : listeners) {
            listener.b(groupId);
            listener.onGroupAdded(groupId);
        }
    }

    @Override
    public void a(String devId, String name) {
        for (OnDeviceServiceListener listener : listeners) {
            listener.a(devId, name);
            listener.onDeviceRenamed(devId, name);
        }
    }

    /**
     * List changes go only through a(List, boolean); there is no named counterpart.
     */
    @Override
    public void a(List<String> devIds, boolean reload) {
        for (OnDeviceServiceListener listener : listeners) {
            listener.a(devIds, reload);
        }
    }

    /**
     * Null and already-registered listeners are ignored, so each listener is notified at most once
     * per event.
     */
    @Override
    public void a(OnDeviceServiceListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void b(OnDeviceServiceListener listener) {
        listeners.remove(listener);
    }

    /**
     * Synchronized with the unregister method because statusListeners is a plain HashMap. Null
     * devIds means every device of the current home at this moment, so devices added later are not
     * covered. Ids already bridged for this listener are skipped, so repeated calls never register
     * twice.
     */
    @Override
    public synchronized void a(final OnDeviceStatusListener listener, List<String> devIds) {
        if (listener == null) {
            return;
        }
        Map<String, IDevListener> registered = statusListeners.get(listener);
        if (registered == null) {
            registered = new HashMap<>();
            statusListeners.put(listener, registered);
        }
        for (String devId : devIds == null ? currentHomeDevIds() : devIds) {
            if (registered.containsKey(devId)) {
                continue;
            }
            IDevListener devListener = new IDevListener() {
                @Override
                public void onDpUpdate(String devId, String dpStr) {
                    listener.onDpUpdate(devId, dpStr);
                }

                @Override
                public void onRemoved(String devId) {
                    // Removal is not passed to the status listener. It goes to this service's
                    // a(String), which drops the device from the SDK cache and notifies the
                    // service listeners.
                    DeviceServiceImpl.this.a(devId);
                }

                @Override
                public void onStatusChanged(String devId, boolean online) {
                    listener.onStatusChanged(devId, online);
                }

                // Network status changes are not forwarded.
                @Override
                public void onNetworkStatusChanged(String devId, boolean status) {
                }

                @Override
                public void onDevInfoUpdate(String devId) {
                    listener.onDevInfoUpdate(devId);
                }
            };
            registered.put(devId, devListener);
            TuyaHomeSdk.getDeviceEventDispatcher().register(devId, devListener);
        }
    }

    /**
     * Null devIds removes all of the listener's bridges. The ids are copied first because removing
     * from a live keySet while iterating it would throw ConcurrentModificationException. Ids never
     * registered are skipped, and a listener left with no bridges is dropped from the map.
     */
    @Override
    public synchronized void b(OnDeviceStatusListener listener, List<String> devIds) {
        Map<String, IDevListener> registered = statusListeners.get(listener);
        if (registered == null) {
            return;
        }
        for (String devId : new ArrayList<>(devIds == null ? registered.keySet() : devIds)) {
            IDevListener devListener = registered.remove(devId);
            if (devListener != null) {
                TuyaHomeSdk.getDeviceEventDispatcher().unregister(devId, devListener);
            }
        }
        if (registered.isEmpty()) {
            statusListeners.remove(listener);
        }
    }

    /**
     * The family service's b() is used as the home id. A missing service or 0 gives an empty list,
     * and then a null-devIds registration bridges nothing.
     */
    private static List<String> currentHomeDevIds() {
        AbsFamilyService familyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        if (familyService == null || familyService.b() == 0) {
            return Collections.emptyList();
        }
        List<String> devIds = new ArrayList<>();
        List<DeviceBean> devices = TuyaHomeSdk.getDataInstance().getHomeDeviceList(familyService.b());
        if (devices != null) {
            for (DeviceBean device : devices) {
                devIds.add(device.getDevId());
            }
        }
        return devIds;
    }

    @Override
    public void publishDps(String devId, String dps, IResultCallback callback) {
        TuyaHomeSdk.newDeviceInstance(devId).publishDps(dps, callback);
    }

    /**
     * Fans the same dps string out to each device of the group separately. A group with no
     * devices, or unknown to the cache, succeeds at once without sending anything.
     */
    @Override
    public void publishDps(long groupId, String dps, final IResultCallback callback) {
        List<DeviceBean> devices = TuyaHomeSdk.getDataInstance().getGroupDeviceList(groupId);
        if (devices == null || devices.isEmpty()) {
            if (callback != null) {
                callback.onSuccess();
            }
            return;
        }
        // The group succeeds when every device took the points; the first error is reported.
        final int[] pending = {devices.size()};
        // Array holders let the anonymous callbacks change the shared count and flag while the
        // variables stay final.
        final boolean[] failed = {false};
        for (DeviceBean device : devices) {
            TuyaHomeSdk.newDeviceInstance(device.getDevId()).publishDps(dps, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    // Only the first error reaches the caller; later errors are ignored.
                    if (!failed[0]) {
                        failed[0] = true;
                        if (callback != null) {
                            callback.onError(code, error);
                        }
                    }
                }

                @Override
                public void onSuccess() {
                    // Success needs every device to succeed: with 3 devices the count goes 3, 2,
                    // 1, 0 and onSuccess fires on the last one. Once any device has failed,
                    // onSuccess is never called.
                    if (--pending[0] == 0 && !failed[0] && callback != null) {
                        callback.onSuccess();
                    }
                }
            });
        }
    }

    @Override
    public IClientParseBean parseDevice(DeviceBean deviceBean) {
        if (deviceBean == null) {
            return null;
        }
        IClientParseBean bean = ClientDpParser.parse(deviceBean.getSchemaMap(), deviceBean.getDps(), deviceBean.getDpName());
        parsedDevices.put(deviceBean.getDevId(), bean);
        return bean;
    }

    @Override
    public IClientParseBean getParsedDevice(String devId) {
        // A null id, or a device never parsed, gives null.
        return devId == null ? null : parsedDevices.get(devId);
    }

    /**
     * A group's points are those of its devices; the first device gives the schema and values.
     */
    @Override
    public IClientParseBean parseGroup(GroupBean groupBean) {
        if (groupBean == null) {
            return null;
        }
        List<DeviceBean> devices = TuyaHomeSdk.getDataInstance().getGroupDeviceList(groupBean.getId());
        DeviceBean first = devices == null || devices.isEmpty() ? null : devices.get(0);
        IClientParseBean bean = first == null ? ClientDpParser.parse(null, null, null)
                : ClientDpParser.parse(first.getSchemaMap(), first.getDps(), first.getDpName());
        parsedGroups.put(groupBean.getId(), bean);
        return bean;
    }

    @Override
    public IClientParseBean getParsedGroup(long groupId) {
        // Gives null until parseGroup has run for this id.
        return parsedGroups.get(groupId);
    }
}
