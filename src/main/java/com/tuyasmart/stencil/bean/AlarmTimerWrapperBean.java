/*
 * Parcelable wrapper that carries an alarm being added or edited between screens, together with
 * its owner ids, its timer and its settable data points. Fields are written and read in one fixed
 * order: mode, gwId, devId, groupId, alarmTimerBean, then the data-point list. Both methods must
 * change together. The list is written as a typed list and rebuilt through AlarmDpBean.CREATOR, so
 * its elements are parceled by AlarmDpBean's own write and read code.
 */
package com.tuyasmart.stencil.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.tuya.smart.android.device.bean.AlarmTimerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * An alarm (timer) being edited, with whose it is (gateway, device or group id; groupId > 0 for
 * a group), the data points it may set, and the mode (0 add, 1 edit).
 */
public class AlarmTimerWrapperBean implements Parcelable {

    private int mode;

    private String gwId;

    private String devId;

    /**
     * Written and read as a long; an int call on either side would shift every later field.
     */
    private long groupId;

    private AlarmTimerBean alarmTimerBean;

    private List<AlarmDpBean> alarmDpBeanList;

    public AlarmTimerWrapperBean() {
    }

    protected AlarmTimerWrapperBean(Parcel in) {
        mode = in.readInt();
        gwId = in.readString();
        devId = in.readString();
        groupId = in.readLong();
        // The timer is read with its own class's loader, to pair with writeParcelable, which
        // stores the class name next to the data.
        alarmTimerBean = in.readParcelable(AlarmTimerBean.class.getClassLoader());
        // readTypedList fills an existing list, so an empty one is created before reading.
        alarmDpBeanList = new ArrayList<>();
        in.readTypedList(alarmDpBeanList, AlarmDpBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mode);
        dest.writeString(gwId);
        dest.writeString(devId);
        dest.writeLong(groupId);
        // The write flags are passed on so that the nested timer is written under the same flags.
        dest.writeParcelable(alarmTimerBean, flags);
        dest.writeTypedList(alarmDpBeanList);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    /**
     * The static CREATOR through which Android rebuilds this wrapper from a parcel.
     */
    public static final Creator<AlarmTimerWrapperBean> CREATOR = new Creator<AlarmTimerWrapperBean>() {
        @Override
        public AlarmTimerWrapperBean createFromParcel(Parcel in) {
            return new AlarmTimerWrapperBean(in);
        }

        @Override
        public AlarmTimerWrapperBean[] newArray(int size) {
            return new AlarmTimerWrapperBean[size];
        }
    };

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getGwId() {
        return gwId;
    }

    public void setGwId(String gwId) {
        this.gwId = gwId;
    }

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public AlarmTimerBean getAlarmTimerBean() {
        return alarmTimerBean;
    }

    public void setAlarmTimerBean(AlarmTimerBean alarmTimerBean) {
        this.alarmTimerBean = alarmTimerBean;
    }

    public List<AlarmDpBean> getAlarmDpBeanList() {
        return alarmDpBeanList;
    }

    public void setAlarmDpBeanList(List<AlarmDpBean> alarmDpBeanList) {
        this.alarmDpBeanList = alarmDpBeanList;
    }
}
