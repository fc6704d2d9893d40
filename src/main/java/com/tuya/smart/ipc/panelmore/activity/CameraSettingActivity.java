/*
 * A list screen whose clicks, switches and third-party support clicks all go to a
 * CameraSettingPresenter2; the presenter calls back through ICameraSettingView to show toasts,
 * report result codes and start other screens for a result.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.ipc.panelmore.view.ICameraSettingView;

import unnamed.BaseListActivity;
import unnamed.CameraSettingPresenter2;
import unnamed.ToastUtils3;

/**
 * A camera's settings list, opened from its panel: CameraSettingPresenter2 fills the rows and
 * opens the screen each row leads to (rename, share, detection, storage, restart, removal, ...).
 */
public class CameraSettingActivity extends BaseListActivity implements ICameraSettingView {

    private CameraSettingPresenter2 presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CameraSettingPresenter2(this, this, devId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the page, so the presenter can refresh after a screen it opened
        // closes.
        presenter.resume();
    }

    @Override
    public void onItemClick(String id) {
        presenter.onItemClicked(id);
    }

    @Override
    public void onItemSwitched(String id, boolean on) {
        // The row id and the switch's new state go to updateSetting.
        presenter.updateSetting(id, on);
    }

    @Override
    public void onThirdSupportClick(String id) {
        presenter.onThirdSupportClick(id);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils3.showToast(this, resId);
    }

    /** 11102: the camera was removed, so its settings close. */
    @Override
    public void showResult(int code) {
        // Every other code is ignored.
        if (code == 11102) {
            finish();
        }
    }

    @Override
    public void a(Intent intent, int requestCode) {
        // The presenter opens screens through this, with its own request code.
        startActivityForResult(intent, requestCode);
    }

    /**
     * Both of these callbacks do nothing on this screen.
     */
    @Override
    public void c() {
    }

    @Override
    public void showDeviceDetail() {
    }

    @Override
    protected void onDestroy() {
        // Skips the release when onCreate never made the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Stores the id under extra_camera_uuid.
     */
    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraSettingActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
