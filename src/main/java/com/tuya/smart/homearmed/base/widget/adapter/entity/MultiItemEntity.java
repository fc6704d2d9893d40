/*
 * Exposes an int row kind that a multi-layout list uses to pick layouts.
 */
package com.tuya.smart.homearmed.base.widget.adapter.entity;

/** A row of a list with several row kinds: the kind picks the row's layout. */
public interface MultiItemEntity {

    int getItemType();
}
