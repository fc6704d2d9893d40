/*
 * Start, pause and tear-down calls for one token poll; no results come back through this interface
 * itself.
 */
package com.tuya.smart.interior.config;

/** Polls the cloud for the devices activated with one token. */
public interface ICheckDevAcitveStatusByToken {
    void startSearch();

    void onDestroy();

    /** Stops polling; startSearch resumes it. */
    void stopSearch();
}
