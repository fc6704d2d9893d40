/*
 * Display state of one menu row, part of it set directly and part of it taken from an IMenuBean
 * through setData. setData copies only the data's non-null strings and its non-zero icon id.
 * Values set earlier therefore survive wherever the data leaves gaps, and values set after setData
 * overwrite what it copied. Switch mode, colors, sizes, content descriptions, click, disable,
 * divider, red dot and border are never taken from the data and must be set separately.
 */
package com.tuyasmart.stencil.bean;

/**
 * A row of a menu list as the list shows it; data holds the row's menu data.
 */
public class MenuBean {

    private String title;

    /**
     * A CharSequence, so a styled subtitle can be set directly; setData only supplies plain
     * strings.
     */
    private CharSequence subTitle;

    private String tag;

    /**
     * Filled from IMenuBean's target by setData.
     */
    private String uri;

    /**
     * Set only through setData, which also copies its fields into this row.
     */
    private IMenuBean data;

    private int switchMode;

    private int titleSize;

    private int titleColor;

    /**
     * Opaque white by default, the same as IMenuBean's subtitle color.
     */
    private int subTitleColor = 0xffffffff;

    private String itemContentDesc;

    private String subTitleContentDesc;

    private String switchBtnContentDesc;

    private String icon;

    private int iconResId;

    private String eventName;

    /**
     * A boolean here, unlike IMenuBean's string click; setData does not derive it from isClick.
     */
    private boolean click;

    private boolean disable;

    private boolean divider;

    private boolean needShowRedDot;

    /**
     * Null until it is set; the non-null values are BorderBean's middle or thin-middle styles.
     */
    private BorderBean borderBean;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public CharSequence getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(CharSequence subTitle) {
        this.subTitle = subTitle;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public IMenuBean getData() {
        return data;
    }

    /**
     * The row shows and opens what its data gives (title, subtitle, tag, icon, target as the
     * row's uri); what the data leaves empty keeps the row's own value.
     */
    public void setData(IMenuBean data) {
        // The data is stored even when it is null, so getData returns whatever was last set, while
        // a null leaves every display field unchanged.
        this.data = data;
        if (data == null) {
            return;
        }
        // For example, a row titled "A" that is given data with a null title and tag "t" keeps the
        // title "A" and takes the tag "t".
        if (data.getTitle() != null) title = data.getTitle();
        if (data.getSubTitle() != null) subTitle = data.getSubTitle();
        if (data.getTag() != null) tag = data.getTag();
        if (data.getTarget() != null) uri = data.getTarget();
        if (data.getIcon() != null) icon = data.getIcon();
        // An id of 0 is taken as no icon, so setData can never clear an icon id that is already
        // set.
        if (data.getIconResId() != 0) iconResId = data.getIconResId();
        if (data.getEventName() != null) eventName = data.getEventName();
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public boolean isDisable() {
        return disable;
    }

    public void setDisable(boolean disable) {
        this.disable = disable;
    }

    public boolean isDivider() {
        return divider;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }

    public boolean isNeedShowRedDot() {
        return needShowRedDot;
    }

    public void setNeedShowRedDot(boolean needShowRedDot) {
        this.needShowRedDot = needShowRedDot;
    }

    public BorderBean getBorderBean() {
        return borderBean;
    }

    public void setBorderBean(BorderBean borderBean) {
        this.borderBean = borderBean;
    }

}
