package com.tuya.android.mist.api;

/**
 * Stand-in for the Mist template engine's entry: it keeps the configuration it was started with.
 */
public class MistCore {
    private static final MistCore INSTANCE = new MistCore();
    private Config config;

    public static MistCore getInstance() {
        return INSTANCE;
    }

    public void init(Config config) {
        this.config = config;
    }
}
