/*
 * Holder for a single choice page that records the first chosen position alongside the current
 * one.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

/**
 * A single choice page: the items and the chosen position (-1: none). getFirst is the position
 * the page opened with.
 */
public class ContentTypeSingleChooseBean extends AbsContentTypeViewBean {

    private String[] items;

    private int chooseItem = -1;

    private Integer first;

    public String[] getItems() {
        return items;
    }

    public void setItems(String[] items) {
        this.items = items;
    }

    public int getChooseItem() {
        return chooseItem;
    }

    public void setChooseItem(int chooseItem) {
        // The first call wins: setChooseItem(2) then setChooseItem(5) gives getFirst 2; before any
        // call, getFirst returns the default -1.
        if (first == null) {
            first = chooseItem;
        }
        this.chooseItem = chooseItem;
    }

    public int getFirst() {
        return first == null ? chooseItem : first;
    }
}
