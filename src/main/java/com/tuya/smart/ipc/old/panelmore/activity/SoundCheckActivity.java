/*
 * Sound check settings list. onCreate builds a SoundCheckPresenter for the inherited devId, and
 * each row click, switch or check is passed on with the row's id. onDestroy releases the presenter
 * before the activity itself goes. Callers open the screen through createIntent, which carries the
 * device id under the same extra key the other camera screens read back.
 */
package com.tuya.smart.ipc.old.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import unnamed.BaseListActivity;
import unnamed.SoundCheckPresenter;

/**
 * A camera settings list screen run by SoundCheckPresenter; its rows' operations go to the presenter.
 */
public class SoundCheckActivity extends BaseListActivity {

    private SoundCheckPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SoundCheckPresenter(this, this, devId);
    }

    @Override
    public void onItemClick(String id) {
        presenter.clickFunc(id);
    }

    @Override
    public void onItemSwitched(String id, boolean on) {
        presenter.switchFunc(id, on);
    }

    @Override
    public void onItemChecked(String id, boolean checked) {
        presenter.checkFunc(id, checked);
    }

    @Override
    protected void onDestroy() {
        // presenter stays null if onCreate never reached its assignment, so the release is skipped
        // then.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, SoundCheckActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
