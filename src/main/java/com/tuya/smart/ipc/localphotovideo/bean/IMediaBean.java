package com.tuya.smart.ipc.localphotovideo.bean;

/**
 * An entry of a camera's phone album: a day header or a photo or video.
 */
public interface IMediaBean {
}
