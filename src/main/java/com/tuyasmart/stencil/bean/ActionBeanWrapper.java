/*
 * Abstract view of a settable data point, which scene pages read without knowing the concrete
 * action or condition class. Every value comes from a subclass. The current choice is held as an
 * untyped Object, so its runtime type depends on the point's kind.
 */
package com.tuyasmart.stencil.bean;

import com.tuya.smart.android.device.bean.ValueSchemaBean;

/**
 * A data point a scene page offers to set (an action's function or a condition's value): which
 * point, its name, kind ("value", "enum", ...), value schema, the chosen value and how it shows.
 */
public abstract class ActionBeanWrapper {
    public abstract long getId();

    public abstract long getDpId();

    public abstract String getName();

    public abstract String getType();

    public abstract ValueSchemaBean getValueSceheamData();

    /**
     * Returns the current choice; callers cast it according to getType.
     */
    public abstract Object getChooseKey();

    public abstract void setChooseKey(Object chooseKey);

    /** The texts of the values a bool or enum point offers, in the order of getRangeKeys. */
    public abstract java.util.List getRangeValues();

    /**
     * The keys a bool or enum point accepts. The list is raw, so the element types are up to the
     * subclass.
     */
    public abstract java.util.List getRangeKeys();

    /** The chosen range ("<", "==", ">") of a value condition; null for actions. */
    public abstract String getChooseRangeValue();

    /** The unit the value shows with; null when the schema's own unit is used. */
    public abstract String getValueUnit();
}
