/*
 * Marker interface with no members; HomeItemUIBean implements it to count as a home list item.
 */
package com.tuya.smart.homepage.view.bean;

public interface IHomeUIItem {
}
