/*
 * Returns nothing, so the caller learns nothing about whether the report worked.
 */
package com.tuya.smart.deviceconfig.search.interactors;

/** Reports a named event of the add-device search to the cloud. */
public interface EventReportProtocol {
    void a(String eventName);
}
