/*
 * Runs Wi-Fi pairing for mesh gateways: first a pairing token is fetched from the cloud, and then
 * the found devices are served one at a time, each connected over BLE and given the SSID, password
 * and token by a WifiInfoAction. An EzSearcher started with the token reports devices that come
 * online, and the stored sets let checkDone see when every device that took the Wi-Fi is online.
 * finish, reached by the timeout, by stopActivator, by a failed token fetch or by completion, runs
 * only once and tears everything down.
 */
package com.tuya.sdk.bluetooth;

import android.os.Handler;
import android.os.Looper;

import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.hardware.EzSearcher;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshActivatorListener;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.blemesh.builder.TuyaBlueMeshActivatorBuilder;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.config.bean.ConfigErrorRespBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.config.ICheckDevActiveStatusByTokenListener;
import com.tuya.smart.interior.device.bean.GwDevResp;
import com.tuya.smart.sdk.TuyaBaseSdk;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.bluemesh.ITuyaBlueMeshActivator;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Pairs mesh devices that carry their own Wi-Fi (mesh gateways): asks the cloud for a pairing
 * token, gives each found device the Wi-Fi and the token over the mesh command channel (one
 * device after the other, {@link WifiInfoAction}), then watches the cloud for the devices that
 * went online with the token. Ends when every device that took the Wi-Fi is online, or at the
 * builder's time limit.
 */
public class BlueMeshWifiActivator implements ITuyaBlueMeshActivator, ICheckDevActiveStatusByTokenListener {
    public static final String TAG = "BlueMeshWifiActivator";

    private final TuyaBlueMeshActivatorBuilder builder;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Devices still waiting for their turn; they are taken from the front, one at a time.
     */
    private final List<SearchDeviceBean> pending = new ArrayList<>();
    /**
     * Addresses that took the Wi-Fi info and that the run now waits to see online.
     */
    private final Set<String> sent = new HashSet<>();
    /**
     * Gateway ids already reported as online, so a repeated online event is reported only once.
     */
    private final Set<String> bound = new HashSet<>();
    private ITuyaBlueMeshActivatorListener listener;
    private EzSearcher searcher;
    private WifiInfoAction action;
    private String token;
    /**
     * Set only by finish; every async callback checks it before acting.
     */
    private boolean stopped;
    /**
     * True while a device is being connected or written to, so checkDone cannot finish in the gap
     * between devices.
     */
    private boolean sending;
    /**
     * Address of the device now connected, so it can be disconnected before the next one starts or
     * when the run ends.
     */
    private String current;

    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            L.d(TAG, "time out");
            finish();
        }
    };

    public BlueMeshWifiActivator(TuyaBlueMeshActivatorBuilder builder) {
        this.builder = builder;
    }

    @Override
    public void startActivator() {
        stopped = false;
        listener = builder.getTuyaBlueMeshActivatorListener();
        pending.clear();
        if (builder.getSearchDeviceBeans() != null) {
            pending.addAll(builder.getSearchDeviceBeans());
        }
        // The builder's limit is in seconds; 60 gives a 60000 ms timeout.
        handler.postDelayed(timeout, builder.getTimeOut() * 1000L);
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(builder.getHomeId(), new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String activatorToken) {
                // A token that arrives after a stop is ignored, so no search is started.
                if (stopped) {
                    return;
                }
                token = activatorToken;
                // The searcher is started before any device gets the token, so no online event is
                // missed.
                searcher = new EzSearcher(TuyaBaseSdk.getApplication(), token, BlueMeshWifiActivator.this);
                searcher.startSearch();
                sendNext();
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (listener != null) {
                    // A failed token fetch is reported with an empty address because it concerns
                    // no single device.
                    listener.onError("", errorCode, errorMsg);
                }
                finish();
            }
        });
    }

    @Override
    public void stopActivator() {
        finish();
    }

    private void sendNext() {
        // Every path to the next device first drops the link to the previous one.
        disconnectCurrent();
        sending = false;
        if (stopped) {
            return;
        }
        if (pending.isEmpty()) {
            checkDone();
            return;
        }
        sending = true;
        // Devices are served in the order the builder listed them.
        final SearchDeviceBean device = pending.remove(0);
        final String mac = device.getMacAdress();
        current = mac;
        BluetoothClientHolder.getInstance().getClient().connect(mac, null, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                // A connection that completes after a stop is closed at once.
                if (stopped) {
                    BluetoothClientHolder.getInstance().getClient().disconnect(mac);
                    return;
                }
                if (code != BluetoothClient.CODE_SUCCESS) {
                    onDeviceFailed(mac, String.valueOf(code), "connect fail");
                    return;
                }
                // The action gets the device's mesh address and vendor id, the mesh key and the
                // builder's Wi-Fi credentials; when it completes it moves on to the next device
                // whether it succeeded or failed.
                action = new WifiInfoBuilder()
                        .setAddress(mac)
                        .setMeshAddress(device.getMeshAddress())
                        .setVendorId(device.getVendorId())
                        .setKey(meshKey())
                        .setEncrypted(true)
                        .setSsid(builder.getWifiSsid())
                        .setPassword(builder.getWifiPassword())
                        .setToken(token)
                        .setCallback(new MeshCallbacks.Callback2() {
                            @Override
                            public void onSuccess() {
                                L.d(TAG, "wifi info sent to " + mac);
                                // Recorded before moving on, so checkDone waits for this device to
                                // come online.
                                sent.add(mac);
                                sendNext();
                            }

                            @Override
                            public void onFailure(String code, String error) {
                                onDeviceFailed(mac, code, error);
                            }
                        })
                        .build();
                // Nothing is written to the device until resume is called.
                action.resume();
            }
        });
    }

    /**
     * A failed device is reported and skipped; it is not added to sent, so the run does not wait
     * for it.
     */
    private void onDeviceFailed(String mac, String code, String msg) {
        if (listener != null) {
            listener.onError(mac, code, msg);
        }
        sendNext();
    }

    private void disconnectCurrent() {
        if (current != null) {
            BluetoothClientHolder.getInstance().getClient().disconnect(current);
            current = null;
        }
    }

    /** The mesh's local key, which the mesh's devices share. */
    private byte[] meshKey() {
        // The key's UTF-8 bytes are copied into a 16-byte buffer; a 10-byte key fills bytes 0 to 9
        // with zeros after them, and a 20-byte key is cut to its first 16 bytes.
        BlueMeshBean mesh = builder.getBlueMeshBean();
        String key = mesh == null || mesh.getLocalKey() == null ? "" : mesh.getLocalKey();
        byte[] bytes = new byte[16];
        byte[] raw = key.getBytes(StandardCharsets.UTF_8);
        System.arraycopy(raw, 0, bytes, 0, Math.min(raw.length, bytes.length));
        return bytes;
    }

    @Override
    public void onFind(List<GwDevResp> list) {
    }

    @Override
    public void onDevOnline(GwDevResp devResp) {
        // Set.add returns false for an id already seen, which drops repeated online events.
        if (stopped || !bound.add(devResp.getGwId())) {
            return;
        }
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        // Converts the gateway response through the device plugin's cache manager; a null result
        // is not reported as a success.
        DeviceBean deviceBean = devicePlugin.getDevListCacheManager().gwToDeviceBean(devResp);
        if (listener != null && deviceBean != null) {
            listener.onSuccess(devResp.getUuid(), deviceBean);
        }
        // Each online event may be the last one waited for.
        checkDone();
    }

    /** Done once every device has had its turn and each one that took the Wi-Fi is online. */
    private void checkDone() {
        // The sizes are compared, not the members: with 2 sent and 2 bound the run ends, even if
        // an id in bound is not one of the sent addresses.
        if (!sending && pending.isEmpty() && bound.size() >= sent.size()) {
            finish();
        }
    }

    @Override
    public void onFindErrorList(List<ConfigErrorRespBean> errorList) {
        // Errors found for the token are passed on one by one, each with its own id and code.
        if (listener == null || errorList == null) {
            return;
        }
        for (ConfigErrorRespBean error : errorList) {
            listener.onError(error.getUuid(), error.getErrorCode(), error.getErrorMsg());
        }
    }

    /**
     * The stopped guard makes a second call do nothing, so the listener hears onFinish only once.
     */
    private void finish() {
        if (stopped) {
            return;
        }
        stopped = true;
        // Removing the timeout keeps it from firing after an early finish.
        handler.removeCallbacks(timeout);
        if (action != null) {
            action.cancel();
        }
        disconnectCurrent();
        if (searcher != null) {
            searcher.onDestroy();
        }
        if (listener != null) {
            listener.onFinish();
            listener = null;
        }
    }
}
