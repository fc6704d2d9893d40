/*
 * Takes no arguments and returns nothing, so the layout is not told through this interface when
 * loading ends.
 */
package com.tuya.smart.uispecs.component.swipetoloadlayout;

/** Called when the user pulls SwipeToLoadLayout up at the end of its list to load more. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
