/*
 * The QR screen implements this and passes itself to its presenter as the view.
 */
package com.tuya.smart.deviceconfig.camera.view;

import android.graphics.Bitmap;

/** The camera pairing screen: shows the QR code the camera reads (null when it could not be made). */
public interface ICameraView {
    void showQrCode(Bitmap qrCode);
}
