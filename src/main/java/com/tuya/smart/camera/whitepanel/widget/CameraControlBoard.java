/*
 * Builds a horizontal row of buttons from the presenter's live or playback function list, and
 * rebuilds it whenever the mode changes. Each press forwards the function's id to
 * CameraControlPresenter. The presenter is made in the constructor with this board and the panel
 * view, drives the board back through the ITYControlBoardView callbacks, and is released only when
 * the owner calls onDestroy. While a mode switch is pending the board is disabled, and either
 * switch answer enables it again.
 */
package com.tuya.smart.camera.whitepanel.widget;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.base.bean.TimeRangeBean;
import com.tuya.smart.camera.whitepanel.view.ITYCameraPanelView;
import com.tuya.smart.camera.whitepanel.view.ITYControlBoardView;
import com.tuya.smart.ipc.panelmore.activity.CameraMotionMonitorActivity;

import java.util.List;

import unnamed.CameraControlPresenter;

/**
 * The white camera panel's control board in its plainest form: one button per control of the
 * current play mode (live: snapshot, talk, record, motion alarm, album; playback: snapshot,
 * record, album), each handed to the control presenter.
 */
public class CameraControlBoard extends LinearLayout implements ITYControlBoardView {
    private final CameraControlPresenter presenter;
    /**
     * False at start, so the constructor shows the live buttons.
     */
    private boolean playback;

    public CameraControlBoard(Context context, String devId, ITYCameraPanelView panel) {
        super(context);
        setOrientation(HORIZONTAL);
        presenter = new CameraControlPresenter(context, this, panel, devId);
        // Runs after presenter is assigned, since refresh reads the function lists from it.
        refresh();
    }

    public CameraControlPresenter getPresenter() {
        return presenter;
    }

    public void onDestroy() {
        presenter.onDestroy();
    }

    private void refresh() {
        // Clears the old buttons so that a rebuild does not append a second set.
        removeAllViews();
        List<ControlFuncBean> funcs = playback ? presenter.getPlaybackFunctions() : presenter.getLiveFunctions();
        for (final ControlFuncBean func : funcs) {
            Button button = new Button(getContext());
            button.setContentDescription(func.getContentDescription());
            button.setText(func.getName());
            // Each listener captures its own func and sends that button's id.
            button.setOnClickListener(v -> presenter.onFuncClick(func.getId()));
            addView(button);
        }
    }

    /** The button with this content description (tuya_ipc_preview_talk, ...), or null. */
    public Button button(String description) {
        for (int i = 0; i < getChildCount(); i++) {
            // description must not be null, since it is the receiver of equals, and a content
            // description that is not a String never equals it. The first match wins, and the cast
            // holds because refresh adds only Buttons.
            if (description.equals(getChildAt(i).getContentDescription())) {
                return (Button) getChildAt(i);
            }
        }
        return null;
    }

    // ITYControlBoardView
    /** The play mode is switching: the board waits until the panel reports the new mode. */
    @Override
    public void setSwitching(boolean switching) {
        // true disables the board until false, or one of the answer callbacks, enables it again.
        setEnabled(!switching);
    }

    /** Playback mode. */
    @Override
    public void showPlaybackMode() {
        playback = true;
        refresh();
    }

    /** Live mode. */
    @Override
    public void showLiveMode() {
        playback = false;
        refresh();
    }

    /** Switching to playback was answered (while recording). */
    @Override
    public void onSwitchToPlaybackAnswered() {
        setEnabled(true);
    }

    /** Switching to live was answered (while recording). */
    @Override
    public void onSwitchToLiveAnswered() {
        setEnabled(true);
    }

    @Override
    public void showTimeRanges(List<TimeRangeBean> ranges) {
    }

    @Override
    public void openMotionMonitor(String devId) {
        getContext().startActivity(CameraMotionMonitorActivity.createIntent(devId, getContext()));
    }

    /** The album has no screen here yet. */
    @Override
    public void openAlbum(String devId) {
    }
}
