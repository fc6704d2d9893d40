/*
 * An abstract service that returns a TuyaConfig for a path string; the lookup itself is left to
 * subclasses.
 */
package com.tuya.smart.tuyatangramapi;

import com.tuya.smart.android.tangram.api.TuyaConfig;

/**
 * The app's delivered configuration, by path ("module:key").
 */
public abstract class TangramApiService extends unnamed.Service2 {

    public abstract TuyaConfig path(String path);
}
