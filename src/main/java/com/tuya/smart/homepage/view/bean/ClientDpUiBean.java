/*
 * A plain mutable holder with no logic. Each field has a getter and a setter and keeps Java's
 * default (null, 0 or false) until its setter runs.
 */
package com.tuya.smart.homepage.view.bean;

/**
 * A data point a card lets the user operate: which card (parent ui id) and point it is, its
 * place among the card's points, and how it shows (title, icon font, status texts).
 */
public class ClientDpUiBean {
    private String id;
    private String parentId;
    private int index;
    private String title;
    /**
     * status and switchStatus are separate fields, a boolean and an int, and setting one leaves
     * the other unchanged.
     */
    private boolean status;
    private String displayStatus;
    private String iconFontContent;
    /**
     * boolDp and displayStatus are independent, and nothing here derives one from the other.
     */
    private boolean boolDp;
    /**
     * A plain copy set by whoever fills the bean; it does not follow the device's state by itself.
     */
    private boolean online;
    private int switchStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Named getStatus, not isStatus, unlike the other boolean getters here.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public String getIconFontContent() {
        return iconFontContent;
    }

    public void setIconFontContent(String iconFontContent) {
        this.iconFontContent = iconFontContent;
    }

    public boolean isBoolDp() {
        return boolDp;
    }

    public void setBoolDp(boolean boolDp) {
        this.boolDp = boolDp;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }
}
