package com.tuya.smart.camera.uiview.adapter.item;

/**
 * A row of a camera settings list. The older settings lists take these rows too (their rows can
 * also be updated in place; these are rebuilt instead).
 */
public interface IDisplayableItem extends com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem {

    String getId();

    @Override
    default boolean update(Object[] args) {
        return false;
    }
}
