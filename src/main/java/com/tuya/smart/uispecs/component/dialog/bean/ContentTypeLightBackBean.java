/*
 * Plain result holder filled by a light page. It does not extend AbsContentTypeViewBean, so it has
 * no position or current value, and the setters keep the given arrays as the same references.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

/**
 * What a light page hands back: the chosen point as hsv, the device hsv values, the
 * temperature and the brightness.
 */
public class ContentTypeLightBackBean {

    private float[] pointHSV;

    private int[] valueHSV;

    /**
     * 0 until set, as is brightness.
     */
    private int temp;

    private int brightness;

    public float[] getPointHSV() {
        return pointHSV;
    }

    public void setPointHSV(float[] pointHSV) {
        this.pointHSV = pointHSV;
    }

    public int[] getValueHSV() {
        return valueHSV;
    }

    public void setValueHSV(int[] valueHSV) {
        this.valueHSV = valueHSV;
    }

    public int getTemp() {
        return temp;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public int getBrightness() {
        return brightness;
    }

    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }
}
