/*
 * Generic over the row type T. Both methods take whole device lists rather than single-row edits.
 */
package com.tuyasmart.stencil.adapter;

import java.util.List;

import unnamed.DiffHelper;

/**
 * A device list of one room page: takes the room's devices, and tells how an old list became a
 * new one (so only the changed rows are redrawn).
 */
public interface IDevListAdapter<T> {
    void updateData(List<T> devices);

    DiffHelper.Result calculateDiff(List<T> oldDevices, List<T> newDevices);
}
