/*
 * Wraps a CopyOnWriteArraySet, so adding an item that is already present changes nothing, and
 * every add or remove copies the backing array. toList copies the current items into a new
 * ArrayList, so changing the returned list never touches the set.
 */
package com.tuya.smart.optimus.security.base.sdk.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A thread-safe set of listeners: add(item) adds, remove(item) removes, toList() is a snapshot to iterate
 * while others add or remove.
 */
public class TuyaConcurrentSet<T> {
    private final CopyOnWriteArraySet<T> items = new CopyOnWriteArraySet<>();

    public void add(T item) {
        items.add(item);
    }

    public void remove(T item) {
        items.remove(item);
    }

    public List<T> toList() {
        return new ArrayList<>(items);
    }
}
