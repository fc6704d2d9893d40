package com.tuya.smart.camera.uiview.adapter.item;

/**
 * A settings row with an id, a title and subtitle, and its place in its group of rows.
 */
public abstract class NormaItem implements IDisplayableItem {

    /** Place of the row in its group (rounded corners and dividers follow it). */
    public enum LOCATE {
        SINGLE, START, MIDDLE, END
    }

    protected String id;
    protected String title;
    protected String subTitle;
    protected LOCATE locate = LOCATE.SINGLE;
    protected boolean clickable = true;

    @Override
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public LOCATE getLocate() {
        return locate;
    }

    public void setLocate(LOCATE locate) {
        this.locate = locate;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }
}
