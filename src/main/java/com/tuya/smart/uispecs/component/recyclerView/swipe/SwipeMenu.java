/*
 * Keeps menu items in the order they were added. SwipeMenuRecyclerView only calls hasMenuItems, to
 * decide whether a row may be swiped toward that menu's side.
 */
package com.tuya.smart.uispecs.component.recyclerView.swipe;

import java.util.ArrayList;
import java.util.List;

import unnamed.SwipeMenuItemBuilder;

/** The items one side of a row shows when the row is swiped. */
public class SwipeMenu {
    private final List<SwipeMenuItemBuilder> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItemBuilder item) {
        items.add(item);
    }

    public List<SwipeMenuItemBuilder> getMenuItems() {
        return items;
    }

    public boolean hasMenuItems() {
        return !items.isEmpty();
    }
}
