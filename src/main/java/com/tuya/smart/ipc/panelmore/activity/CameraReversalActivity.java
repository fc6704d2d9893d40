/*
 * A list screen that forwards each checked row to a CameraReversalPresenter made for the inherited
 * devId and releases that presenter when destroyed.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import unnamed.BaseListActivity;
import unnamed.CameraReversalPresenter;

/**
 * A camera settings list screen run by CameraReversalPresenter; its rows' operations go to the presenter.
 */
public class CameraReversalActivity extends BaseListActivity {

    private CameraReversalPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CameraReversalPresenter(this, this, devId);
    }

    @Override
    public void onItemChecked(String id, boolean checked) {
        // The row id and its new checked state go on unchanged; no state is kept here.
        presenter.onCheckChanged(id, checked);
    }

    @Override
    protected void onDestroy() {
        // Skips the release when onCreate never reached the presenter's creation.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * The id is stored under extra_camera_uuid, the key every screen here uses.
     */
    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraReversalActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
