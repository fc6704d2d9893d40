/*
 * An error type with no fields or methods, so an instance carries nothing but its type.
 */
package com.tuya.smart.camera.blackpanel.bean;

public class CameraCloudPlatformError {
}
