package com.tuya.smart.camera.uiview.adapter.item;

/**
 * A row that acts as a button and may show a status.
 */
public class ButtonMessageItem extends CheckClickItem {
}
