package com.tuya.smart.api.bean;

/**
 * A push message as the push services hand it on; ct names the channel it came through.
 */
public class PushBean {
    private String ct;

    public String getCt() {
        return ct;
    }

    public void setCt(String ct) {
        this.ct = ct;
    }
}
