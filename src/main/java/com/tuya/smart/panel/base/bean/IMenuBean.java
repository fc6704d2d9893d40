/*
 * Extends the app's base menu row with a sort order, a kind string, free row data and a
 * NORMAL/SUBHEADING marker. Every constructor that takes an order ends in the seven-argument one,
 * which fills a missing subtitle or data with null and leaves type null. The constructor that
 * takes a type string sets the kind instead and leaves data null.
 */
package com.tuya.smart.panel.base.bean;

/**
 * A row of a device's "more" page: the menu row (title, subtitle, click, target, tag, switch) of
 * the app's menus, plus where it sorts (order), its kind (type), any row data and whether it is a
 * section heading.
 */
public class IMenuBean extends com.tuyasmart.stencil.bean.IMenuBean {

    public enum MenuTypeEnum {
        NORMAL,
        SUBHEADING
    }

    /**
     * A float, so a row can sit between two others (e.g. 2.5 between rows with order 2 and 3).
     */
    private float order;
    private String type;
    private Object data;
    /**
     * Starts as NORMAL and no constructor changes it, so a heading row needs
     * setMenuTypeEnum(SUBHEADING).
     */
    private MenuTypeEnum menuTypeEnum = MenuTypeEnum.NORMAL;

    public IMenuBean(String title, String click, String target, float order, String tag) {
        this(title, null, click, target, order, tag, null);
    }

    public IMenuBean(String title, String click, String target, float order, String tag, Object data) {
        this(title, null, click, target, order, tag, data);
    }

    public IMenuBean(String title, String subTitle, String click, String target, float order, String tag) {
        this(title, subTitle, click, target, order, tag, null);
    }

    public IMenuBean(String title, String subTitle, String click, String target, float order, String tag, Object data) {
        // The base constructor called here has no target parameter, so the target goes in through
        // its setter right after.
        super(title, subTitle, click, tag);
        setTarget(target);
        this.order = order;
        this.data = data;
    }

    /** A header row: its kind (type) and the header tag; header rows keep order 0. */
    public IMenuBean(String title, String subTitle, String click, String target, String type, String tag) {
        super(title, subTitle, click, tag);
        setTarget(target);
        this.type = type;
    }

    public float getOrder() {
        return order;
    }

    public void setOrder(float order) {
        this.order = order;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public MenuTypeEnum getMenuTypeEnum() {
        return menuTypeEnum;
    }

    public void setMenuTypeEnum(MenuTypeEnum menuTypeEnum) {
        this.menuTypeEnum = menuTypeEnum;
    }
}
