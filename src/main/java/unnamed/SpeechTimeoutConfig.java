/*
 * Computes a timeout: getTimeout adds 120 to a static base of 10, giving 130, or 140 once any
 * instance finds speech unsupported and raises the shared base to 20.
 */
package unnamed;

import android.content.Context;

/**
 * 超时时间配置
 */
public class SpeechTimeoutConfig {

    private static volatile int timeout = 10;

    public SpeechTimeoutConfig(Context context) {
        boolean pushSupport = SpeechCapabilityProvider.getInstance(context).isSupportSpeech();
        if (!pushSupport) {
            //不支持语音时调大基础超时
            synchronized (this) {
                timeout = 20;
            }
        }
    }

    public int getTimeout() {
        return timeout + 60 + 20 + 40;
    }
}
