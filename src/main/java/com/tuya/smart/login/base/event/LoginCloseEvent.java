/*
 * Callback for LoginCloseEventModel events; an implementer receives each one through onEvent.
 */
package com.tuya.smart.login.base.event;

import unnamed.LoginCloseEventModel;

public interface LoginCloseEvent {

    void onEvent(LoginCloseEventModel event);
}
