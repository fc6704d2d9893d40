/*
 * Holds two lists of device ids as they were returned; nothing here keeps an id out of both lists.
 */
package com.tuya.smart.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * What a Zigbee gateway answered to adding devices to (or removing them from) one of its groups:
 * the ids of the devices it took (success) and of those it could not (failure).
 */
public class ZigbeeGroupCreateResultBean {
    /**
     * Both lists start empty, so a result with nothing set reads as no devices rather than null;
     * the setters can still store null.
     */
    private List<String> success = new ArrayList<>();
    private List<String> failure = new ArrayList<>();

    public List<String> getSuccess() {
        return success;
    }

    public void setSuccess(List<String> success) {
        this.success = success;
    }

    public List<String> getFailure() {
        return failure;
    }

    public void setFailure(List<String> failure) {
        this.failure = failure;
    }
}
