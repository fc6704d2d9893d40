/*
 * A bean of two int delays. Both stay 0 when the answer leaves them out, and no range check is
 * done here.
 */
package com.tuya.smart.optimus.security.base.api.bean.mode;

/**
 * The entry/exit delay of one arm mode, as the security cloud answers it: seconds before the mode takes effect (time) and before an alarm calls (callTime).
 */
public class DelayTimeBean {
    private int time;
    private int callTime;

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getCallTime() {
        return callTime;
    }

    public void setCallTime(int callTime) {
        this.callTime = callTime;
    }
}
