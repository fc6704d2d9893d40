/*
 * Keeps one Connection per upper-cased device address. connect drives the platform connect with a
 * main-looper timeout and bounded retries, then runs service discovery with its own timeout and
 * retries. It reports once through the connect response, with a BleGattProfile of the UUIDs it
 * found. Each Connection is its own GATT callback and holds one pending response per kind, plus
 * one notify response per characteristic UUID; the callbacks hand these back and clear them.
 * notify, write, readRssi and configMtu need a link made by connect first, while scanning goes
 * straight to the platform scanner.
 */
package com.tuya.sdk.blelib;

import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tuya.sdk.blelib.connect.listener.BleConnectStatusListener;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.connect.response.BleMtuResponse;
import com.tuya.sdk.blelib.connect.response.BleNotifyResponse;
import com.tuya.sdk.blelib.connect.response.BleReadRssiResponse;
import com.tuya.sdk.blelib.connect.response.BleWriteResponse;
import com.tuya.sdk.blelib.model.BleGattCharacter;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.sdk.blelib.model.BleGattService;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * BLE central over the platform's GATT: one connection per device address. Results come back
 * through the response given with each request, code 0 for success and -1 for failure.
 */
public class BluetoothClient {
    public static final int STATUS_CONNECTED = 0x10;
    public static final int STATUS_DISCONNECTED = 0x20;
    public static final int CODE_SUCCESS = 0;
    public static final int CODE_FAIL = -1;
    /**
     * The standard Client Characteristic Configuration descriptor; writing it turns notifications
     * on at the device.
     */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    /**
     * Keyed by key(mac). An entry stays after its link drops until the next connect replaces it or
     * disconnect removes it.
     */
    private final Map<String, Connection> connections = new ConcurrentHashMap<>();
    /**
     * Kept apart from connections, so listeners survive disconnect and reconnect.
     */
    private final Map<String, List<BleConnectStatusListener>> statusListeners = new ConcurrentHashMap<>();

    public BluetoothClient(Context context) {
        // Holds the application context rather than the one passed in, so the client can outlive
        // an Activity.
        this.context = context == null ? null : context.getApplicationContext();
    }

    private static String key(String mac) {
        // Null maps to the empty key and case is folded, so lower- and upper-case forms of one
        // address share an entry.
        return mac == null ? "" : mac.toUpperCase();
    }

    /** BluetoothProfile state of the device: 2 when connected. */
    public int getConnectStatus(String mac) {
        Connection connection = connections.get(key(mac));
        return connection == null ? BluetoothProfile.STATE_DISCONNECTED : connection.state;
    }

    public void connect(String mac, BleConnectOptions options, BleConnectResponse response) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // With no adapter or no address it fails at once, with no retry.
        if (adapter == null || mac == null) {
            response.onResponse(CODE_FAIL, null);
            return;
        }
        Connection connection = connections.get(key(mac));
        // A live link that already holds a profile is reused: success comes back at once with the
        // cached profile and no new attempt.
        if (connection != null && connection.state == BluetoothProfile.STATE_CONNECTED && connection.profile != null) {
            response.onResponse(CODE_SUCCESS, connection.profile);
            return;
        }
        // Any older link for this address, including one left behind after a drop, is closed and
        // its timers cancelled, so its timeout cannot retry or report.
        if (connection != null && connection.gatt != null) {
            connection.timer.removeCallbacksAndMessages(null);
            connection.gatt.close();
        }
        // A fresh Connection restarts both attempt counters. Options stay at the builder's
        // defaults unless some are given.
        connection = new Connection(key(mac));
        connection.connectResponse = response;
        if (options != null) {
            connection.options = options;
        }
        // The key form is passed because getRemoteDevice accepts only upper-case addresses.
        connection.device = adapter.getRemoteDevice(key(mac));
        connections.put(key(mac), connection);
        connection.startAttempt();
    }

    public void discoveryServices(String mac, BleConnectResponse response) {
        Connection connection = connections.get(key(mac));
        // Needs an open GATT from an earlier connect. The given response replaces any pending
        // connect response and is answered by the next discovery result.
        if (connection == null || connection.gatt == null) {
            response.onResponse(CODE_FAIL, null);
            return;
        }
        connection.connectResponse = response;
        // Resetting the counter gives a manual discovery the full retry allowance.
        connection.discoverAttempt = 0;
        connection.discover();
    }

    public void disconnect(String mac) {
        // Removing the entry first means later lookups find nothing while the link is torn down.
        // Status listeners stay registered.
        Connection connection = connections.remove(key(mac));
        if (connection != null && connection.gatt != null) {
            connection.timer.removeCallbacksAndMessages(null);
            connection.gatt.disconnect();
            connection.gatt.close();
            // Listeners hear DISCONNECTED only for a link that had been up. This method never
            // answers a pending connect response.
            if (connection.state == BluetoothProfile.STATE_CONNECTED) {
                notifyStatus(connection.mac, STATUS_DISCONNECTED);
            }
        }
    }

    /** Drops the cached services, so the next connection discovers them again. */
    public void refreshCache(String mac) {
        Connection connection = connections.get(key(mac));
        if (connection != null) {
            // With no profile held, connect no longer short-cuts to success but opens a new link,
            // and discover arms its timeout again.
            connection.profile = null;
        }
    }

    public void registerConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = statusListeners.get(key(mac));
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            statusListeners.put(key(mac), list);
        }
        // Duplicates are ignored, so registering twice still gives one callback per change.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public void unregisterConnectStatusListener(String mac, BleConnectStatusListener listener) {
        List<BleConnectStatusListener> list = statusListeners.get(key(mac));
        if (list != null) {
            list.remove(listener);
        }
    }

    private void notifyStatus(String mac, int status) {
        List<BleConnectStatusListener> list = statusListeners.get(key(mac));
        if (list != null) {
            // Iterating the copy-on-write list lets a listener unregister itself from inside its
            // own callback.
            for (BleConnectStatusListener listener : list) {
                listener.onConnectStatusChanged(mac, status);
            }
        }
    }

    public void notify(String mac, UUID service, UUID character, BleNotifyResponse response) {
        Connection connection = connections.get(key(mac));
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.find(service, character);
        // Notifications are enabled locally first. A missing characteristic or a refused local
        // enable fails before anything is stored.
        if (characteristic == null || !connection.gatt.setCharacteristicNotification(characteristic, true)) {
            response.onResponse(CODE_FAIL);
            return;
        }
        // Stored before the descriptor write, so a notification that arrives right after is
        // already routed.
        connection.notifyResponses.put(character, response);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        // Without the configuration descriptor, only the local enable happens and success is still
        // reported. With one, success means the write was queued; its completion callback is not
        // awaited.
        if (descriptor != null && connection.gatt.writeDescriptor(descriptor,
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE) != BluetoothGatt.GATT_SUCCESS) {
            connection.notifyResponses.remove(character);
            response.onResponse(CODE_FAIL);
            return;
        }
        response.onResponse(CODE_SUCCESS);
    }

    public void write(String mac, UUID service, UUID character, byte[] value, BleWriteResponse response) {
        Connection connection = connections.get(key(mac));
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.find(service, character);
        if (characteristic == null) {
            response.onResponse(CODE_FAIL);
            return;
        }
        // Only one write response is held per link. A second write issued before
        // onCharacteristicWrite replaces the first one's response, so writes go one at a time.
        connection.writeResponse = response;
        // The default write type makes the device acknowledge, and onCharacteristicWrite answers
        // the response. If queueing is refused, the response is cleared and fails at once.
        int result = connection.gatt.writeCharacteristic(characteristic, value, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        if (result != BluetoothGatt.GATT_SUCCESS) {
            connection.writeResponse = null;
            response.onResponse(CODE_FAIL);
        }
    }

    public void readRssi(String mac, BleReadRssiResponse response) {
        Connection connection = connections.get(key(mac));
        if (connection == null || connection.gatt == null) {
            response.onResponse(CODE_FAIL, null);
            return;
        }
        // Set before the request so a fast callback finds it, and cleared again if the request is
        // refused.
        connection.rssiResponse = response;
        if (!connection.gatt.readRemoteRssi()) {
            connection.rssiResponse = null;
            response.onResponse(CODE_FAIL, null);
        }
    }

    public void configMtu(String mac, int mtu, BleMtuResponse response) {
        Connection connection = connections.get(key(mac));
        if (connection == null || connection.gatt == null) {
            response.onResponse(CODE_FAIL, null);
            return;
        }
        // The device may settle on a smaller MTU; onMtuChanged passes back whatever the platform
        // reports.
        connection.mtuResponse = response;
        if (!connection.gatt.requestMtu(mtu)) {
            connection.mtuResponse = null;
            response.onResponse(CODE_FAIL, null);
        }
    }

    public void startScan(List<ScanFilter> filters, ScanSettings settings, PendingIntent callbackIntent) {
        // With no scanner, either because there is no adapter or Bluetooth is off, the call does
        // nothing and reports no error.
        BluetoothLeScanner scanner = leScanner();
        if (scanner != null) {
            scanner.startScan(filters, settings, callbackIntent);
        }
    }

    public void stopScan(PendingIntent callbackIntent) {
        BluetoothLeScanner scanner = leScanner();
        // Stopping needs the same PendingIntent the scan was started with.
        if (scanner != null) {
            scanner.stopScan(callbackIntent);
        }
    }

    private static BluetoothLeScanner leScanner() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? null : adapter.getBluetoothLeScanner();
    }

    /**
     * One device's link. A connection attempt that does not connect within its timeout is given up
     * and retried, as the request's options allow; so is a service discovery.
     */
    private class Connection extends BluetoothGattCallback {
        final String mac;
        /**
         * Main-looper handler that runs the connect and discovery timeouts; clearing it cancels
         * whichever one is pending.
         */
        final Handler timer = new Handler(Looper.getMainLooper());
        BluetoothDevice device;
        BleConnectOptions options = new BleConnectOptions.Builder().build();
        /**
         * Retries used so far, which is also the index passed to getConnectTimeout; it is 0 for
         * the first try.
         */
        int attempt;
        int discoverAttempt;
        BluetoothGatt gatt;
        /**
         * Only STATE_CONNECTED or STATE_DISCONNECTED is ever stored, so a link that is still
         * connecting reads as disconnected.
         */
        int state = BluetoothProfile.STATE_DISCONNECTED;
        BleGattProfile profile;
        /**
         * Non-null while a connect or discovery answer is owed. finishConnect clears it, so each
         * caller is answered once.
         */
        BleConnectResponse connectResponse;
        BleWriteResponse writeResponse;
        BleReadRssiResponse rssiResponse;
        BleMtuResponse mtuResponse;
        final Map<UUID, BleNotifyResponse> notifyResponses = new ConcurrentHashMap<>();

        Connection(String mac) {
            this.mac = mac;
        }

        void startAttempt() {
            // autoConnect false makes a direct attempt, and this Connection receives the
            // callbacks.
            gatt = device.connectGatt(context, false, this);
            // A null GATT fails the connection at once, without a retry.
            if (gatt == null) {
                finishConnect(CODE_FAIL);
                return;
            }
            // If the link is still not up when this attempt's timeout fires, the GATT is closed
            // and the next attempt begins.
            timer.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (state != BluetoothProfile.STATE_CONNECTED) {
                        gatt.close();
                        retryConnect();
                    }
                }
            }, options.getConnectTimeout(attempt));
        }

        void retryConnect() {
            timer.removeCallbacksAndMessages(null);
            // Retries only while a caller still waits. For example, with getConnectRetry() of 2,
            // attempts 0, 1 and 2 run, and the third failure reports CODE_FAIL.
            if (connectResponse != null && attempt < options.getConnectRetry()) {
                attempt++;
                startAttempt();
            } else {
                finishConnect(CODE_FAIL);
            }
        }

        void discover() {
            // Clears the connect timeout and any earlier discovery timeout, so at most one
            // discovery timeout is pending.
            timer.removeCallbacksAndMessages(null);
            // A refused request is retried at once, with no delay.
            if (!gatt.discoverServices()) {
                retryDiscover();
                return;
            }
            // The timeout is armed only while no profile is held and a caller waits. With a cached
            // profile, only onServicesDiscovered answers.
            if (profile == null && connectResponse != null) {
                timer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        retryDiscover();
                    }
                }, options.getServiceDiscoverTimeout());
            }
        }

        void retryDiscover() {
            // For example, with getServiceDiscoverRetry() of 1, discovery runs twice before
            // CODE_FAIL. The link itself is left up.
            if (discoverAttempt < options.getServiceDiscoverRetry()) {
                discoverAttempt++;
                discover();
            } else {
                finishConnect(CODE_FAIL);
            }
        }

        BluetoothGattCharacteristic find(UUID service, UUID character) {
            if (gatt == null) {
                return null;
            }
            BluetoothGattService gattService = gatt.getService(service);
            return gattService == null ? null : gattService.getCharacteristic(character);
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            // Connected with a non-success status takes the failure branch, as a disconnect would.
            if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
                state = BluetoothProfile.STATE_CONNECTED;
                notifyStatus(mac, STATUS_CONNECTED);
                discoverAttempt = 0;
                // Discovery starts on its own, and the connect response is answered only after it
                // finishes.
                discover();
            } else {
                boolean wasConnected = state == BluetoothProfile.STATE_CONNECTED;
                state = BluetoothProfile.STATE_DISCONNECTED;
                // A drop before the link was ever up, while a caller waits, counts as a failed
                // attempt: the GATT is closed and the attempt retried.
                if (!wasConnected && connectResponse != null) {
                    gatt.close();
                    retryConnect();
                    return;
                }
                // Any waiting response fails, for example when the link drops during discovery.
                // The GATT is not closed here; the next connect closes it.
                finishConnect(CODE_FAIL);
                if (wasConnected) {
                    notifyStatus(mac, STATUS_DISCONNECTED);
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            // A failed discovery uses the same retry count as a timeout.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                retryDiscover();
                return;
            }
            // Only service and characteristic UUIDs are copied into the profile; properties and
            // descriptors are left out.
            BleGattProfile gattProfile = new BleGattProfile();
            for (BluetoothGattService service : gatt.getServices()) {
                BleGattService bleService = new BleGattService(service.getUuid());
                for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                    bleService.getCharacters().add(new BleGattCharacter(characteristic.getUuid()));
                }
                gattProfile.getServices().add(bleService);
            }
            profile = gattProfile;
            finishConnect(CODE_SUCCESS);
        }

        private void finishConnect(int code) {
            // Cancels any pending timeout, so a late timer cannot retry once the outcome is known.
            timer.removeCallbacksAndMessages(null);
            BleConnectResponse response = connectResponse;
            // Cleared before the call, so the response fires at most once even if it starts
            // another request from inside.
            connectResponse = null;
            if (response != null) {
                response.onResponse(code, code == CODE_SUCCESS ? profile : null);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            // One-shot hand-off: the held write response is taken, cleared and then answered. A
            // callback with none held is ignored.
            BleWriteResponse response = writeResponse;
            writeResponse = null;
            if (response != null) {
                response.onResponse(status == BluetoothGatt.GATT_SUCCESS ? CODE_SUCCESS : CODE_FAIL);
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            // Forwards with the characteristic's own value, so both callback forms reach the same
            // code.
            onCharacteristicChanged(g, characteristic, characteristic.getValue());
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic, byte[] value) {
            // Looked up by characteristic UUID only, so characteristics with the same UUID in
            // different services share one response.
            BleNotifyResponse response = notifyResponses.get(characteristic.getUuid());
            if (response != null) {
                response.onNotify(mac, characteristic.getService() == null ? null : characteristic.getService().getUuid(),
                        characteristic.getUuid(), value);
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt g, int rssi, int status) {
            // Same one-shot hand-off. The RSSI value is passed even when the status is a failure.
            BleReadRssiResponse response = rssiResponse;
            rssiResponse = null;
            if (response != null) {
                response.onResponse(status == BluetoothGatt.GATT_SUCCESS ? CODE_SUCCESS : CODE_FAIL, rssi);
            }
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            // Passes on the MTU the platform reports, which on success is the negotiated one.
            BleMtuResponse response = mtuResponse;
            mtuResponse = null;
            if (response != null) {
                response.onResponse(status == BluetoothGatt.GATT_SUCCESS ? CODE_SUCCESS : CODE_FAIL, mtu);
            }
        }
    }
}
