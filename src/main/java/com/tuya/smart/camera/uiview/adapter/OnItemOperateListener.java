package com.tuya.smart.camera.uiview.adapter;

/**
 * Receives what the user does with the rows of a camera settings list. A screen overrides the
 * operations its rows offer.
 */
public interface OnItemOperateListener {

    /** A clickable row was clicked. */
    default void onItemClick(String id) {
    }

    /** A switch row was turned on or off. */
    default void onItemSwitched(String id, boolean on) {
    }

    /** A choice row was chosen. */
    default void onItemChecked(String id, boolean checked) {
    }

    /** A seek bar row was moved. */
    void onProgressChanged(String id, int progress);

    /** A third-party control of a grid row was clicked. */
    void onThirdSupportClick(String id);
}
