package com.tuya.smart.camera.uiview.adapter.item;

/**
 * A full-width button row.
 */
public class ButtonItem extends NormaItem {

    public ButtonItem(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
