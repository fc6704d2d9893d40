/*
 * A list screen backed by a CameraVoiceVolumeModel: clicks and seek-bar moves go to the model, and
 * the rows are passed to the inherited a whenever the model's handler gets message 1 and on every
 * resume. It also offers a menu entry for the mic sensitivity list.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import unnamed.BaseListActivity;
import android.os.Bundle;
import com.tuya.smart.android.common.utils.SafeHandler;
import unnamed.CameraVoiceVolumeModel;

/**
 * A camera's speaker volume and microphone rows (opened from its settings): the volume seek bar
 * is written to the camera, and the list is redrawn when the camera confirms it and when the page shows again.
 */
public class CameraVoiceVolumeAdjustActivity extends BaseListActivity {

    private CameraVoiceVolumeModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new CameraVoiceVolumeModel(this, devId, new SafeHandler(this, msg -> {
            // Only what 1 redraws; other messages are swallowed, since the callback always returns
            // true.
            if (msg.what == 1) {
                a(model.getDisplayItems());
            }
            return true;
        }));
    }

    /** The rows are drawn from the camera's points each time the page shows (a choice made on another page). */
    @Override
    protected void onResume() {
        super.onResume();
        a(model.getDisplayItems());
    }

    @Override
    public void onItemClick(String id) {
        model.onItemClick(id);
    }

    @Override
    public void onProgressChanged(String id, int progress) {
        // Forwards the row id and the seek-bar value to onItemSeek.
        model.onItemSeek(id, progress);
    }

    @Override
    protected void onDestroy() {
        // Skips the release when onCreate never made the model.
        if (model != null) {
            model.onDestroy();
        }
        super.onDestroy();
    }


    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraVoiceVolumeAdjustActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Android starts the item's intent on selection, as no item handler is overridden.
        CameraOptionListActivity.addTo(menu, this, devId, CameraOptionListActivity.MIC_SENSITIVITY);
        return true;
    }
}
