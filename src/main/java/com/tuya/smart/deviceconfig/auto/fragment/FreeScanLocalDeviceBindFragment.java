/*
 * Bind screen for locally scanned devices: it reuses the parent fragment but supplies an
 * HgwBindPresenter. finishWithConfig reports the configured device id and its active state back to
 * the calling activity as an OK result, then closes.
 */
package com.tuya.smart.deviceconfig.auto.fragment;

import android.app.Activity;
import android.content.Intent;

import unnamed.HgwBindPresenter;
import unnamed.BaseBindPresenter;

public class FreeScanLocalDeviceBindFragment extends FreeScanDeviceBindFragment {
    @Override
    protected BaseBindPresenter createPresenter() {
        return new HgwBindPresenter(getActivity(), this, this);
    }

    /**
     * The result carries "configId" and "configStatus"; when the fragment is detached no result is
     * set, but finishActivity still runs.
     */
    public void finishWithConfig(String devId, boolean isActive) {
        Intent intent = new Intent();
        intent.putExtra("configId", devId);
        intent.putExtra("configStatus", isActive);
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, intent);
        }
        finishActivity();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
