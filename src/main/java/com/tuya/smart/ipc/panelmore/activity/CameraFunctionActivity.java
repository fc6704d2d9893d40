/*
 * Camera function list run by a CameraFuncPresenter2. The rows are rebuilt on every onResume,
 * clicks and switches go to the presenter by row id, and the options menu offers the time zone
 * option list. onDestroy releases the presenter.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import unnamed.BaseListActivity;
import unnamed.CameraFuncPresenter2;

/**
 * A camera settings list screen run by CameraFuncPresenter2; its rows' operations go to the presenter.
 */
public class CameraFunctionActivity extends BaseListActivity {

    private CameraFuncPresenter2 presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CameraFuncPresenter2(this, this, devId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the rows again on each return (a talk mode chosen on its page)
        presenter.refreshFuncs();
    }

    @Override
    public void onItemClick(String id) {
        // Row checks are not forwarded here; only clicks and switches reach the presenter.
        presenter.onFuncClick(id);
    }

    @Override
    public void onItemSwitched(String id, boolean on) {
        presenter.onFuncSwitch(id, on);
    }

    @Override
    protected void onDestroy() {
        // Skipped when onCreate never assigned the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraFunctionActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // addTo puts the time zone entry into the menu for this device; returning true lets the
        // menu show.
        CameraOptionListActivity.addTo(menu, this, devId, CameraOptionListActivity.TIME_ZONE);
        return true;
    }
}
