/*
 * Redraws its list from a ChimeModel each time the model's handler gets any message, and sends
 * each checked row to the model as a check action.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import unnamed.BaseListActivity;

/**
 * A camera settings list screen (its device id comes in the intent).
 */
public class CameraSelectBellChimeActivity extends BaseListActivity {

    private unnamed.ChimeModel model;

    /** The chime kinds the doorbell offers, the current one checked; a tap sets it, and the list follows the device. */
    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler lambda passes model.getDisplayItems() to the inherited a on every message,
        // whatever its what value, and marks the message handled.
        model = new unnamed.ChimeModel(this, new com.tuya.smart.android.common.utils.SafeHandler(msg -> {
            a(model.getDisplayItems());
            return true;
        }), devId);
        // Draws once at start too, without waiting for the first message.
        a(model.getDisplayItems());
    }

    @Override
    public void onItemChecked(String id, boolean checked) {
        // Forwards the row id, the CHECK action constant and the new state.
        model.onItemAction(id, com.tuya.smart.camera.base.func.ICameraFunc.a.CHECK, checked);
    }

    @Override
    protected void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
        super.onDestroy();
    }

    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraSelectBellChimeActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
