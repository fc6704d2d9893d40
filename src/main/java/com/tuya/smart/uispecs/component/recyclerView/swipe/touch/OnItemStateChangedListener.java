/*
 * SwipeMenuRecyclerView calls this when a drag or swipe starts and, with ACTION_STATE_IDLE and the
 * row, when it ends.
 */
package com.tuya.smart.uispecs.component.recyclerView.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told when a row of a swipe list starts or ends being dragged or swiped (ItemTouchHelper's
 * action states: 0 idle, 1 swipe, 2 drag).
 */
public interface OnItemStateChangedListener {
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
