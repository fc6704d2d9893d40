/*
 * Plain holder for the input of a light page: the current colour as floats and the device maxima
 * and minima as ints. The setters keep the given arrays without copying them or checking their
 * lengths.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

/**
 * A light page: the current colour (hue, saturation, value, or temperature and brightness) and
 * the device ranges of its parts.
 */
public class ContentTypeLightBean extends AbsContentTypeViewBean {

    private float[] colorCurrent;

    private int[] colorMax;

    private int[] colorMin;

    public float[] getColorCurrent() {
        return colorCurrent;
    }

    public void setColorCurrent(float[] colorCurrent) {
        this.colorCurrent = colorCurrent;
    }

    public int[] getColorMax() {
        return colorMax;
    }

    public void setColorMax(int[] colorMax) {
        this.colorMax = colorMax;
    }

    public int[] getColorMin() {
        return colorMin;
    }

    public void setColorMin(int[] colorMin) {
        this.colorMin = colorMin;
    }
}
