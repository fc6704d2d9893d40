/*
 * One instance is built when the class loads, and b() always returns it. a() returns the single
 * ToolbarState that instance owns, so every caller shares that one state.
 */
package com.tuya.smart.custom.toolbar;

import unnamed.ToolbarState;

/**
 * The home page toolbar, one for the app; its state tells whether the family toolbar is enabled.
 */
public class TuyaHomeToolbar {
    private static final TuyaHomeToolbar INSTANCE = new TuyaHomeToolbar();

    private final ToolbarState state = new ToolbarState();

    public static TuyaHomeToolbar b() {
        return INSTANCE;
    }

    public ToolbarState a() {
        return state;
    }
}
