package com.tuya.smart.homepage.device.management.widget;

/** A list whose rows can be dragged to another place. */
public interface OnItemChangeListener {

    /** Moves the row at fromPosition to toPosition. */
    void moveItem(int fromPosition, int toPosition);

    /** Whether the row at position may be dragged. */
    boolean isItemDraggable(int position);
}
