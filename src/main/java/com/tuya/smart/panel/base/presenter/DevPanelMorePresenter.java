/*
 * Declares the device-only actions as abstract methods for each device kind to implement, and adds
 * one shared action: leaving a received share. That action reports through the view's loading
 * indicator, through ToastUtils3 with the SDK's error text, and through message 1013, which the
 * base handleMessage turns into closing the page.
 */
package com.tuya.smart.panel.base.presenter;

import android.content.Context;
import android.content.Intent;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.base.view.IPanelMoreView;
import com.tuya.smart.sdk.api.IResultCallback;

import unnamed.DeviceServiceHelper;
import unnamed.ToastUtils3;

/**
 * "More" page of a single device: the device kinds supply the upgrade check, removal, confirm
 * dialogs (share, unbind), group list, rename; leaving a received share is common to all.
 */
public abstract class DevPanelMorePresenter extends PanelMorePresenter {

    public DevPanelMorePresenter(Context context, Intent intent, IPanelMoreView view) {
        super(context, intent, view);
    }

    public abstract void checkUpgrade();

    public abstract void removeDevice();

    public abstract void confirmRemoveShare();

    public abstract void confirmUnbind();

    public abstract void openGroupList();

    public abstract void showRenameDialog();

    public abstract void renameDevice(String name);

    /** Leaves the share this device was received through; the page closes on success. */
    public void removeReceivedShare() {
        // Loading is shown before the SDK call and hidden first in both branches, so the indicator
        // never outlives the request.
        mView.showLoading();
        TuyaHomeSdk.getDeviceShareInstance().removeReceivedDevShare(mDevId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                mView.hideLoading();
                ToastUtils3.showToast(mContext, error);
            }

            @Override
            public void onSuccess() {
                mView.hideLoading();
                // The device is dropped through DeviceServiceHelper before the page is asked to
                // close.
                DeviceServiceHelper.removeDeviceByDevId(mDevId);
                // 1013 is the message the base handleMessage answers with finishActivity.
                mHandler.sendEmptyMessage(1013);
            }
        });
    }
}
