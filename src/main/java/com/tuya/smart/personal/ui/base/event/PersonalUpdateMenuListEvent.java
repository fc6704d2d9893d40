/*
 * Single-method contract; implementers receive each MenuRefreshEvent through onEvent.
 */
package com.tuya.smart.personal.ui.base.event;

import unnamed.MenuRefreshEvent;

/**
 * Followed on the event bus by screens that show the personal-centre menu.
 */
public interface PersonalUpdateMenuListEvent {

    void onEvent(MenuRefreshEvent event);
}
