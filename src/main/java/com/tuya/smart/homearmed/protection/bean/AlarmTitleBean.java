/*
 * Is the expandable head row of an alarm in a multi-type list: getItemType returns 1, and
 * getSubItems returns the AlarmContentBean rows added through addSubItem, which the list shows
 * beneath it.
 */
package com.tuya.smart.homearmed.protection.bean;

import com.tuya.smart.homearmed.base.widget.adapter.entity.IExpandable;
import com.tuya.smart.homearmed.base.widget.adapter.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/** The title row of an alarm (row kind 1): its type and time, and the devices that raised it. */
public class AlarmTitleBean implements MultiItemEntity, IExpandable<AlarmContentBean> {
    private String title;
    private String createDate;
    /**
     * Final and created empty, so getSubItems never returns null; it returns this live list, so
     * changes made through it show in this bean.
     */
    private final List<AlarmContentBean> subItems = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Appends in call order without checking for duplicates, so a device added twice is listed
     * twice.
     */
    public void addSubItem(AlarmContentBean item) {
        subItems.add(item);
    }

    @Override
    public List<AlarmContentBean> getSubItems() {
        return subItems;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
