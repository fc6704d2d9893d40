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

    /** Templates come with the app here: nothing is downloaded. */
    public void downloadTemplate(android.content.Context context, Env env, java.util.List<TemplateModel> templates) {
    }

    public com.tuya.android.mist.flex.MistItem createMistItem(android.content.Context context, TemplateModel template, Env env,
                                                           com.alibaba.fastjson.JSONObject data) {
        return new com.tuya.android.mist.flex.MistItem(template, data);
    }
}
