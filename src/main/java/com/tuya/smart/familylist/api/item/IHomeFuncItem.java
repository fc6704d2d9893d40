/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package com.tuya.smart.familylist.api.item;

public interface IHomeFuncItem {
}
