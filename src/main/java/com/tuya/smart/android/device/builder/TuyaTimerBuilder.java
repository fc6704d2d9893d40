/*
 * Immutable parameter object for creating or editing a timer. Fields are set on the nested Builder
 * in any order, then build() copies each into a final field, so later builder changes never reach
 * an instance already built. The Builder's defaults make a device timer that is on; nothing is
 * validated, so unset strings stay null and an unset timerId stays 0.
 */
package com.tuya.smart.android.device.builder;

import com.tuya.smart.android.device.enums.TimerDeviceTypeEnum;

/**
 * A timer to add or change: which device or group, the task it belongs to, its days (loops),
 * actions JSON ({"time": "HH:mm", "dps": {...}}), status, push flag and name. Built with
 * {@link Builder}.
 */
public class TuyaTimerBuilder {
    private final long timerId;
    private final String taskName;
    private final String devId;
    private final TimerDeviceTypeEnum deviceType;
    private final String loops;
    private final String actions;
    private final int status;
    private final boolean appPush;
    private final String aliasName;

    /**
     * Private, so build() is the only way to make an instance; values are read straight from the
     * builder's fields.
     */
    private TuyaTimerBuilder(Builder builder) {
        this.timerId = builder.timerId;
        this.taskName = builder.taskName;
        this.devId = builder.devId;
        this.deviceType = builder.deviceType;
        this.loops = builder.loops;
        this.actions = builder.actions;
        this.status = builder.status;
        this.appPush = builder.appPush;
        this.aliasName = builder.aliasName;
    }

    public long getTimerId() {
        return timerId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getDevId() {
        return devId;
    }

    public TimerDeviceTypeEnum getDeviceType() {
        return deviceType;
    }

    public String getLoops() {
        return loops;
    }

    public String getActions() {
        return actions;
    }

    public int getStatus() {
        return status;
    }

    public boolean isAppPush() {
        return appPush;
    }

    public String getAliasName() {
        return aliasName;
    }

    public static class Builder {
        private long timerId;
        private String taskName;
        private String devId;
        /**
         * Defaults to DEVICE, so group timers must call deviceType(TimerDeviceTypeEnum.GROUP);
         * passing null replaces the default with null.
         */
        private TimerDeviceTypeEnum deviceType = TimerDeviceTypeEnum.DEVICE;
        private String loops;
        private String actions;
        /**
         * Defaults to 1, the same on value AlarmTimerBean uses, so a timer starts enabled unless
         * status(0) is called.
         */
        private int status = 1;
        private boolean appPush;
        private String aliasName;

        public Builder timerId(long timerId) {
            this.timerId = timerId;
            return this;
        }

        public Builder taskName(String taskName) {
            this.taskName = taskName;
            return this;
        }

        public Builder devId(String devId) {
            this.devId = devId;
            return this;
        }

        public Builder deviceType(TimerDeviceTypeEnum deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder loops(String loops) {
            this.loops = loops;
            return this;
        }

        public Builder actions(String actions) {
            this.actions = actions;
            return this;
        }

        public Builder status(int status) {
            this.status = status;
            return this;
        }

        public Builder appPush(boolean appPush) {
            this.appPush = appPush;
            return this;
        }

        public Builder aliasName(String aliasName) {
            this.aliasName = aliasName;
            return this;
        }

        /**
         * Can be called more than once; each call makes a separate instance from the builder's
         * current values.
         */
        public TuyaTimerBuilder build() {
            return new TuyaTimerBuilder(this);
        }
    }
}
