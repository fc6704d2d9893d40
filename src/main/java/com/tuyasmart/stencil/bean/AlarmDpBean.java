/*
 * Parcelable holder for one alarm data point, so it can travel between screens inside an Intent or
 * Bundle. The parcel constructor reads the fields in exactly the order writeToParcel writes them:
 * dpId, dpName, rangeKeys, rangeValues, selected, realSelected. Adding or reordering a field means
 * changing both together. selected and realSelected are plain ints with no check against the
 * lengths of the lists.
 */
package com.tuyasmart.stencil.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A data point an alarm can set: its id and name, the values it can take (rangeKeys) with their
 * texts (rangeValues), the default choice (selected) and the one chosen (realSelected).
 */
public class AlarmDpBean implements Parcelable {

    private String dpId;

    private String dpName;

    /**
     * Keys are untyped objects, so they go through the generic writeList and readList rather than
     * a typed list call.
     */
    private List<Object> rangeKeys;

    private List<String> rangeValues;

    private int selected;

    private int realSelected;

    public AlarmDpBean() {
    }

    protected AlarmDpBean(Parcel in) {
        dpId = in.readString();
        dpName = in.readString();
        // readList fills an existing list, so an empty one is created before reading.
        rangeKeys = new ArrayList<>();
        // This class's loader is used to rebuild the key objects.
        in.readList(rangeKeys, AlarmDpBean.class.getClassLoader());
        rangeValues = in.createStringArrayList();
        selected = in.readInt();
        realSelected = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the read order in the parcel constructor, or every later
        // field is read wrongly.
        dest.writeString(dpId);
        dest.writeString(dpName);
        dest.writeList(rangeKeys);
        dest.writeStringList(rangeValues);
        dest.writeInt(selected);
        dest.writeInt(realSelected);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * The static CREATOR through which Android rebuilds this object from a parcel.
     * AlarmTimerWrapperBean also uses it to read its list of data points.
     */
    public static final Creator<AlarmDpBean> CREATOR = new Creator<AlarmDpBean>() {
        @Override
        public AlarmDpBean createFromParcel(Parcel in) {
            return new AlarmDpBean(in);
        }

        @Override
        public AlarmDpBean[] newArray(int size) {
            return new AlarmDpBean[size];
        }
    };

    public String getDpId() {
        return dpId;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public String getDpName() {
        return dpName;
    }

    public void setDpName(String dpName) {
        this.dpName = dpName;
    }

    public List<Object> getRangeKeys() {
        return rangeKeys;
    }

    public void setRangeKeys(List<Object> rangeKeys) {
        this.rangeKeys = rangeKeys;
    }

    public List<String> getRangeValues() {
        return rangeValues;
    }

    public void setRangeValues(List<String> rangeValues) {
        this.rangeValues = rangeValues;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getRealSelected() {
        return realSelected;
    }

    public void setRealSelected(int realSelected) {
        this.realSelected = realSelected;
    }
}
