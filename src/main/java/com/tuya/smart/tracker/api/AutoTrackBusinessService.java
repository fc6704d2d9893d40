/*
 * An abstract service that takes one map per tracked event; subclasses decide what is recorded.
 */
package com.tuya.smart.tracker.api;

import java.util.Map;

import unnamed.Service2;

/** Business tracking (pairing link mode, category) as a registered service. */
public abstract class AutoTrackBusinessService extends Service2 {
    public abstract void track(Map<String, Object> map);
}
