/*
 * Takes no arguments and returns nothing, so the layout is not told through this interface when
 * refreshing ends.
 */
package com.tuya.smart.uispecs.component.swipetoloadlayout;

/** Called when the user pulls SwipeToLoadLayout down to refresh. */
public interface OnRefreshListener {
    void onRefresh();
}
