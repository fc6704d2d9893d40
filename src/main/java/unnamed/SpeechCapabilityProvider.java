/*
 * A lazily created singleton: getInstance uses double-checked locking on a volatile field, so the
 * first caller's context creates the only instance and later contexts are ignored. It keeps the
 * application context, not the caller's, so holding it does not retain an Activity.
 * isSupportSpeech finds its flag by name and answers false when the resource is missing.
 * isSupportScene reads a fixed resource id directly.
 */
package unnamed;

import android.content.Context;

/**
 * What this build of the app offers beyond device control, as its resources configure it
 * (e.g. scenes and automations).
 */
public class SpeechCapabilityProvider {
    private static volatile SpeechCapabilityProvider instance;
    private final Context context;

    private SpeechCapabilityProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SpeechCapabilityProvider getInstance(Context context) {
        if (instance == null) {
            synchronized (SpeechCapabilityProvider.class) {
                if (instance == null) {
                    instance = new SpeechCapabilityProvider(context);
                }
            }
        }
        return instance;
    }

    /** Whether this build offers voice assistants (its bool resource is_speech_support). */
    public boolean isSupportSpeech() {
        int id = context.getResources().getIdentifier("is_speech_support", "bool", context.getPackageName());
        return id != 0 && context.getResources().getBoolean(id);
    }

    public boolean isSupportScene() {
        return context.getResources().getBoolean(AppResources2.AppBoolRes.is_scene_support);
    }
}
