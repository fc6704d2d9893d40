package com.tuya.smart.ipc.camera.multipanel.view;

/** The screen showing several cameras at once, one focused. */
public interface ICameraMutliView {

    /** The cameras are loaded; the grid is shown. */
    void h();

    /** Focuses the cell at this index. */
    void a(int index);

    /** Shows the focused camera's name. */
    void a(String name);

    /** Moves the focus from the previous cell to the new one. */
    void d(int previousIndex, int newIndex);

    /** Refreshes the controls for the newly focused camera. */
    void g();

    /** Shows whether the focused camera's video is showing. */
    void b(boolean preview);

    /** Shows the recording ended or failed. */
    void c();

    /** Shows the recording running. */
    void b();

    /** Enables or disables the controls. */
    void a(boolean enabled);

    /** Shows a saved snapshot or recording, with a tip. */
    void a(String path, String tips);

    /** Shows the mute state. */
    void c(int muteValue);

    /** Shows whether the recorder's preview is on. */
    void c(boolean on);

    /** Shows the talk running. */
    void d();

    /** Resets the mute control after a failure. */
    void j();

    void showToast(int resId);
}
