package com.tuya.smart.camera.uiview.adapter.item;

/**
 * A row of a single-choice list; the chosen one is checked.
 */
public class CheckItem extends NormaItem {

    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
