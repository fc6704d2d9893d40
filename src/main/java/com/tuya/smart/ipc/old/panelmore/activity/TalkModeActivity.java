/*
 * Talk mode settings list driven by a TalkModePresenter built in onCreate. It forwards only row
 * checks, with the row id and the new checked state, and releases the presenter in onDestroy.
 * Other screens open it through createIntent, which carries the device id.
 */
package com.tuya.smart.ipc.old.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import unnamed.BaseListActivity;
import unnamed.TalkModePresenter;

/**
 * A camera settings list screen run by TalkModePresenter; its rows' operations go to the presenter.
 */
public class TalkModeActivity extends BaseListActivity {

    private TalkModePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new TalkModePresenter(this, this, devId);
    }

    @Override
    public void onItemChecked(String id, boolean checked) {
        // Clicks and switches are not overridden here, so checking a row is the one operation this
        // class passes on.
        presenter.checkTalkMode(id, checked);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, TalkModeActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
