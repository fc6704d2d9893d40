/*
 * A list row known by its string id and refreshed through update with an argument array.
 */
package com.tuya.smart.ipc.old.panelmore.adapter.item;

public interface IDisplayableItem {

    String getId();

    boolean update(Object[] args);
}
