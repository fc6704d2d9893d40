/*
 * The callback receives the clicked row's view and its position in the list.
 */
package com.tuya.smart.uispecs.component.recyclerView;

import android.view.View;

/**
 * Told which row of a list was clicked.
 */
public interface OnItemClickListener {

    void onItemClick(View view, int position);
}
