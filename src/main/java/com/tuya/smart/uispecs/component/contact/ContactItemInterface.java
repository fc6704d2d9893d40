package com.tuya.smart.uispecs.component.contact;

/**
 * An entry of an indexed contact-style list (such as the country list).
 */
public interface ContactItemInterface {
}
