package com.tuya.smart.camera.uiview.adapter.item;

/**
 * A clickable row with an icon.
 */
public class ClickItem extends NormaItem {

    private String iconUrl;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
