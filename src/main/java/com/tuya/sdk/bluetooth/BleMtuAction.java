/*
 * Asks the shared client to set the MTU of one device, retrying on a non-zero result code and,
 * once the retries run out, reporting DEFAULT_MTU through onSuccess instead of an error. The
 * callback is cleared after its first report and by release, so the caller hears at most once.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.blelib.connect.response.BleMtuResponse;

public class BleMtuAction extends BaseAction {

    public int mtu;
    public String mac;
    public ResultCallback<Integer> callback;
    /**
     * MTU reported when configuration still fails after all retries
     */
    public final static int DEFAULT_MTU = 23;
    public static final int MAX_RETRY_TIMES = 2;

    public BleMtuAction(String mac, int mtu, ResultCallback<Integer> response) {
        this.mtu = mtu;
        this.mac = mac;
        this.callback = response;
    }


    @Override
    public void startAction() {
        configMtu2(0);
    }

    public static ResultCallback getCallback(BleMtuAction action) {
        return action.callback;
    }

    @Override
    public void release() {
        this.callback = null;
    }

    public static ResultCallback setCallback(BleMtuAction action, ResultCallback response) {
        action.callback = response;
        return response;
    }

    public static void retryConfigMtu(BleMtuAction bleRequestActionMTU, int i) {
        bleRequestActionMTU.configMtu2(i);
    }

    /**
     * With MAX_RETRY_TIMES at 2, counts 0 and 1 each send a request; a second failure calls this
     * with 2, which reports 23.
     */
    private void configMtu2(final int retryCount) {
        if (retryCount < MAX_RETRY_TIMES) {
            BluetoothClientManager.getInstance().getClient().configMtu(mac, mtu, new BleMtuResponse() {
                @Override
                public void onResponse(int code, Integer data) {
                    if (code == 0) {
                        // On success the value returned by the client is passed on rather than the
                        // requested mtu.
                        if (getCallback(BleMtuAction.this) != null) {
                            getCallback(BleMtuAction.this).onSuccess(data);
                            setCallback(BleMtuAction.this, null);
                        }
                    } else {
                        retryConfigMtu(BleMtuAction.this, retryCount + 1);
                    }
                }
            });
        } else {
            if (callback != null) {
                callback.onSuccess(DEFAULT_MTU);
                callback = null;
            }

        }
    }


}
