/*
 * A plain mutable row holder. Nothing here enforces that view type and span count go together, so
 * whoever builds the list for IDeviceTypeView.showGrid must set 0 with 3 for a title and 1 with 1
 * for a product.
 */
package com.tuya.smart.deviceconfig.base.bean;

import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;

/** A row of the product grid: a section title (view type 0, 3 spans) or a product (view type 1, 1 span). */
public class GrideData {
    private String title;
    private int spanCount;
    private int viewType;
    /**
     * Stays null for a title row unless set; only product rows need it.
     */
    private CategoryLevelThirdBean categoryLevelThirdBean;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public int getSpanCount() { return spanCount; }
    public void setSpanCount(int spanCount) { this.spanCount = spanCount; }
    public int getViewType() { return viewType; }
    public void setViewType(int viewType) { this.viewType = viewType; }
    public CategoryLevelThirdBean getCategoryLevelThirdBean() { return categoryLevelThirdBean; }
    public void setCategoryLevelThirdBean(CategoryLevelThirdBean bean) { this.categoryLevelThirdBean = bean; }
}
