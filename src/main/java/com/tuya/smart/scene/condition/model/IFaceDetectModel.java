/*
 * Declares one call that starts loading the face list and returns nothing directly.
 */
package com.tuya.smart.scene.condition.model;

public interface IFaceDetectModel {
    void loadFaceList();
}
