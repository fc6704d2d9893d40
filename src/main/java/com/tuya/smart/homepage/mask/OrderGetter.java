/*
 * A single getter whose value sorts guides, so a guide returning 1 shows before one returning 2.
 */
package com.tuya.smart.homepage.mask;

/**
 * Gives a guide's display order: a smaller value shows earlier.
 */
public interface OrderGetter {
    int getPriority();
}
