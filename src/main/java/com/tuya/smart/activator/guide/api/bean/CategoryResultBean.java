/*
 * Plain mutable holder of three lists. Each list is null until set and is returned by reference,
 * exactly as stored.
 */
package com.tuya.smart.activator.guide.api.bean;

import java.util.List;

/**
 * The first page of the add-device list: the top-level categories, the sub-categories of the
 * first one, and the gateway products (wired and Wi-Fi) offered by default.
 */
public class CategoryResultBean {
    private List<CategoryLevelOneBean> level1List;
    /**
     * Holds the tags of the first top-level category only, so the tags of any other category must
     * be fetched separately.
     */
    private List<CategoryLevelTwoBean> defaultLevel2List;
    /**
     * Wired and Wi-Fi gateway products share this one list. Nothing in this class tells them
     * apart, so readers must rely on each entry's own fields.
     */
    private List<CategoryLevelThirdBean> defaultWglist;

    public List<CategoryLevelOneBean> getLevel1List() { return level1List; }
    public void setLevel1List(List<CategoryLevelOneBean> level1List) { this.level1List = level1List; }
    public List<CategoryLevelTwoBean> getDefaultLevel2List() { return defaultLevel2List; }
    public void setDefaultLevel2List(List<CategoryLevelTwoBean> defaultLevel2List) { this.defaultLevel2List = defaultLevel2List; }
    public List<CategoryLevelThirdBean> getDefaultWglist() { return defaultWglist; }
    public void setDefaultWglist(List<CategoryLevelThirdBean> defaultWglist) { this.defaultWglist = defaultWglist; }
}
