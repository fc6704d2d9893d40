/*
 * Callbacks the multi-camera presenter sends to its screen: grid loaded, focus changes and the
 * focused camera's name, control refresh and enabling, preview, recording, mute and talk states,
 * saved files and short messages. An implementer may act on only some of them, as the multi-panel
 * activity does.
 */
package com.tuya.smart.ipc.camera.multipanel.view;

/** The screen showing several cameras at once, one focused. */
public interface ICameraMutliView {

    /** The cameras are loaded; the grid is shown. */
    void showCameras();

    /** Focuses the cell at this index. */
    void selectCamera(int index);

    /** Shows the focused camera's name. */
    void showCameraName(String name);

    /** Moves the focus from the previous cell to the new one. */
    void moveFocus(int previousIndex, int newIndex);

    /** Refreshes the controls for the newly focused camera. */
    void refreshControls();

    /** Shows whether the focused camera's video is showing. */
    void showPreview(boolean preview);

    /** Shows the recording ended or failed. */
    void showRecordStopped();

    /** Shows the recording running. */
    void showRecording();

    /** Enables or disables the controls. */
    void setControlsEnabled(boolean enabled);

    /** Shows a saved snapshot or recording, with a tip. */
    void showSavedFile(String path, String tips);

    /** Shows the mute state. */
    void showMute(int muteValue);

    /** Shows whether the recorder's preview is on. */
    void showRecorderPreview(boolean on);

    /** Shows the talk running. */
    void d();

    /** Resets the mute control after a failure. */
    void resetMute();

    /**
     * Shows a short message given as a string resource id.
     */
    void showToast(int resId);
}
