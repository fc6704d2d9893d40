/*
 * Lists the camera's work-mode rows and forwards row clicks and checks to the model. The model
 * answers through a SafeHandler: message 1000 carries a dp value that is matched against PowerMode
 * and written, and message 1001 redraws the rows from the model.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import unnamed.BaseListActivity;
import android.os.Bundle;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.func.ICameraFunc;
import unnamed.CameraWorkModeModel;
import unnamed.PowerMode;

/**
 * A battery camera's work (power) mode rows (opened from its settings): a choice is written to the
 * camera, and the list is redrawn when the camera reports its mode.
 */
public class CameraWorkModeActivity extends BaseListActivity {

    private CameraWorkModeModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new CameraWorkModeModel(this, new SafeHandler(this, msg -> {
            // Every PowerMode whose dp value equals msg.obj is written, since there is no break.
            // Duplicate dp values would each be set, and an unmatched value writes nothing.
            if (msg.what == 1000) {
                // A mode row was chosen: its dp value is written as the camera's power mode.
                for (PowerMode mode : PowerMode.values()) {
                    if (mode.getDpValue().equals(msg.obj)) {
                        model.setWorkMode(mode);
                    }
                }
            } else if (msg.what == 1001) {
                a(model.getDisplayItems());
            }
            // Every message counts as handled, including codes other than 1000 and 1001.
            return true;
        }), devId);
        a(model.getDisplayItems());
    }

    @Override
    public void onItemClick(String id) {
        model.onItemAction(id, ICameraFunc.a.CLICK, false);
    }

    @Override
    public void onItemChecked(String id, boolean checked) {
        model.onItemAction(id, ICameraFunc.a.CHECK, checked);
    }

    @Override
    protected void onDestroy() {
        // model stays null until onCreate assigns it, hence the check.
        if (model != null) {
            model.onDestroy();
        }
        super.onDestroy();
    }


    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraWorkModeActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
