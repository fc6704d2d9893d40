/*
 * Lets a list row expose its child rows as a list of T.
 */
package com.tuya.smart.homearmed.base.widget.adapter.entity;

import java.util.List;

/** A row of a list that has sub-rows of its own (an alarm's devices under its title). */
public interface IExpandable<T> {

    List<T> getSubItems();
}
