package com.tuya.smart.camera.uiview.bean;

/**
 * A third-party control service (e.g. a voice assistant) offered in a camera's settings; the
 * device supports it when the bit numbered attributeSign is set in its attribute mask.
 */
public class ThirdControlBean {
    private int attributeSign;

    public int getAttributeSign() {
        return attributeSign;
    }

    public void setAttributeSign(int attributeSign) {
        this.attributeSign = attributeSign;
    }
}
