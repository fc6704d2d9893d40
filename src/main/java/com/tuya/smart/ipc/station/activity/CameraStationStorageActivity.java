/*
 * Shows a base station's storage state and capacity as two text lines, with a button that formats
 * it. The presenter is created with the station id, this activity as its view and 0, and is asked
 * for the storage status straight away. Its answers come back through the show callbacks: the
 * state ones set stateView, and showStorageInfo sets capacityView. The Format button only asks the
 * presenter to show its dialog, and getStateText joins both lines.
 */
package com.tuya.smart.ipc.station.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.camera.devicecontrol.bean.CameraSDInfoBean;
import com.tuya.smart.ipc.station.contract.CameraStationDeviceStorageContract;

import unnamed.BaseActivity2;
import unnamed.CameraStationDeviceStoragePresenter;

/**
 * A base station's storage in its plainest form, opened from the station's menu: its state and
 * capacity as CameraStationDeviceStoragePresenter reads them, and a button that formats it.
 */
public class CameraStationStorageActivity extends BaseActivity2
        implements CameraStationDeviceStorageContract.ICameraStationDeviceStorageView {
    private CameraStationDeviceStoragePresenter presenter;
    private TextView stateView;
    private TextView capacityView;

    public static Intent createIntent(Context context, String devId) {
        return new Intent(context, CameraStationStorageActivity.class).putExtra("extra_camera_uuid", devId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        stateView = new TextView(this);
        capacityView = new TextView(this);
        Button format = new Button(this);
        format.setText("Format");
        // Reads presenter when clicked, after onCreate has assigned it.
        format.setOnClickListener(v -> presenter.showFormatDialog());
        content.addView(stateView);
        content.addView(capacityView);
        content.addView(format);
        setContentView(content);
        // Created after the views exist, so callbacks triggered by queryStorageStatus find them
        // ready.
        presenter = new CameraStationDeviceStoragePresenter(this, getIntent().getStringExtra("extra_camera_uuid"), this, 0);
        presenter.queryStorageStatus();
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }

    public String getStateText() {
        // Joins the two lines with a space, for example "Storage ready Total 1000 KB, used 400 KB,
        // free 600 KB"; with an empty capacity the result ends in a space.
        return stateView.getText() + " " + capacityView.getText();
    }

    /**
     * Loading callbacks do nothing, so no progress is shown.
     */
    @Override public void showLoading() { }
    @Override public void hideLoading() { }
    /** Total, recorded and free space, in KB as the station reports them. */
    @Override public void showStorageInfo(CameraSDInfoBean info) {
        // For example, total 1000, video 400 and free 600 show as "Total 1000 KB, used 400 KB,
        // free 600 KB"; the used figure is the video space.
        capacityView.setText("Total " + info.getTotalSpace() + " KB, used " + info.getVideoSpace() + " KB, free " + info.getFreeSpace() + " KB");
    }
    /**
     * Only the no-storage state clears the capacity line; the other states keep the last figures
     * shown.
     */
    @Override public void showNoStorage() { stateView.setText("No storage"); capacityView.setText(""); }
    @Override public void showStorageError() { stateView.setText("Storage error"); }
    @Override public void showStorageFull() { stateView.setText("Storage full"); }
    @Override public void showFormatting() { stateView.setText("Formatting"); }
    @Override public void showStorageReady() { stateView.setText("Storage ready"); }
    @Override public void showStatusFailed() { stateView.setText("Storage not read"); }
}
