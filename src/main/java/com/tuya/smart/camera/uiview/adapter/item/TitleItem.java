package com.tuya.smart.camera.uiview.adapter.item;

/**
 * A section title row.
 */
public class TitleItem extends NormaItem {

    private int theme;

    public int getTheme() {
        return theme;
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }
}
