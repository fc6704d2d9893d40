/*
 * Returns whatever ServiceManager.getInstance() returns, so both entry points reach the same
 * registry.
 */
package com.tuya.smart.api.service;

import unnamed.ServiceManager;

/**
 * The service registry under another name; see unnamed.ServiceManager.
 */
public class MicroServiceManager {

    public static ServiceManager getInstance() {
        return ServiceManager.getInstance();
    }
}
