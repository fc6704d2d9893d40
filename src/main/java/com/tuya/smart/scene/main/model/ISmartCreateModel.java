/*
 * Declares no methods, so implementers owe nothing.
 */
package com.tuya.smart.scene.main.model;

public interface ISmartCreateModel {
}
