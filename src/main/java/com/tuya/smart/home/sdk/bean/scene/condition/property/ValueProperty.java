/*
 * The IProperty that ConditionListBean builds when the type is not "enum"; it keeps integer
 * bounds, step, scale and a unit string, all 0 or null until set, with no check that min is at
 * most max.
 */
package com.tuya.smart.home.sdk.bean.scene.condition.property;

/** The range of a value condition kind. */
public class ValueProperty implements IProperty {
    private int min;
    private int max;
    private int step;
    private int scale;
    private String unit;

    public int getMin() { return min; }
    public void setMin(int min) { this.min = min; }
    public int getMax() { return max; }
    public void setMax(int max) { this.max = max; }
    public int getStep() { return step; }
    public void setStep(int step) { this.step = step; }
    public int getScale() { return scale; }
    public void setScale(int scale) { this.scale = scale; }
    public String getUnit() { return unit; }
    public void setUnit(String unit) { this.unit = unit; }
}
