package com.tuya.android.dynamic_resource_api;

import unnamed.Service2;

/**
 * Service that hands out the app's dynamic resources.
 */
public abstract class AbsTuyaResourceService extends Service2 {
}
