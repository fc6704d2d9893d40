/*
 * Mutable timer record with plain accessors. Its Parcelable part writes the eight fields in one
 * fixed order, and the Parcel constructor, called by CREATOR, reads them back in that same order.
 */
package com.tuya.smart.android.device.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One timer of a device or group: when it fires (time "HH:mm", loops as seven 0/1 days from
 * Sunday), what it sets (value, the dps JSON), whether it is on (status 1) and pushes a notice.
 * Parcelable, as screens hand timer lists on in bundles.
 */
public class AlarmTimerBean implements Parcelable {
    private String groupId;
    private String time;
    private String loops;
    private String value;
    private int status;
    private boolean isAppPush;
    private String aliasName;
    private String timezoneId;

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isIsAppPush() {
        return isAppPush;
    }

    public void setIsAppPush(boolean isAppPush) {
        this.isAppPush = isAppPush;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }

    public AlarmTimerBean() {
    }

    /**
     * The read order must match writeToParcel exactly. A new field has to go at the same position
     * in both, or every later field is read from the wrong slot.
     */
    protected AlarmTimerBean(Parcel in) {
        groupId = in.readString();
        time = in.readString();
        loops = in.readString();
        value = in.readString();
        status = in.readInt();
        // The flag travels as an int, 1 for true and 0 for false; any non-zero value reads back as
        // true.
        isAppPush = in.readInt() != 0;
        aliasName = in.readString();
        timezoneId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(time);
        dest.writeString(loops);
        dest.writeString(value);
        dest.writeInt(status);
        dest.writeInt(isAppPush ? 1 : 0);
        dest.writeString(aliasName);
        dest.writeString(timezoneId);
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform uses this to rebuild a bean, or an array of them, from a Parcel; newArray only
     * allocates null slots.
     */
    public static final Creator<AlarmTimerBean> CREATOR = new Creator<AlarmTimerBean>() {
        @Override
        public AlarmTimerBean createFromParcel(Parcel in) {
            return new AlarmTimerBean(in);
        }

        @Override
        public AlarmTimerBean[] newArray(int size) {
            return new AlarmTimerBean[size];
        }
    };
}
