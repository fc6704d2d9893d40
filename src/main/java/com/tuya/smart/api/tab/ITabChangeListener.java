package com.tuya.smart.api.tab;

/**
 * Told when its tab is entered (a) and left (b).
 */
public interface ITabChangeListener {

    void a();

    void b();
}
