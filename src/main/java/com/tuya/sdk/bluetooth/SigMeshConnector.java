/*
 * Manages the Bluetooth LE link to one mesh device through the shared BluetoothClient and reports
 * progress to a SigMeshCallback. startConnect stores the device and calls connect. connect
 * registers a status listener and then either reports success at once, when the client already
 * shows the device as linked, or starts a connect attempt whose response passes discovered
 * services on or reports the failure. The listener and both connect paths share the connected
 * flag, so onConnected fires once per link and a later drop is reported once as an error.
 * restartConnect queues its disconnect and reconnect steps on a main-thread handler, and
 * startConnect and stopLogin cancel any steps still pending.
 */
package com.tuya.sdk.bluetooth;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tuya.sdk.blelib.BluetoothClient;
import com.tuya.sdk.blelib.connect.listener.BleConnectStatusListener;
import com.tuya.sdk.blelib.connect.options.BleConnectOptions;
import com.tuya.sdk.blelib.connect.response.BleConnectResponse;
import com.tuya.sdk.blelib.model.BleGattProfile;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;

public class SigMeshConnector {
    public static final String TAG = "ConnectSigMesh";
    public SearchDeviceBean deviceBean;
    public SigMeshCallback callback;
    public Handler handler;
    /**
     * Set false by connect, restartConnect and stopLogin, and again when a drop is reported; while
     * it is true, a repeated success event does not call onConnected again.
     */
    public boolean connected = false;
    /**
     * False after startConnect and true after restartConnect; it picks the retry count in connect
     * and is passed on to onConnected.
     */
    public boolean isRetrying;
    public BleConnectStatusListener connectStatusListener = new BleConnectStatusListener() {
        @Override
        public void onConnectStatusChanged(String mac, int status) {
            MeshLog.error(TAG,"onConnectStatusChanged: "+ mac+ " status: "+ status);
            // Status 16 takes the success branch. Any other status raises an error only when
            // connected was true, so status events before the link is up, or repeated drop events,
            // report nothing.
            if (status == 16) {
                MeshLog.debug(TAG,"connect onSuccess");
                if(!connected) {
                    callback.onStatus(deviceBean, "20018");
                    callback.onConnected(deviceBean, isRetrying);
                }
                connected = true;
            }else {
                if(connected) {
                    MeshLog.error(TAG,"unknow error connect break off");
                    callback.onError(deviceBean, "210035","connect break off");
                    connected = false;
                }
            }
        }
    };
    /**
     * Read once when the object is built, while the status check in connect asks the holder for
     * its client again on each call.
     */
    public BluetoothClient bluetoothClient = BluetoothClientHolder.getInstance().getClient();

    public SigMeshConnector(SigMeshCallback callback) {
        this.callback = callback;
        // Bound to the main looper, so the delayed restart steps run on the main thread.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Callers check that deviceBean is non-null before calling this, because it is dereferenced
     * without a check.
     */
    private void connect() {
        connected = false;
        int connectRetry;
        if(isRetrying) {
            connectRetry = 4;
        }else
            connectRetry = 3;
        // Registered before the connect starts, so status changes made during the attempt reach
        // the listener; restartConnect unregisters first, so only one registration is active.
        bluetoothClient.registerConnectStatusListener(deviceBean.getMacAdress(), connectStatusListener);
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(connectRetry)
                .setConnectTimeout(4000)
                .setServiceDiscoverRetry(2)
                .setServiceDiscoverTimeout(5000)
                .build();
        // Only this status query upper-cases the MAC; every other client call passes it as stored.
        if (BluetoothClientHolder.getInstance().getClient().getConnectStatus(deviceBean.getMacAdress() .toUpperCase())
                == 2) {
            MeshLog.debug(TAG,"already connect success just notify");
            if(!connected) {
                callback.onStatus(deviceBean, "20018");
                callback.onConnected(deviceBean, isRetrying);
            }
            connected = true;
        } else {
            bluetoothClient.connect(deviceBean.getMacAdress(), options, new BleConnectResponse() {
                @Override
                public void onResponse(int code, BleGattProfile data) {
                    MeshLog.error(TAG,"connect response: "+ code);
                    if (code != 0) {
                        callback.onError(deviceBean, "20019","connect fail " + code);
                        // Unregistering here means later status events from this device no longer
                        // reach the callback; connected stays false.
                        unregisterListener();
                        return;
                    }
                    MeshLog.error(TAG,"service size: "+ data.getServices().size());
                    // Only the services are passed on here; onConnected comes from the status
                    // listener or the already-linked branch.
                    callback.onServicesDiscovered(data.getServices());
                }
            });
        }
    }

    public void refreshCache() {
        if (deviceBean == null) {
            return;
        }
        MeshLog.error(TAG,"doRefreshCache");
        bluetoothClient.refreshCache(deviceBean.getMacAdress());
    }

    public boolean isConnected() {
        return connected;
    }

    public void onDestroy() {
        MeshLog.debug(TAG,"onDestroy");
        stopLogin();
    }

    public void unregisterListener() {
        if (deviceBean != null && connectStatusListener != null) {
            bluetoothClient.unregisterConnectStatusListener(deviceBean.getMacAdress(), connectStatusListener);
        }
    }

    /**
     * Clearing the flag and the pending handler steps comes first, so a queued restart cannot
     * reconnect after stopping; the listener is removed before disconnecting, so the disconnect
     * event does not reach the callback.
     */
    public void stopLogin() {
        MeshLog.debug(TAG,"stopLogin");
        connected = false;
        handler.removeCallbacksAndMessages(null);
        if (deviceBean == null) {
            return;
        }
        MeshLog.debug(TAG,"stopLogin mac: "+ deviceBean.getMacAdress());
        unregisterListener();
        disconnectAndRefresh(deviceBean.getMacAdress());
    }

    public void setCallback(SigMeshCallback callback) {
        this.callback = callback;
    }

    public void startConnect(SearchDeviceBean deviceBean) {
        this.deviceBean = deviceBean;
        isRetrying = false;
        // Cancels the 500 ms disconnect and 3000 ms reconnect queued by restartConnect, so an old
        // restart cannot act on the new device.
        handler.removeCallbacksAndMessages(null);
        if (deviceBean == null) {
            MeshLog.error(TAG,"searchDeviceBean is null");
            // A null device is reported through onError with a null device argument rather than
            // thrown.
            callback.onError(null, "20019","searchDeviceBean is null");
            return;
        }
        connect();
    }

    public void discoverServices(final BaseCommand.Callback2 listener) {
        if (deviceBean == null) {
            return;
        }
        MeshLog.error(TAG,"doDiscoveryServices");
        bluetoothClient.discoveryServices(deviceBean.getMacAdress(), new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                // With a null listener the discovery still runs, but its result is dropped.
                if (listener != null) {
                    if (code != 0) {
                        MeshLog.error(TAG,"discoveryServices fail");
                        listener.onFailure(String.valueOf(code), "discoveryServices fail");
                    } else {
                        MeshLog.error(TAG,"discoveryServices success");
                        listener.onSuccess();
                    }
                }
            }
        });
    }

    public void restartConnect() {
        if (deviceBean == null) {
            MeshLog.error(TAG,"searchDeviceBean is null");
            callback.onError(null, "20019","searchDeviceBean is null");
            return;
        }
        // Worked timeline: at 0 ms the listener is removed and the cache refreshed, at 500 ms the
        // link is dropped, and at 3000 ms connect runs with 4 retries instead of 3. The drop is
        // not reported as an error because the listener is already gone.
        isRetrying = true;
        connected = false;
        unregisterListener();
        bluetoothClient.refreshCache(deviceBean.getMacAdress());
        // disconnect shortly, then connect again after the link has settled
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                bluetoothClient.disconnect(deviceBean.getMacAdress());
            }
        }, 500L);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                connect();
            }
        }, 3000L);
    }

    private void disconnectAndRefresh(String mac) {
        // A null or empty MAC skips both the disconnect and the cache refresh.
        if (TextUtils.isEmpty(mac)) {
            return;
        }
        bluetoothClient.disconnect(mac);
        bluetoothClient.refreshCache(mac);
    }
}
