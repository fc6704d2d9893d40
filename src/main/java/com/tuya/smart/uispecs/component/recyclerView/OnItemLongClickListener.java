/*
 * The callback receives the long-clicked row's view and its position in the list.
 */
package com.tuya.smart.uispecs.component.recyclerView;

import android.view.View;

/**
 * Told which row of a list was long-clicked.
 */
public interface OnItemLongClickListener {

    void onItemLongClick(View view, int position);
}
