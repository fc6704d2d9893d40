/*
 * Other modules reach the scene tab's entry only through the int value passed to updateVisibility.
 */
package com.tuya.smart.homepage.security.api;

import unnamed.Service2;

/**
 * The security entry of the scene tab; the home tab's presenter shows or hides it with its own.
 */
public abstract class AbsSecurityService extends Service2 {
    public abstract void updateVisibility(int visibility);
}
