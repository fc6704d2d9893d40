/*
 * Its one callback asks the implementing screen to close itself.
 */
package com.tuya.smart.ipc.messagecenter.view;

/**
 * The screen showing a message's photo; closed once the photo is saved.
 */
public interface ICameraPhotoView {

    void finishActivity();
}
