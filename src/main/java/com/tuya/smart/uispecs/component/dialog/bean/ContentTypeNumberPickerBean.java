/*
 * Holder for a number picker page that also remembers the first value it was given, so a caller
 * can compare the opening value with the current one.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

/**
 * A number picker page: values from min to max in steps, shown with scale decimals and a unit.
 * getFirst is the value the page opened with.
 */
public class ContentTypeNumberPickerBean extends AbsContentTypeViewBean {

    private int max;

    private int min;

    /**
     * Defaults to 1, while min and max default to 0.
     */
    private int step = 1;

    private int scale;

    private int current;

    private Integer first;

    private String unit;

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getCurrent() {
        return current;
    }

    public void setCurrent(int current) {
        // Only the first setCurrent call is remembered: setCurrent(5) then setCurrent(8) gives
        // getCurrent 8 and getFirst 5.
        if (first == null) {
            first = current;
        }
        this.current = current;
    }

    public int getFirst() {
        // Before any setCurrent, first is null and this falls back to current, which is 0.
        return first == null ? current : first;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
