/*
 * Lets room pages treat their items alike by id; HomeItemUIBean answers with its encoded ui id.
 */
package com.tuya.smart.homepage.view.bean;

/** An item of the home list's room pages. */
public interface IDevUIBean {

    String getId();
}
