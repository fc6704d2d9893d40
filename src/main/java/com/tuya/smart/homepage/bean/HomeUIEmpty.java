/*
 * Is a stateless home list item with no members, so the list can tell it apart only by its class.
 */
package com.tuya.smart.homepage.bean;

public class HomeUIEmpty implements com.tuya.smart.homepage.view.bean.IHomeUIItem {
}
