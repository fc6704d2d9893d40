/*
 * Routes a BLE device's data-point publishing and queries to the BLE manager from the plugin
 * registry. It does the same for the local part of removal and factory reset, while the
 * server-side part comes from the base device. Single-point and integer-id queries are turned into
 * a list of string ids and passed through getDpList. The device-listener manager is created on the
 * first registration and dropped on unregistration or destroy.
 */
package com.tuya.sdk.device;

import android.text.TextUtils;

import com.tuya.sdk.core.PluginManager;
import com.tuya.smart.interior.api.ITuyaBlePlugin;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.WifiSignalListener;

import java.util.ArrayList;
import java.util.List;

public class BleDevice extends BaseDevice {
    public static final String TAG = "TuyaBleDevice";
    public DevListenerManager devListenerManager;

    public BleDevice(String devId) {
        super(devId);
    }

    /** Sent to the device over its BLE session, as the points are queried. */
    @Override
    public void publishDps(String dps, IResultCallback callback) {
        // When no BLE plugin is registered, nothing is sent and the callback is never invoked;
        // getDpList behaves the same way.
        ITuyaBlePlugin tuyaBlePlugin = PluginManager.service(ITuyaBlePlugin.class);
        if (tuyaBlePlugin != null) {
            tuyaBlePlugin.getTuyaBleManager().publishDps(this.devId, dps, callback);
        }
    }

    @Override
    public void getDp(String cmd, IResultCallback callback) {
        // A null or empty cmd yields an empty list, which is still passed on to the BLE query.
        List<String> cidList = new ArrayList<>();
        if (!TextUtils.isEmpty(cmd)) {
            cidList.add(cmd);
        }
        getDpList(cidList, callback);
    }

    @Override
    public void getDpList(List<String> cmds, IResultCallback callback) {
        ITuyaBlePlugin tuyaBlePlugin = PluginManager.service(ITuyaBlePlugin.class);
        if (tuyaBlePlugin != null) {
            tuyaBlePlugin.getTuyaBleManager().queryDps(this.devId, cmds, callback);
        }
    }

    @Override
    public void getInitiativeQueryDpsInfoWithDpsArray(List<Integer> dps, IResultCallback callback) {
        ITuyaBlePlugin tuyaBlePlugin = PluginManager.service(ITuyaBlePlugin.class);
        if (tuyaBlePlugin != null) {
            // Integer ids become their decimal strings, e.g. [1, 20] becomes ["1", "20"], and a
            // null list gives an empty query; getDpList looks the plugin up again before sending.
            List<String> cidList = new ArrayList<>();
            if (dps != null) {
                for (Integer dp : dps) {
                    cidList.add(String.valueOf(dp));
                }
            }
            getDpList(cidList, callback);
        }
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the listener manager is released.
        super.onDestroy();
        unRegisterDevListener();
    }

    @Override
    public void registerDevListener(IDevListener listener) {
        // Created lazily, so repeated registrations share one manager until unRegisterDevListener
        // clears the field.
        if (devListenerManager == null) {
            devListenerManager = new DevListenerManager(this.devId);
        }
        devListenerManager.registerListener(listener);
    }

    @Override
    public void unRegisterDevListener() {
        if (devListenerManager != null) {
            devListenerManager.unRegisterListener();
            // Clearing the field makes the next registerDevListener build a fresh manager for this
            // devId.
            devListenerManager = null;
        }
    }

    @Override
    public void removeDevice(IResultCallback callback) {
        // The server-side removal runs first; the local BLE record is removed only after it
        // succeeds, and its errors go straight to the caller.
        super.removeDevice(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                ITuyaBlePlugin tuyaBlePlugin = PluginManager.service(ITuyaBlePlugin.class);
                if (tuyaBlePlugin != null) {
                    // The local removal's own result is not awaited or reported: the caller's
                    // onSuccess fires right after this call is issued, even when no BLE plugin is
                    // present.
                    tuyaBlePlugin.getTuyaBleManager().removeDeviceLocal(BleDevice.this.devId, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void resetFactory(IResultCallback callback) {
        // Same two-stage order as removeDevice: the server reset must succeed before the local BLE
        // reset is issued, and the caller hears success without waiting for the local step.
        super.resetFactory(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                ITuyaBlePlugin tuyaBlePlugin = PluginManager.service(ITuyaBlePlugin.class);
                if (tuyaBlePlugin != null) {
                    tuyaBlePlugin.getTuyaBleManager().resetFactoryLocal(BleDevice.this.devId, new IResultCallback() {
                        @Override
                        public void onError(String code, String error) {
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    @Override
    public void requestWifiSignal(WifiSignalListener wifiSignalListener) {

    }
}
