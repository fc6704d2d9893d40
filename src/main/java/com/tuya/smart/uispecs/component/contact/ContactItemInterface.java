package com.tuya.smart.uispecs.component.contact;

/**
 * An entry of an indexed contact-style list (such as the country list).
 */
public interface ContactItemInterface {

    /** The text the list is sorted and indexed by (e.g. a name's spelling). */
    String getItemForIndex();
}
