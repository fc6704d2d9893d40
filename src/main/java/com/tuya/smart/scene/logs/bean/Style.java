/*
 * A two-value enum with no fields or methods of its own.
 */
package com.tuya.smart.scene.logs.bean;

public enum Style {
    TYPE_FEW, TYPE_MORE;


}
