/*
 * Declares no methods, so implementing it requires nothing.
 */
package com.tuya.smart.ipc.localphotovideo.model;

public interface IPhotoAndVideoModel {
}
