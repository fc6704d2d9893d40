/*
 * Carries the two strings of a session-end notice, its cause and its message, as plain fields with
 * no defaults, so either may be null when the sender leaves it out.
 */
package com.tuya.smart.android.user.bean;

/**
 * Why the cloud ended the session ("from": accountChange, modifyPwd, applyLogout, ...).
 */
public class LoginOutBean {
    private String from;
    private String msg;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
