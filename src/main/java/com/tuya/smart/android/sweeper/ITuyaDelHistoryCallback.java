/*
 * Reports one outcome: onSuccess with nothing, or onError with p0 and p1.
 */
package com.tuya.smart.android.sweeper;

public interface ITuyaDelHistoryCallback {
    void onSuccess();

    void onError(String p0, String p1);
}
