/*
 * An IResultCallback base that carries an eventName and a map of extra strings; subclasses still
 * implement onError and onSuccess. getExtraMap returns the live map, so callers add entries to it
 * directly.
 */
package com.tuya.sdk.device;

import com.tuya.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.Map;

/** A command's callback that also carries what is tracked about the command. */
public abstract class InstructCallback implements IResultCallback {
    public String eventName;
    private final Map<String, String> extraMap = new HashMap<>();

    public Map<String, String> getExtraMap() {
        return extraMap;
    }
}
