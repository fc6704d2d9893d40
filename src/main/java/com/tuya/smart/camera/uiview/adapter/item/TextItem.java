package com.tuya.smart.camera.uiview.adapter.item;

/**
 * A row of plain text.
 */
public class TextItem extends NormaItem {

    public TextItem(String id, String title) {
        this.id = id;
        this.title = title;
    }
}
