/*
 * Passes a settings list's events to CameraSettingPresenter and shows what it reports. devId is
 * used here without a declaration, so it comes from BaseListActivity. The presenter is created in
 * onCreate, resumed and paused with the activity and released on destroy. Row clicks go to
 * applyAction by id, and every switch goes to setOption whatever its id.
 */
package com.tuya.smart.ipc.old.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.ipc.old.panelmore.view.ICameraSettingView;

import unnamed.BaseListActivity;
import unnamed.CameraSettingPresenter;
import unnamed.ToastUtils3;

/**
 * The white camera panel's settings list: CameraSettingPresenter fills the rows and opens the
 * screen each row leads to (rename, share, detection, storage, restart, removal, ...).
 */
public class CameraSettingActivity extends BaseListActivity implements ICameraSettingView {

    private CameraSettingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CameraSettingPresenter(this, this, devId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The model is resumed after super.onResume and paused before super.onPause, so it runs
        // only while the screen is in front.
        presenter.resumeModel();
    }

    @Override
    protected void onPause() {
        presenter.pauseModel();
        super.onPause();
    }

    @Override
    public void onItemClick(String id) {
        presenter.applyAction(id);
    }

    /** The presenter takes one switch: the offline alert. */
    @Override
    public void onItemSwitched(String id, boolean on) {
        // The id is not used, so any switch row toggles this same option.
        presenter.setOption(on);
    }

    @Override
    public void showToast(int resId) {
        ToastUtils3.showToast(this, resId);
    }

    /** 11102: the camera was removed, so its settings close. */
    @Override
    public void showResult(int code) {
        // Any other code is ignored and the screen stays open.
        if (code == 11102) {
            finish();
        }
    }

    @Override
    public void a(Intent intent, int requestCode) {
        // The presenter builds the intent and picks the request code; the result comes back to
        // this activity.
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void c() {
    }

    @Override
    public void showDeviceDetail() {
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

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
