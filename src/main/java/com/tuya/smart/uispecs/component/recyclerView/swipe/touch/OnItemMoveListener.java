/*
 * SwipeMenuRecyclerView calls onItemMove while a dragged row passes over another row, and its
 * result becomes ItemTouchHelper's onMove result.
 */
package com.tuya.smart.uispecs.component.recyclerView.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

/** A row of a swipe list was dragged onto another (true when the move is taken) or swiped away. */
public interface OnItemMoveListener {
    boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    void onItemDismiss(RecyclerView.ViewHolder srcHolder);
}
