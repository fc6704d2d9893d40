/*
 * Called with two new, empty menus each time a row's swipe directions are worked out.
 */
package com.tuya.smart.uispecs.component.recyclerView.swipe;

/** Builds the menus a row of a swipe list shows when swiped (one a side). */
public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu topMenu, SwipeMenu rightMenu, int position);
}
