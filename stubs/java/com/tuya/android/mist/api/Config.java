package com.tuya.android.mist.api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mist template engine's configuration (the engine is not available): the
 * providers an app hands the engine.
 */
public abstract class Config {

    public interface ClientInfoProvider {
        Context getApplicationContext();

        ClassLoader getClassLoader(Env env);

        void openPage(Context context, String url, Map param, Object bizContext);

        boolean executeUrl(Context context, String uri);

        String getClientVersion();
    }

    /**
     * Gives the engine resources (templates, images) by type.
     */
    public interface ResProvider {
        class ResParam extends HashMap<String, Object> {
            public Object value;
        }

        class ResResult {
            public Object value;
        }

        interface Callback {
            void onCallback(ResResult result);
        }

        void obtainLocal(String type, ResParam param, Callback callback, boolean sync);

        void obtainRemote(String type, ResParam param, Callback callback, boolean sync);

        int[] obtainCdnSize(int width, int height);

        void saveResource(String type, ResParam param, Callback callback, boolean sync);
    }

    public interface Monitor {
        void monitor(String type, String code, Object data, Map params, String... extras);
    }

    public interface Logger {
    }

    public ClientInfoProvider clientInfoProvider;
    public ResProvider resProvider;
    public Monitor monitor;
    public Logger logger;

    public boolean isDebug() {
        return false;
    }
}
