/*
 * Shows a vertical grid of camera cells built from the multi-camera presenter's list, with a label
 * naming the focused camera on top. onCreate builds the layout and then the presenter, which
 * receives the launching intent; showCameras fills the grid and showCameraName reports the focus.
 * Tapping a camera's name asks the presenter to switch to that index. onDestroy detaches every
 * cell before destroying the presenter, and the remaining view callbacks are ignored.
 */
package com.tuya.smart.ipc.camera.multipanel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tuya.smart.ipc.camera.multipanel.bean.MutilCamera;
import com.tuya.smart.ipc.camera.multipanel.view.ICameraMutliView;
import com.tuya.smart.ipc.camera.multipanel.widget.MultiCameraVideoView;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.MutilCameraPresenter;

/**
 * Several cameras at once in their plainest form, opened from a base station or NVR with its
 * sub-camera ids ("subDeviceIds"): one video cell a camera of the grid, each connecting and
 * showing its live video under the camera's name, whose tap focuses that camera (talk, record, mute go to it; the page
 * names it).
 */
public class CameraMultiPanelActivity extends BaseActivity2 implements ICameraMutliView {
    private MutilCameraPresenter presenter;
    private LinearLayout grid;
    private final List<MultiCameraVideoView> cells = new ArrayList<>();
    /**
     * Last name passed to showCameraName; null until the first report.
     */
    private String focusedName;

    public static Intent createIntent(Context context, ArrayList<String> subDeviceIds) {
        return new Intent(context, CameraMultiPanelActivity.class).putStringArrayListExtra("subDeviceIds", subDeviceIds);
    }

    /** The focused camera's name. */
    private TextView focused;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        focused = new TextView(this);
        grid = new LinearLayout(this);
        grid.setOrientation(LinearLayout.VERTICAL);
        content.addView(focused);
        // Height 0 with weight 1 lets the grid take all the vertical space left under the label.
        content.addView(grid, new LinearLayout.LayoutParams(-1, 0, 1f));
        setContentView(content);
        // Built after the label and grid, so any view callback it makes already finds them in
        // place.
        presenter = new MutilCameraPresenter(this, getIntent(), this);
    }

    /** The grid's cells, one a camera (empty cells for padding). */
    public List<MultiCameraVideoView> getCells() {
        // Returns the live list, not a copy; showCameras clears and refills it.
        return cells;
    }

    public String getFocusedName() {
        return focusedName;
    }

    /** Focuses the camera of this cell. */
    public void focus(int index) {
        // The index counts cells in the order getCameras returned the cameras, which is the order
        // showCameras added them.
        presenter.switchCamera(index);
    }

    @Override
    protected void onDestroy() {
        // Each cell stops its camera's video before the presenter is torn down.
        for (MultiCameraVideoView cell : cells) {
            cell.onDetached();
        }
        presenter.onDestroy();
        super.onDestroy();
    }

    /** The cameras are loaded: a cell for each, showing its video. */
    @Override
    public void showCameras() {
        grid.removeAllViews();
        // Clearing both keeps cells and the grid's children in step, so a second showCameras
        // replaces the grid rather than appending to it.
        cells.clear();
        for (MutilCamera camera : presenter.getCameras()) {
            // the camera's name above its cell: a tap switches the focus to it
            final int index = cells.size();
            // Cells without a device bean still get a video cell but no name button, so they can
            // never be tapped to take the focus.
            if (camera.getDeviceBean() != null) {
                Button name = new Button(this);
                name.setText(camera.getDeviceBean().getName());
                name.setOnClickListener(v -> focus(index));
                grid.addView(name);
            }
            MultiCameraVideoView cell = new MultiCameraVideoView(this);
            cell.setCamera(camera);
            grid.addView(cell, new LinearLayout.LayoutParams(-1, 0, 1f));
            cells.add(cell);
            // Attaching before fetchData binds the link's video view to the cell before connecting
            // starts.
            cell.onAttached();
            cell.fetchData();
        }
    }

    @Override public void selectCamera(int index) { }
    @Override public void showCameraName(String name) {
        focusedName = name;
        // The label and the stored name change together; getFocusedName returns the raw name
        // without the prefix.
        focused.setText("Focused: " + name);
    }
    @Override public void moveFocus(int previousIndex, int newIndex) { }
    @Override public void refreshControls() { }
    @Override public void showPreview(boolean preview) { }
    @Override public void showRecordStopped() { }
    @Override public void showRecording() { }
    @Override public void setControlsEnabled(boolean enabled) { }
    @Override public void showSavedFile(String path, String tips) { }
    @Override public void showMute(int muteValue) { }
    @Override public void showRecorderPreview(boolean on) { }
    @Override public void d() { }
    @Override public void resetMute() { }
    @Override public void showToast(int resId) { }
}
