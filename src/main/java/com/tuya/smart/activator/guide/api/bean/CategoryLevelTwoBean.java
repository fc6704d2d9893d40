/*
 * Plain mutable holder. level3Items holds the products under this tag and is returned as the same
 * list that was stored, so it is null when never set.
 */
package com.tuya.smart.activator.guide.api.bean;

import java.util.List;

/** A sub-category (tag) of a top-level category, with its products. */
public class CategoryLevelTwoBean {
    private String name;
    private String tagCode;
    private List<CategoryLevelThirdBean> level3Items;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getTagCode() { return tagCode; }
    public void setTagCode(String tagCode) { this.tagCode = tagCode; }
    public List<CategoryLevelThirdBean> getLevel3Items() { return level3Items; }
    public void setLevel3Items(List<CategoryLevelThirdBean> level3Items) { this.level3Items = level3Items; }
}
