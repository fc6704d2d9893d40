/*
 * A marker interface with no methods, so it adds no behaviour to the classes that implement it.
 */
package com.tuya.smart.sharedevice.model;

public interface ISharedModel {
}
