/*
 * Its SpanSizeLookup lets a GridLayoutManager give rows different column counts.
 */
package com.tuya.smart.homepage.device.list.base.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

/** An adapter laid out in a grid: how many spans each row takes. */
public interface IMultiStyleAdapter {

    GridLayoutManager.SpanSizeLookup getSpanSizeLookup();
}
