/*
 * Declares no members; it only names the Zigbee result model's type.
 */
package com.tuya.smart.scene.edit.model;

public interface ISceneZigbeeModel {
}
