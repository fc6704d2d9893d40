package com.tuya.smart.camera.uiview.adapter.item;

/**
 * A clickable row that may show a check mark (or an on/off state) and an arrow.
 */
public class CheckClickItem extends NormaItem {

    public enum CHECK_STATUS {
        NONE, ON, OFF
    }

    private CHECK_STATUS checkStatus = CHECK_STATUS.NONE;
    private boolean showArrow;
    private boolean textIsSelectable;

    public CHECK_STATUS getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(CHECK_STATUS checkStatus) {
        this.checkStatus = checkStatus;
    }

    public boolean isShowArrow() {
        return showArrow;
    }

    public void setShowArrow(boolean showArrow) {
        this.showArrow = showArrow;
    }

    public boolean isTextIsSelectable() {
        return textIsSelectable;
    }

    public void setTextIsSelectable(boolean textIsSelectable) {
        this.textIsSelectable = textIsSelectable;
    }
}
