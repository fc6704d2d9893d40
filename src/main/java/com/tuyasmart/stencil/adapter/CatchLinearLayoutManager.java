/*
 * Wraps the layout pass of a vertical LinearLayoutManager so that an IndexOutOfBoundsException
 * thrown during it is printed rather than propagated.
 */
package com.tuyasmart.stencil.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Vertical list layout of a room page that catches the inconsistency a list replaced between two
 * layout passes can cause, instead of crashing the page.
 */
public class CatchLinearLayoutManager extends LinearLayoutManager {

    public CatchLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only IndexOutOfBoundsException is caught; any other exception from the layout pass still
        // propagates.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
