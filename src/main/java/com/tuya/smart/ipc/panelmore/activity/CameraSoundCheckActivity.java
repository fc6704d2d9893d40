/*
 * A list screen that hands clicks, switch changes and checks to the matching
 * CameraSoundCheckPresenter methods, and offers a menu entry for the sound sensitivity list.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import unnamed.BaseListActivity;
import unnamed.CameraSoundCheckPresenter;

/**
 * A camera settings list screen run by CameraSoundCheckPresenter; its rows' operations go to the presenter.
 */
public class CameraSoundCheckActivity extends BaseListActivity {

    private CameraSoundCheckPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CameraSoundCheckPresenter(this, this, devId);
    }

    @Override
    public void onItemClick(String id) {
        presenter.onItemClicked(id);
    }

    @Override
    public void onItemSwitched(String id, boolean on) {
        // Row id and the new switch state pass through unchanged.
        presenter.onItemSwitched(id, on);
    }

    @Override
    public void onItemChecked(String id, boolean checked) {
        // Checks go to onItemChecked with the id and state.
        presenter.onItemChecked(id, checked);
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
        Intent intent = new Intent(context, CameraSoundCheckActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // No onOptionsItemSelected is overridden here, so Android starts the item's attached
        // intent on its own when it is selected.
        CameraOptionListActivity.addTo(menu, this, devId, CameraOptionListActivity.SOUND_SENSITIVITY);
        return true;
    }
}
