package com.tuya.smart.optimus.security.base.sdk.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A thread-safe set of listeners: a(item) adds, b(item) removes, a() is a snapshot to iterate
 * while others add or remove.
 */
public class TuyaConcurrentSet<T> {
    private final CopyOnWriteArraySet<T> items = new CopyOnWriteArraySet<>();

    public void a(T item) {
        items.add(item);
    }

    public void b(T item) {
        items.remove(item);
    }

    public List<T> a() {
        return new ArrayList<>(items);
    }
}
