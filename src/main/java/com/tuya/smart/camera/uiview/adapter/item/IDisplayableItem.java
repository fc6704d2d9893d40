package com.tuya.smart.camera.uiview.adapter.item;

/**
 * A row of a camera settings list.
 */
public interface IDisplayableItem {

    String getId();
}
