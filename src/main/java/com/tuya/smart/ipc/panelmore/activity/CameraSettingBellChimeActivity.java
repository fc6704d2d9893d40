/*
 * A chime settings list whose presenter sends it either rows or an Intent through the single
 * a(Object) callback, which splits the two. Row clicks, seek-bar values and the typed chime
 * duration all go to the CameraSettingBellChimePresenter, which is also asked to resume whenever
 * the page shows again.
 */
package com.tuya.smart.ipc.panelmore.activity;

import android.content.Context;
import android.content.Intent;
import unnamed.BaseListActivity;
import android.os.Bundle;
import java.util.List;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.ipc.panelmore.view.ICameraSettingBellChimeView;
import unnamed.CameraSettingBellChimePresenter;

/**
 * A camera settings list screen (its device id comes in the intent).
 */
public class CameraSettingBellChimeActivity extends BaseListActivity implements ICameraSettingBellChimeView {

    private CameraSettingBellChimePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This presenter takes the device id second and the view third, unlike the other
        // presenters in these screens.
        presenter = new CameraSettingBellChimePresenter(this, devId, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void onItemClick(String id) {
        presenter.onItemClick(id);
    }

    /** The chime rows, or the page a row opens. */
    @Override
    @SuppressWarnings("unchecked")
    public void a(Object items) {
        // An Intent goes to the Intent overload; anything else is cast to a row list, so an object
        // that is neither fails with ClassCastException.
        if (items instanceof Intent) {
            a((Intent) items);
        } else {
            a((List<IDisplayableItem>) items);
        }
    }

    /** The chime volume's seek bar, let go: the value goes to the doorbell. */
    @Override
    public void onProgressChanged(String id, int progress) {
        presenter.saveSetting(id, progress);
    }

    /** The chime duration: typed in seconds and sent to the doorbell. */
    @Override
    public void askChimeTime() {
        final android.widget.EditText seconds = new android.widget.EditText(this);
        seconds.setHint(unnamed.R.string.ipc_digital_chime_time);
        // The number input type limits typing to digits, so parseInt sees no sign or letters.
        seconds.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
        new android.app.AlertDialog.Builder(this).setView(seconds).setPositiveButton(android.R.string.ok, (dialog, which) -> {
            // An empty field is ignored, so the dialog closes without sending anything.
            if (seconds.length() > 0) {
                presenter.setChimeValue(Integer.parseInt(seconds.getText().toString()));
            }
        }).show();
    }

    @Override
    public void onChimeTimeChanged() {
    }

    @Override
    protected void onDestroy() {
        // Skips the release when onCreate never made the presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }


    public static Intent createIntent(String devId, Context context) {
        Intent intent = new Intent(context, CameraSettingBellChimeActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        return intent;
    }

    @Override
    public String getTitleText() {
        return "";
    }
}
