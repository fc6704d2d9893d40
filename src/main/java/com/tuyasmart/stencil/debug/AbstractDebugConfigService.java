package com.tuyasmart.stencil.debug;

import android.app.Application;

import com.tuya.smart.android.base.provider.ApiUrlProvider;

import unnamed.ModeHolder;
import unnamed.Service2;

/**
 * The developer settings of a debug build, asked for through the service registry: which
 * environment to run against, the cloud's addresses, the network env tag and packet capture.
 */
public abstract class AbstractDebugConfigService extends Service2 {
    /**
     * The environment chosen in the developer settings.
     */
    public abstract ModeHolder.Environment2 getEnvironment();

    /**
     * The cloud addresses for the chosen environment.
     */
    public abstract ApiUrlProvider getApiUrlProvider(Application application);

    /**
     * The network env tag; empty keeps the network layer's own.
     */
    public abstract String getNetworkEnvTag();

    /**
     * Whether packet capture is allowed.
     */
    public abstract boolean isPacketCaptureEnabled();
}
