/*
 * Keeps one process-wide manager, created by the holder class, that lazily builds a single
 * BluetoothClient; getClient returns null until init runs.
 */
package com.tuya.sdk.bluetooth;

import android.content.Context;

import com.tuya.sdk.blelib.BluetoothClient;

public class BluetoothClientManager {

    public volatile BluetoothClient client;

    public BluetoothClientManager() {
    }

    public static BluetoothClientManager getInstance() {
        return ClientHolder.getInstance();
    }

    public void init(Context context) {
        // Double-checked locking on the volatile field: the inner test keeps two threads from both
        // creating a client, and later calls keep the first client.
        if (client == null) {
            synchronized (BluetoothClientManager.class) {
                if (client == null) {
                    client = new BluetoothClient(context);
                }
            }
        }
    }

    public BluetoothClient getClient() {
        return client;
    }


    public static class ClientHolder {
        public static BluetoothClientManager instance = new BluetoothClientManager();

        public static BluetoothClientManager getInstance() {
            return instance;
        }
    }

}
