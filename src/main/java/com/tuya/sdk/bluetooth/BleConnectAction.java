/*
 * Runs one BLE connection to the address in deviceConfig through the shared BluetoothClient and
 * reports the outcome to an outer ConnectCallback. init must come first, since startAction and the
 * other methods read deviceConfig. startAction either reuses a live link to the same address or
 * calls connect2, which arms deadline message 100 on the handler, registers the status listener
 * and connects. A returned profile leads to discoverServices, which checks the discovered
 * characteristics against the configured UUID pairs. Every result passes through this class's own
 * ConnectCallback methods, which update isConnecting and isConnected before forwarding.
 */
package com.tuya.sdk.bluetooth;

import android.os.Message;
import android.text.TextUtils;

import com.tuya.sdk.blelib.connect.listener.BleConnectStatusListener;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.model.BleGattCharacter;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.sdk.blelib.model.BleGattService;
import com.tuya.smart.android.common.utils.L;

import java.util.HashMap;
import java.util.List;

public class BleConnectAction extends BaseAction implements ConnectCallback {
    public static final String TAG = "tyble_BleConnectAction";
    /**
     * True only between connect2 and the first success or failure; a connect response that arrives
     * while it is false is ignored.
     */
    public boolean isConnecting = false;
    /**
     * Set only by onConnectSuccess; together with isConnecting it decides whether a status change
     * counts as a disconnect and whether startAction can reuse the link.
     */
    public boolean isConnected = false;
    public DeviceConfig deviceConfig;
    /**
     * Address of the last successful connection, emptied while connecting; startAction compares it
     * with deviceConfig to skip reconnecting.
     */
    public String mac = "";
    public ConnectCallback callback;
    /**
     * characteristic uuid : service uuid
     */
    public HashMap<String, String> characteristicServiceMap;

    /**
     * These static accessors let the anonymous response class read the enclosing instance's state.
     */
    public static boolean isConnecting(BleConnectAction action) {
        return action.isConnecting;
    }

    public static boolean isConnected(BleConnectAction action) {
        return action.isConnected;
    }

    public static DeviceConfig getDeviceConfig(BleConnectAction action) {
        return action.deviceConfig;
    }

    private void connect2() {
        // Library options: three connect retries, a 10 000 connect timeout with separate values 8
        // 000, 10 000 and 20 000 set for indexes 1 to 3, and one service-discovery retry with a 3
        // 000 timeout.
        final BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(3)
                .setConnectTimeout(10 * 1000)
                .setConnectTimeoutTimes(1, 8 * 1000)
                .setConnectTimeoutTimes(2, 10 * 1000)
                .setConnectTimeoutTimes(3, 20 * 1000)
                .setServiceDiscoverRetry(1)
                .setServiceDiscoverTimeout(3 * 1000)
                .build();
        // Marks a fresh attempt; mac stays empty until onConnectSuccess fills it.
        isConnecting = true;
        isConnected = false;
        mac = "";
        // Overall deadline of deviceConfig.getTimeout() milliseconds; if message 100 is still
        // pending then, handleMessage reports 205105 and disconnects. Success and failure both
        // remove it.
        handler.sendEmptyMessageDelayed(100, deviceConfig.getTimeout());
        // Registered before connecting so a later drop of this link reaches connectStatusListener;
        // release unregisters it.
        BluetoothClientManager.getInstance().getClient().registerConnectStatusListener(deviceConfig.getMac(), connectStatusListener);
        BluetoothClientManager.getInstance().getClient().connect(deviceConfig.getMac(), options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile profile) {
                BleLog.debug(TAG, "connect onResponse code " + code);
                // After a timeout or an earlier failure isConnecting is false, so a late response
                // cannot report a second outcome.
                if (!isConnecting(BleConnectAction.this)) {
                    return;
                }
                // A null profile counts as a connect failure (205101); a profile without a service
                // list counts as a discovery failure (205102).
                if (profile == null) {
                    onConnectFailed(getDeviceConfig(BleConnectAction.this).getMac(), 205101, "MSG_CONN_ERROR_CONNECT_STAT");
                    return;
                }
                boolean servicesNotNull = profile.getServices() != null;
                if (servicesNotNull) {
                    discoverServicesFor(BleConnectAction.this, profile.getServices());
                } else {
                    onConnectFailed(getDeviceConfig(BleConnectAction.this).getMac(), 205102, "MSG_CONN_ERROR_DISCOVER_SERVICE");
                }
            }
        });
    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                // Reached only if the deadline passes before success or failure removed the
                // message; the failure is reported first, then the pending connect is cancelled by
                // disconnecting.
                onConnectFailed(deviceConfig.getMac(), 205105, "MSG_CONN_ERROR_CONNECT_TIMEOUT");
                BluetoothClientManager.getInstance().getClient().disconnect(deviceConfig.getMac());
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }


    public BleConnectStatusListener connectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            BleLog.debug(TAG, "onConnectStatusChanged() called with: mac = ["
                    + mac + "], status = [" + status + "], isConnecting = [" + isConnecting + "],isConnected =[" + isConnected + "]");
            // Only status 32 is acted on, and only after a completed connection (not connecting,
            // connected); a drop during connecting is left to the connect response or the
            // deadline.
            if (status == 32) {
                if (!isConnecting && isConnected) {
                    onDisconnected(mac);
                }
            }
        }
    };


    /**
     * Maps every discovered characteristic UUID string to its service UUID string, then requires
     * each pair marked required in both configured lists to appear under exactly that service. A
     * characteristic found under another service, or not found at all (the map gives null), fails
     * with 205103. If two services expose the same characteristic UUID, the later one in the list
     * wins. Both lists must be non-null.
     */
    private void discoverServices(List<BleGattService> services) {
        BleLog.debug(TAG, "discoverServices...");
        boolean hasError = false;
        List<DeviceConfig.UuidPair> notifyPairs = deviceConfig.getNotifyPairs();
        List<DeviceConfig.UuidPair> requiredPairs = deviceConfig.getRequiredPairs();
        characteristicServiceMap = new HashMap<>();
        for (BleGattService service : services) {
            String serviceUUID = service.getUUID().toString();
            List<BleGattCharacter> bleGattCharacters = service.getCharacters();
            for (BleGattCharacter character : bleGattCharacters) {
                String characteristicUUID = character.getUuid().toString();
                characteristicServiceMap.put(characteristicUUID, serviceUUID);
            }
        }
        for (DeviceConfig.UuidPair pair : notifyPairs) {
            if (pair.required) {
                String serviceUUID = pair.serviceUuid.toString();
                String value = characteristicServiceMap.get(pair.characteristicUuid.toString());
                if (!TextUtils.equals(value, serviceUUID)) {
                    hasError = true;
                    break;
                }
            }
        }
        for (DeviceConfig.UuidPair pair : requiredPairs) {
            if (pair.required) {
                if (!TextUtils.equals(characteristicServiceMap.get(pair.characteristicUuid.toString()), pair.serviceUuid.toString())) {
                    hasError = true;
                    break;
                }
            }
        }
        if (!hasError) {
            BleLog.debug(TAG, "initRemoteDeviceData ... send CONNECT_DISCOVER_SERVICE");
            onConnectSuccess(deviceConfig.getMac());
        } else {
            BleLog.error(TAG, "initRemoteDeviceData ... data error.");
            onConnectFailed(deviceConfig.getMac(), 205103, "MSG_CONN_ERROR_SERVICE_NOT_MATCH");
        }
    }

    public static void discoverServicesFor(BleConnectAction action, List<BleGattService> services) {
        action.discoverServices(services);

    }


    @Override
    public void onConnectSuccess(String message) {
        // Stored so startAction can tell that the link to deviceConfig's address is already up.
        mac = message;
        // Cancels the deadline so it cannot report a timeout after this success.
        handler.removeMessages(100);
        isConnecting = false;
        isConnected = true;
        L.i(TAG, "onConnectSuccess: response" + callback);
        if (callback != null) {
            callback.onConnectSuccess(message);
        }
    }


    @Override
    public void onConnectFailed(String mac, int errCode, String message) {
        // Cancelling the deadline first keeps a later timeout from reporting a second failure. The
        // connect response that arrives after this is ignored, so one attempt reports one outcome.
        handler.removeMessages(100);
        isConnecting = false;
        isConnected = false;

        if (callback != null) {
            callback.onConnectFailed(mac, errCode, message);
        }
    }

    /**
     * Forwards first; release then drops the callback, unregisters the listener and disconnects,
     * so no later event reaches the old callback.
     */
    @Override
    public void onDisconnected(String mac) {
        if (callback != null) {
            callback.onDisconnected(mac);
        }
        release();
    }

    /**
     * Filled by discoverServices; null before the first discovery and after release.
     */
    public HashMap<String, String> getCharacteristicServiceMap() {
        return characteristicServiceMap;
    }

    public void init(DeviceConfig deviceConfig, ConnectCallback callback) {
        this.callback = callback;
        this.deviceConfig = deviceConfig;
    }


    /**
     * Reads the live status from the client, where 2 is taken as connected. If this object still
     * believes it is connected but the client reports otherwise, the disconnect is reported, which
     * also runs release.
     */
    public int getConnectStatus2(String mac) {
        int connectStatus = BluetoothClientManager.getInstance().getClient().getConnectStatus(mac);
        if (isConnected && connectStatus != 2) {
            onDisconnected(deviceConfig.getMac());
        }
        return connectStatus;
    }

    @Override
    public void startAction() {
        // Held aside because getConnectStatus2 may call onDisconnected, whose release sets
        // callback to null; restoring it lets this attempt still report to the caller.
        ConnectCallback connectCallback = callback;
        // Because of the short-circuit, getConnectStatus2 runs only when isConnected is true.
        boolean isConnectedConnectStatus = isConnected && getConnectStatus2(deviceConfig.getMac()) == 2;
        callback = connectCallback;
        if (isConnectedConnectStatus) {
            //已连接
            if (TextUtils.equals(mac, deviceConfig.getMac())) {
                onConnectSuccess(deviceConfig.getMac());
                return;
            }
            //释放其他连接
            BluetoothClientManager.getInstance().getClient().disconnect(mac);
        }
        //去连接
        connect2();

    }

    @Override
    public void release() {
        // Leaves the object idle: flags cleared, listener removed, link dropped, and the
        // characteristic map emptied and set to null.
        isConnecting = false;
        isConnected = false;
        BluetoothClientManager.getInstance().getClient().unregisterConnectStatusListener(deviceConfig.getMac(), connectStatusListener);
        BluetoothClientManager.getInstance().getClient().disconnect(deviceConfig.getMac());
        callback = null;
        if (null != characteristicServiceMap) {
            characteristicServiceMap.clear();
            characteristicServiceMap = null;
        }

    }
}
