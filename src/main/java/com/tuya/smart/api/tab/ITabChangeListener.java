/*
 * Two argument-free callbacks; the caller decides when each fires.
 */
package com.tuya.smart.api.tab;

/**
 * Told when its tab is entered and left.
 */
public interface ITabChangeListener {

    void onTabEnter();

    void onTabLeave();
}
