package com.tuya.smart.camera.uiview.adapter.item;

/**
 * A row with an on/off switch.
 */
public class SwitchItem extends NormaItem {

    private boolean open;

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }
}
