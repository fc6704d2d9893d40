/*
 * Six constants with no fields attached; callers compare them by identity.
 */
package com.tuya.smart.video.bean;

/**
 * Kind of a message's attachment: picture or video, plain or encrypted, or audio.
 */
public enum MediaType {
    NA, PIC, ENCRYPT_PIC, VIDEO, ENCRYPT_VIDEO, AUDIO
}
