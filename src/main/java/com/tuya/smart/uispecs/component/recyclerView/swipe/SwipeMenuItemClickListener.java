/*
 * Called once for each finished swipe; the bridge's closeMenu redraws that row.
 */
package com.tuya.smart.uispecs.component.recyclerView.swipe;

import unnamed.SwipeMenuBridge;

/** A tap on an item of a row's swipe menu. */
public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
