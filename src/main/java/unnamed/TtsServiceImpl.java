/*
 * Forwards each ITuyaTtsService call to the PodsServiceExecutor singleton, so every instance
 * shares one engine, one device cache and one listener slot.
 */
package unnamed;

import com.tuya.smart.pods.tts.ITuyaTtsListener;
import com.tuya.smart.pods.tts.ITuyaTtsService;

public class TtsServiceImpl implements ITuyaTtsService {

    public TtsServiceImpl(){

    }

    /**
     * 初始化时启动所有的监听
     */
    @Override
    public void init() {
        PodsServiceExecutor.INSTANCE.initExecutor();
    }

    /**
     * 销毁是结束所有监听受
     */
    @Override
    public void destroy() {
        PodsServiceExecutor.INSTANCE.destroyExecutor();
    }


    @Override
    public void speak(TtsType type, String utterance) {
        PodsServiceExecutor.INSTANCE.ttsSpeaker(type, utterance);
    }

    @Override
    public void addListener(ITuyaTtsListener listener) {
        PodsServiceExecutor.INSTANCE.addDpsChangedListener(listener);
    }

    @Override
    public void removeListener(ITuyaTtsListener listener) {
        // The executor clears its listener slot whatever listener is passed.
        PodsServiceExecutor.INSTANCE.removeDpsChangedListener(listener);
    }
}
