/*
 * Immutable: both values are fixed by the constructor, which takes the message first and the flag
 * second.
 */
package com.tuya.smart.family.bean;

/**
 * Outcome of joining a home with an invitation code: whether it worked, and the server's message
 * for an expired or unknown code (null otherwise).
 */
public class JoinFamilyResultBean {
    private final String errorMsg;
    private final boolean success;

    public JoinFamilyResultBean(String errorMsg, boolean success) {
        this.errorMsg = errorMsg;
        this.success = success;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }
}
