/*
 * Mutable data for one menu row, filled by its constructors and setters and later copied into a
 * MenuBean by MenuBean.setData. Most fields are raw values with no checks. click is a string flag
 * read through isClick, and the title can be looked up from a string resource through the
 * application object. subTitleColor starts as opaque white, while every other int starts at 0.
 */
package com.tuyasmart.stencil.bean;

import android.text.TextUtils;

import unnamed.AppServices;

/**
 * The data of a menu row: title, subtitle, whether it opens something (click, target, needToken),
 * its switch state (switchMode 1 on, 2 off, 0 none), icons and texts for accessibility.
 */
public class IMenuBean {

    private String title;

    private String subTitle;

    private String click;

    private String tag;

    /**
     * MenuBean.setData copies this into the row's uri when it is non-null.
     */
    private String target;

    private String needToken;

    private int switchMode;

    /**
     * Zero until it is set; nothing in this class turns 0 into a default size.
     */
    private int titleSize;

    private int titleColor;

    /**
     * 0xffffffff is opaque white in ARGB, with alpha ff and full red, green and blue; 0 would be
     * fully transparent black.
     */
    private int subTitleColor = 0xffffffff;

    private String itemContentDesc;

    private String subTitleContentDesc;

    private String switchBtnContentDesc;

    /**
     * Resource ids where 0 means none; MenuBean.setData does not copy an iconResId of 0.
     */
    private int iconResId;

    private int bigIconResId;

    /**
     * Copied into a MenuBean only when it is non-null.
     */
    private String icon;

    private String eventName;

    /**
     * Leaves every field at its default for the setters to fill.
     */
    public IMenuBean() {
    }

    /**
     * Fields not passed here stay null or 0, apart from subTitleColor.
     */
    public IMenuBean(String title, String subTitle, String click, String tag) {
        this.title = title;
        this.subTitle = subTitle;
        this.click = click;
        this.tag = tag;
    }

    /**
     * The title is read from the string resource.
     */
    public IMenuBean(int titleRes, String subTitle, String click, String tag) {
        // The application must be available from AppServices at construction. The string is
        // resolved once and stored, so a later change of language does not update it.
        this(AppServices.getApplication().getString(titleRes), subTitle, click, tag);
    }

    /**
     * A row is clickable when click is "1" (or another non-empty value other than "0").
     */
    public boolean isClick() {
        // null and "" give false, "0" gives false, and "2" gives true just as "1" does.
        return !TextUtils.isEmpty(click) && !"0".equals(click);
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

    public String getClick() {
        return click;
    }

    public void setClick(String click) {
        this.click = click;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getNeedToken() {
        return needToken;
    }

    public void setNeedToken(String needToken) {
        this.needToken = needToken;
    }

    public int getSwitchMode() {
        return switchMode;
    }

    public void setSwitchMode(int switchMode) {
        this.switchMode = switchMode;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getSubTitleColor() {
        return subTitleColor;
    }

    public void setSubTitleColor(int subTitleColor) {
        this.subTitleColor = subTitleColor;
    }

    public String getItemContentDesc() {
        return itemContentDesc;
    }

    public void setItemContentDesc(String itemContentDesc) {
        this.itemContentDesc = itemContentDesc;
    }

    public String getSubTitleContentDesc() {
        return subTitleContentDesc;
    }

    public void setSubTitleContentDesc(String subTitleContentDesc) {
        this.subTitleContentDesc = subTitleContentDesc;
    }

    public String getSwitchBtnContentDesc() {
        return switchBtnContentDesc;
    }

    public void setSwitchBtnContentDesc(String switchBtnContentDesc) {
        this.switchBtnContentDesc = switchBtnContentDesc;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public int getBigIconResId() {
        return bigIconResId;
    }

    public void setBigIconResId(int bigIconResId) {
        this.bigIconResId = bigIconResId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

}
