/*
 * Runs two device discoveries side by side: a BLE/mesh scan and a lightning search by uuid. Each
 * new find becomes a DeviceScanConfigBean that is kept in scanResults and posted on the event bus
 * through DeviceScanPublisher. foundUuids removes duplicate uuids across both sources until
 * clearResults runs. Flags record which source is running, whether the list was already handed to
 * TyDeviceDiscoverActivity.a, and whether a source has produced a device; startScan uses the last
 * of these to skip that source. bleMode marks a BLE-only restart, and showDeviceList and
 * flushResults then take their BLE branch.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;

import com.tuya.smart.activator.bluescan.api.OnScanCallback;
import com.tuya.smart.activator.bluescan.api.bean.TyDiscoverDeviceData;
import com.tuya.smart.activator.core.api.ITyLightningSearchManager;
import com.tuya.smart.activator.core.api.bean.SearchDeviceInfoBean;
import com.tuya.smart.activator.core.api.callback.IDataResponse;
import com.tuya.smart.android.ble.api.BleConfigType;
import com.tuya.smart.deviceconfig.api.IResponse;
import com.tuya.smart.deviceconfig.base.bean.DeviceScanConfigBean;
import com.tuya.smart.deviceconfig.discover.activity.TyDeviceDiscoverActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeviceScanManager {
    /**
     * Created eagerly when the class loads, so getInstance's null branch does not run while this
     * field is set.
     */
    private static DeviceScanManager instance = new DeviceScanManager();
    /**
     * 120 seconds, matching the 120 * 1000 ms BLE scan window. searchTimeout holds the same value,
     * and both are passed to startSearch.
     */
    private static final Long SEARCH_TIMEOUT_SEC = 2 * 60L;
    private static final Long searchTimeout = SEARCH_TIMEOUT_SEC;
    private ITyLightningSearchManager lightningSearchManager;
    private IResponse scanResponse;
    private boolean searching;
    /**
     * Lets showDeviceList hand the list over again after the first time. Set by deferShowList and
     * flushResults; cleared when showDeviceList uses it.
     */
    private boolean pendingShow;
    private boolean listShown;
    private boolean bleMode;
    private boolean bleListShown;
    /**
     * This flag and lightningDeviceFound are only ever set to true, in flushResults. Once true,
     * startScan skips that source for the rest of the process.
     */
    private boolean bleDeviceFound = false;
    private boolean lightningDeviceFound = false;
    /**
     * True from a startBleScan that passes its checks until stopBleScan. It keeps stopBleScan from
     * stopping a scan that is not running.
     */
    private boolean scanning;

    private DeviceScanManager() {
    }

    public static DeviceScanManager getInstance() {
        if (instance == null) {
            instance = new DeviceScanManager();
        }
        return instance;
    }

    /**
     * A device with a uuid is reported once per uuid. A device with only an id is not deduplicated
     * and is reported on every sighting. A null from createBleConfigBean is dropped without
     * notifying anyone.
     */
    private OnScanCallback scanCallback = new OnScanCallback() {
        @Override
        public void onDeviceFound(TyDiscoverDeviceData scan) {
            DeviceScanConfigBean configBean = null;
            if (!TextUtils.isEmpty(scan.getUuid())) {
                if (!foundUuids.containsKey(scan.getUuid())) {
                    foundUuids.put(scan.getUuid(), scan.getUuid());
                    configBean = createBleConfigBean(scan);
                }
            } else if (!TextUtils.isEmpty(scan.getId())) {
                configBean = createBleConfigBean(scan);
            }
            if (configBean != null) {
                if (scanResponse != null) {
                    // scanResponse is the callback given to the most recent startBleScan that
                    // passed its checks. It is notified before the bean is published.
                    scanResponse.onResponse();
                }
                DeviceScanPublisher.publish(configBean);
            }
        }
    };
    /**
     * Written by both scan callbacks and read by showDeviceList and flushResults. It is always
     * cleared together with foundUuids.
     */
    private List<DeviceScanConfigBean> scanResults = new ArrayList<>();
    /**
     * Used as a set of seen uuids; each key maps to itself.
     */
    private Map<String, String> foundUuids = new HashMap<>();

    /**
     * Assigns type codes. The single BLE provider is keyed by uuid and gives 2 for the single
     * config type and 6 otherwise. The mesh provider is keyed by id and gives 4 for single, 5 for
     * the exact together type, and 7 for other configs starting with the together prefix. Mesh
     * configs that are neither, or that lack a product id, return null. Other providers are stored
     * with no config id or type set.
     */
    private DeviceScanConfigBean createBleConfigBean(TyDiscoverDeviceData device) {
        DeviceScanConfigBean action = new DeviceScanConfigBean();
        action.setDeviceConfigName(device.getDeviceName());
        action.setDeviceConfigIcon(device.getDeviceIcon());
        if (TextUtils.equals(BleConfigType.PROVIDER_SINGLE_BLE.getType(), device.getProviderName())) {
            action.setDeviceConfigId(device.getUuid());
            if (TextUtils.equals(BleConfigType.CONFIG_TYPE_SINGLE.getType(), device.getConfigType())) {
                action.setDeviceType(2);
            } else {
                action.setDeviceType(6);
            }
        } else if (TextUtils.equals(BleConfigType.PROVIDER_MESH.getType(), device.getProviderName())) {
            action.setDeviceConfigId(device.getId());
            if (TextUtils.equals(BleConfigType.CONFIG_TYPE_SINGLE.getType(), device.getConfigType())) {
                action.setDeviceType(4);
                ArrayList<String> list = new ArrayList<>();
                list.add(device.getData());
                action.setData(list);
            } else {

                if (device.getConfigType() == null || !device.getConfigType().startsWith(BleConfigType.CONFIG_TYPE_TOGETHER.getType()) || TextUtils.isEmpty(device.getProductId())) {
                    return null;
                }

                ArrayList<String> list = new ArrayList<>();
                list.add(device.getData());
                action.setData(list);

                if (TextUtils.equals(BleConfigType.CONFIG_TYPE_TOGETHER.getType(), device.getConfigType())) {
                    action.setDeviceType(5);
                } else {
                    action.setDeviceType(7);
                }

            }
        }
        // Reached only after every check passes, so a null return never enters scanResults.
        scanResults.add(action);
        return action;
    }

    private DeviceScanConfigBean createLightningConfigBean(SearchDeviceInfoBean bean) {
        DeviceScanConfigBean action = new DeviceScanConfigBean();
        action.setDeviceConfigId(bean.getLightningSearchBean().getUuid());
        action.setDeviceConfigIcon(bean.getIcon());
        action.setLightningBean(bean.getLightningSearchBean());
        action.setDeviceConfigName(bean.getName());
        // Stored under SUB433's code (9), which flushResults uses to tell lightning finds apart
        // from BLE finds.
        action.setDeviceType(DeviceConfigType.SUB433.getType());

        scanResults.add(action);

        return action;
    }

    /**
     * Leaves bleMode false so that showDeviceList and flushResults use their combined path.
     * resetScan stops both sources and clears results before either one restarts.
     */
    public void startScan(IResponse callback) {
        bleMode = false;
        resetScan();
        if (!bleDeviceFound) {
            startBleScan(callback);
        }
        if (!lightningDeviceFound) {
            startLightningScan(callback);
        }
    }

    /**
     * Restarts BLE only and resets bleListShown, so the next showDeviceList hands the list over
     * again. Unlike startScan, it runs even when bleDeviceFound is set.
     */
    public void restartScan(IResponse callback) {
        resetScan();
        bleMode = true;
        bleListShown = false;
        startBleScan(callback);
    }

    public void startBleScan(IResponse activatorCallback) {
        // Returns without changing scanResponse or scanning when BLE support is off, Bluetooth is
        // disabled, or fine location is not granted.
        if (!ActivatorStore.isBleSupported() || !BluetoothHelper.isBluetoothEnabled() || !PermissionUtils.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, TuyaSdk.getApplication())) {
            return;
        }
        this.scanResponse = activatorCallback;
        scanning = true;
        // 120,000 ms, which is two minutes.
        BlueScanManager2.getInstance().startMeshScan(120 * 1000L, scanCallback);
    }

    public void stopBleScan() {
        if (scanning) {
            scanning = false;
            BlueScanManager2.getInstance().stopScan(scanCallback);
        }
    }

    public void startLightningScan(IResponse callback) {
        List uuidList = new ArrayList<>();
        // The primary uuids of the current home come first. The secondary list is used only when
        // the primary list is empty, and with both empty no search starts.
        List<String> bleUuidList = ActivatorFacade.INSTANCE.getPrimaryUuids(ActivatorStore.getServerTime());

        if (!bleUuidList.isEmpty()) {
            uuidList.addAll(bleUuidList);
        } else {
            List<String> wifiUuidList = ActivatorFacade.INSTANCE.getSecondaryUuids(ActivatorStore.getServerTime());
            if (!wifiUuidList.isEmpty()) {
                uuidList.addAll(wifiUuidList);
            }
        }

        if (uuidList.isEmpty()) {
            return;
        }
        // Set before startSearch so that stopLightningScan is able to stop this search.
        searching = true;
        // Fetched once and then reused by later searches.
        if (lightningSearchManager == null) {
            lightningSearchManager = ActivatorFacade.INSTANCE.getLightningSearchManager();
        }
        lightningSearchManager.startSearch(uuidList, SEARCH_TIMEOUT_SEC, searchTimeout, new IDataResponse<SearchDeviceInfoBean>() {
            @Override
            public void onResponse(SearchDeviceInfoBean rspData) {
                if (rspData != null && rspData.getLightningSearchBean() != null) {
                    // A result whose server id is not a device of the current home stops the
                    // search and cancels that bean. isDeviceInHome has already stopped the search
                    // on that miss, so the stop call here does nothing.
                    if (!isDeviceInHome(rspData.getLightningSearchBean().getServerId())) {
                        stopLightningScan();
                        List list = new ArrayList<>();
                        list.add(rspData.getLightningSearchBean());
                        lightningSearchManager.cancel(list);
                    } else {
                        // Each uuid is reported at most once until results are cleared. callback
                        // is the one passed to this startLightningScan call, not scanResponse.
                        if (!foundUuids.containsKey(rspData.getLightningSearchBean().getUuid())) {
                            foundUuids.put(rspData.getLightningSearchBean().getUuid(), rspData.getLightningSearchBean().getUuid());
                            DeviceScanConfigBean configBean = createLightningConfigBean(rspData);
                            if (callback != null) {
                                callback.onResponse();
                            }
                            DeviceScanPublisher.publish(configBean);
                        }
                    }
                }
            }
        });
    }

    /**
     * Looks for the id in the current home's device list. On a miss it also stops the lightning
     * search before returning false.
     */
    private boolean isDeviceInHome(String deviceId) {
        for (DeviceBean device : TuyaHomeSdk.getDataInstance().getHomeDeviceList(ActivatorStore.getServerTime())) {
            if (TextUtils.equals(deviceId, device.getDevId())) {
                return true;
            }
        }
        stopLightningScan();
        return false;
    }

    public void stopLightningScan() {
        // Does nothing unless a search is running, so repeated calls have no effect.
        if (searching) {
            searching = false;
            if (lightningSearchManager != null) {
                lightningSearchManager.stopSearch();
            }
        }
    }

    /**
     * Stops both sources and clears results. The found and shown flags keep their values.
     */
    public void resetScan() {
        stopBleScan();
        stopLightningScan();
        clearResults();
    }

    /**
     * Nothing happens while the list is empty. In BLE mode the list is handed over once, until
     * restartScan resets bleListShown. Otherwise it goes over the first time, and after that only
     * when pendingShow is set.
     */
    public void showDeviceList(Activity activity) {
        if (scanResults.isEmpty()) {
            return;
        }

        if (bleMode) {
            if (!bleListShown) {
                bleListShown = true;
                TyDeviceDiscoverActivity.a(activity, scanResults);
            }
        } else {
            if (!listShown) {
                listShown = true;
                TyDeviceDiscoverActivity.a(activity, scanResults);
            } else {
                if (pendingShow) {
                    pendingShow = false;
                    TyDeviceDiscoverActivity.a(activity, scanResults);
                }
            }
        }
    }

    private synchronized void clearResults() {
        scanResults.clear();
        foundUuids.clear();
    }

    /**
     * With results present, this allows the next showDeviceList to hand the list over again and
     * drops the current results, so later finds start a new list. With no results nothing changes.
     */
    public synchronized void deferShowList() {
        if (scanResults.isEmpty()) {
            return;
        }
        pendingShow = true;
        clearResults();
    }

    /**
     * With nothing found this does nothing. In BLE mode it stops the BLE scan, leaves BLE mode and
     * returns without clearing results. Otherwise it records which sources produced devices, stops
     * those sources, and sets pendingShow if either source produced none. Example: a type-2 find
     * with no SUB433 find stops BLE, keeps the lightning search running and sets pendingShow.
     */
    public synchronized void flushResults() {
        if (scanResults.isEmpty()) {
            return;
        }

        if (bleMode) {
            stopBleScan();
            bleMode = false;
            return;
        }

        List lightningSearchBeans = new ArrayList<>();
        for (DeviceScanConfigBean deviceScanFindBean : scanResults) {
            // Codes 2, 4, 5, 6 and 7 are exactly the types createBleConfigBean assigns.
            if (deviceScanFindBean.getDeviceType() == 2
                    || deviceScanFindBean.getDeviceType() == 6
                    || deviceScanFindBean.getDeviceType() == 4
                    || deviceScanFindBean.getDeviceType() == 5 || deviceScanFindBean.getDeviceType() == 7) {
                bleDeviceFound = true;
            } else if (deviceScanFindBean.getDeviceType() == DeviceConfigType.SUB433.getType()) {
                lightningDeviceFound = true;
                lightningSearchBeans.add(deviceScanFindBean.getLightningBean());
            }
        }
        if (bleDeviceFound) {
            stopBleScan();
        } else {
            pendingShow = true;
        }
        if (lightningDeviceFound) {
            stopLightningScan();
        } else {
            pendingShow = true;
        }

        // Passes the lightning beans already found to cancel.
        if (lightningSearchManager != null && !lightningSearchBeans.isEmpty()) {
            lightningSearchManager.cancel(lightningSearchBeans);

        }
        // foundUuids is cleared as well, so a device seen before can be reported again.
        clearResults();
    }
}
