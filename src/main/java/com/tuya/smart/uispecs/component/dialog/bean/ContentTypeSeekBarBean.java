/*
 * Holder for a seek bar page: its range, step, scale and current value, a display type, units, and
 * the icons of its two step buttons. It keeps the first value ever set next to the current one, in
 * the same way as the number picker bean.
 */
package com.tuya.smart.uispecs.component.dialog.bean;

/**
 * A seek bar page. type 0 shows the value with its unit (converted to targetUnit when that
 * differs), 2 and 3 show it as a percentage. getFirst is the value the page opened with.
 */
public class ContentTypeSeekBarBean extends AbsContentTypeViewBean {

    private int max;

    private int min;

    /**
     * Defaults to 1; every other int field defaults to 0, so type 0 is the default display.
     */
    private int step = 1;

    private int scale;

    private int current;

    private Integer first;

    private int type;

    private String unit;

    private String targetUnit;

    /**
     * The getter returns the array as it was stored, which is null until set.
     */
    private int[] iconResourceId;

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
        // Only the first call fills first: setCurrent(30) then setCurrent(45) leaves getFirst at
        // 30 and getCurrent at 45.
        if (first == null) {
            first = current;
        }
        this.current = current;
    }

    public int getFirst() {
        // Falls back to current as long as setCurrent has never been called.
        return first == null ? current : first;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTargetUnit() {
        return targetUnit;
    }

    public void setTargetUnit(String targetUnit) {
        this.targetUnit = targetUnit;
    }

    /** Icons of the decrease and increase buttons, in that order. */
    public int[] getIconResourceId() {
        return iconResourceId;
    }

    public void setIconResourceId(int[] iconResourceId) {
        this.iconResourceId = iconResourceId;
    }
}
