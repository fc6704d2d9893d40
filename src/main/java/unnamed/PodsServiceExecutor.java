/*
 * Singleton that forwards home and device events from the home SDK to one ITuyaTtsListener, and
 * speaks text through Android TextToSpeech while holding audio focus. initExecutor registers a
 * family-detail observer and starts the engine. Each family detail passed to updateHome sets up
 * the home instance, registers a home-status listener, and registers one shared device listener on
 * every own and shared device, caching device instances by id. Until the engine's asynchronous
 * init marks it ready, ttsSpeaker starts a new init and speaks nothing. Focus taken before
 * speaking is released when the fixed-id utterance finishes or any utterance fails.
 * destroyExecutor drops the registrations, the listener and the device cache.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.text.TextUtils;
import android.util.Log;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.pods.tts.ITuyaTtsListener;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public enum PodsServiceExecutor {

    INSTANCE;

    private TextToSpeech tts;
    /**
     * Only logs focus changes. The same instance is passed to every focus request and to
     * abandonAudioFocus, which keys the release on this listener.
     */
    private final AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int i) {
            Log.i(TAG, "Nav focus change:" + i);
        }
    };
    private AudioManager audioManager;
    private AudioAttributes audioAttributes;
    private ITuyaTtsListener ttsListener;
    /**
     * Current home instance; replaced by updateHome when a different home id arrives.
     */
    ITuyaHome home;
    /**
     * Written only by the engine's init callback: true once init succeeded and either the
     * preferred language or English was accepted.
     */
    private boolean ttsReady = false;
    private static final String TAG = "PodsServiceExecutor";
    /**
     * One listener instance is registered on every device. Data-point and info updates reach
     * ttsListener only while one is set; removal and online-status events are ignored.
     */
    private IDevListener devListener = new IDevListener() {
        @Override
        public void onDpUpdate(String devId, String dps) {
            if (ttsListener != null) {
                ttsListener.onDpUpdate(devId, dps);
            }
        }

        @Override
        public void onRemoved(String devId) {

        }

        @Override
        public void onStatusChanged(String devId, boolean online) {

        }

        @Override
        public void onNetworkStatusChanged(String devId, boolean online) {

        }

        @Override
        public void onDevInfoUpdate(String devId) {
            if (ttsListener != null) {
                ttsListener.onDevicesUpdated();
            }
        }
    };
    private Handler handler;

    PodsServiceExecutor() {
        audioManager = (AudioManager) AppServices.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // audioAttributes stays null below Lollipop. It is read only on the Android O path of
        // requestAudioFocus, where it has always been built.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                    .build();
        }
        handler = new Handler(Looper.getMainLooper());
    }

    private void registerFamilyObserver() {
        L.d("PodsServiceExecutor", "registerFamilyDetailObserver() called");
        // The family service is looked up by class name each time; if none is registered, nothing
        // is observed and no device events will arrive.
        AbsFamilyService familyService = (AbsFamilyService) AppServices
                .getService(AbsFamilyService.class.getName());
        if (familyService != null) {
            familyService.registerFamilyDetailObserver(familyObserver);
        }
    }

    private void unregisterFamilyObserver() {
        L.d("PodsServiceExecutor", "registerFamilyDetailObserver() called");

        AbsFamilyService service = (AbsFamilyService) AppServices
                .getService(AbsFamilyService.class.getName());
        if (service != null) {
            service.unregisterFamilyDetailObserver(familyObserver);
        }
    }

    /**
     * Device instances keyed by device id. updateHome adds but never removes entries, so devices
     * from an earlier home stay registered until destroyExecutor clears the map.
     */
    private ConcurrentHashMap<String, ITuyaDevice> deviceMap = new ConcurrentHashMap<>();
    /**
     * Forwards device add and remove events; group and mesh events are ignored.
     */
    private ITuyaHomeStatusListener homeStatusListener = new ITuyaHomeStatusListener() {
        @Override
        public void onDeviceAdded(String devId) {
            if(ttsListener!=null){
               ttsListener.onDeviceAdded(devId);
            }
        }

        @Override
        public void onDeviceRemoved(String devId) {
            if(ttsListener!=null){
                ttsListener.onDeviceRemoved(devId);
            }
        }

        @Override
        public void onGroupAdded(long groupId) {

        }

        @Override
        public void onGroupRemoved(long groupId) {

        }

        @Override
        public void onMeshAdded(String meshId) {

        }
    };

    /**
     * Synchronized so overlapping calls cannot interleave replacing the home with registering
     * listeners. A null bean, a null device list or a home id of 0 returns without changing
     * anything.
     */
    private synchronized void updateHome(HomeBean homeBean) {
        if (homeBean == null) {
            return;
        }
        if (homeBean.getDeviceList() == null) {
            return;
        }
        long newHomeId = homeBean.getHomeId();
        if (newHomeId == 0) {
            return;
        }
        // When the home id changes, the old instance is unregistered and destroyed before a new
        // one is made; for the same id the existing instance is kept.
        if (home != null && home.getHomeBean() != null && newHomeId != home.getHomeBean().getHomeId()) {
            home.unRegisterHomeStatusListener(homeStatusListener);
            home.onDestroy();
            home = null;
        }
        if (home == null) {
            home = TuyaHomeSdk.newHomeInstance(newHomeId);
        }
        // Runs on every update, including for a home already registered earlier.
        home.registerHomeStatusListener(homeStatusListener);
        List<DeviceBean> deviceList = homeBean.getDeviceList();
        if(deviceList == null) {
            deviceList = new ArrayList<>();
        }
        List<DeviceBean> sharedDevices = homeBean.getSharedDeviceList();
        // Merges shared devices into the list, so a home with 2 own devices and 1 shared device
        // registers listeners on 3 devices.
        if (sharedDevices != null && sharedDevices.size() > 0) {
            // Adds to a copy, so the bean's own list keeps only its own devices.
            deviceList = new ArrayList<>(deviceList);
            deviceList.addAll(sharedDevices);
        }

        for (DeviceBean deviceBean : deviceList) {
            ITuyaDevice iTuyaDevice = deviceMap.get(deviceBean.getDevId());
            // An instance is created only for ids not yet cached; registerDevListener is still
            // called on every pass for cached ones.
            if (iTuyaDevice == null) {
                iTuyaDevice =  TuyaHomeSdk.newDeviceInstance(deviceBean.getDevId());
                deviceMap.put(deviceBean.getDevId(), iTuyaDevice);
            }
            iTuyaDevice.registerDevListener(devListener);
        }
    }

    private OnFamilyDetailObserver familyObserver = new OnFamilyDetailObserver() {
        @Override
        public void onGetCurrentFamilyDetail(HomeBean homeBean) {
            L.d("PodsServiceExecutor", "onGetCurrentFamilyDetail() called with: homeBean = [" + homeBean + "]");
            // The listener is told devices were updated even when updateHome returned early on
            // missing data.
            updateHome(homeBean);
            if (ttsListener != null) {
                ttsListener.onDevicesUpdated();
            }
        }
    };

    private void initTts() {
        // Rebuilds the engine whenever it is not ready, including after a failed language setup;
        // the engine it replaces is shut down first.
        if (tts == null || !ttsReady) {
            if (tts != null) {
                tts.shutdown();
            }
            // onInit runs later, so ttsReady stays false, and speech requests only trigger
            // re-init, until this callback reports success.
            tts = new TextToSpeech(AppServices.getApplication(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    boolean languageSet;
                    if (status == TextToSpeech.SUCCESS) {
                        tts.setOnUtteranceProgressListener(utteranceListener);
                        String currentLanguage = Locale.getDefault().getLanguage();
                        // A default-locale language containing "zh" selects Chinese and anything
                        // else English. If that choice is not accepted, English is tried once more
                        // before the engine is marked ready or not.
                        boolean isChinese = !TextUtils.isEmpty(currentLanguage) && currentLanguage.toLowerCase().contains("zh");
                        languageSet = tts.setLanguage(isChinese ? Locale.CHINESE : Locale.ENGLISH) == TextToSpeech.SUCCESS;
                        if (!languageSet) {
                            languageSet = tts.setLanguage(Locale.ENGLISH) == TextToSpeech.SUCCESS;
                        }
                        ttsReady = languageSet;
                    } else {
                        ttsReady = false;
                    }
                }
            });
        }
    }

    public void ttsSpeaker(TtsType ttsType, String content) {
        L.d("PodsServiceExecutor", "ttsSpeaker() called with: ttsType = [" + ttsType + "], content = [" + content + "]");
        // Empty or null content is ignored without touching the engine.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (tts != null && ttsReady) {
            // PAUSE_RESUME asks for transient focus so other audio pauses; every other type asks
            // for transient focus that lets other audio duck.
            if (ttsType == TtsType.PAUSE_RESUME) {
                requestAudioFocus(true);
            } else {
                requestAudioFocus(false);
            }
            HashMap<String, String> myHashAlarm = new HashMap();
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_STREAM,
                    String.valueOf(AudioManager.STREAM_MUSIC));
            // This fixed utterance id is what onDone checks before releasing focus.
            myHashAlarm.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID,
                    "TUYA_TTS_SPEAKER");
            // QUEUE_FLUSH drops anything still queued, so a new prompt cuts off the one currently
            // playing.
            tts.speak(content,
                    TextToSpeech.QUEUE_FLUSH, myHashAlarm);
        } else {
            // The content passed in this call is not kept; it is lost even if the new engine
            // becomes ready.
            initTts();
        }
    }

    private void requestAudioFocus(boolean isTransit) {
        Log.i(TAG, "Nav start");
        // Any exception while requesting focus is only logged, and speech goes ahead without
        // focus.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                AudioFocusRequest focusRequest =
                        new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                                .setOnAudioFocusChangeListener(focusListener)
                                .setAudioAttributes(audioAttributes)
                                .setFocusGain(isTransit ? AudioManager.AUDIOFOCUS_GAIN_TRANSIENT : AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK)
                                .build();
                audioManager.requestAudioFocus(focusRequest);
            } else {
                audioManager.requestAudioFocus(focusListener,
                        AudioManager.STREAM_MUSIC,
                        isTransit ? AudioManager.AUDIOFOCUS_GAIN_TRANSIENT : AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);
            }
        } catch (Exception ex) {
            Log.e(TAG, "Failed to set active focus", ex);
        }
    }

    private void abandonAudioFocus() {
        Log.i(TAG, "Nav end");
        audioManager.abandonAudioFocus(focusListener);
    }

    /**
     * Focus is released on completion only for the fixed utterance id, and on error for any id.
     */
    private UtteranceProgressListener utteranceListener = new UtteranceProgressListener() {
        @Override
        public void onStart(String s) {

        }

        @Override
        public void onDone(String s) {
            if (TextUtils.equals("TUYA_TTS_SPEAKER", s)) {
                abandonAudioFocus();
            }
        }

        @Override
        public void onError(String s) {
            abandonAudioFocus();
        }
    };

    /**
     * Holds a single listener slot: adding replaces the previous listener.
     */
    public void addDpsChangedListener(ITuyaTtsListener listener) {
        this.ttsListener = listener;
    }

    public void removeDpsChangedListener(ITuyaTtsListener listener) {
        // Clears the slot whatever listener is passed in.
        this.ttsListener = null;
    }

    /**
     * The home instance is unregistered but not destroyed, and the TTS engine and ttsReady are
     * left as they are, so a later initExecutor reuses a ready engine.
     */
    public void destroyExecutor() {
        L.d("PodsServiceExecutor", "destroyExecutor() called");
        handler.removeCallbacksAndMessages(null);
        unregisterFamilyObserver();
        if (home != null) {
            home.unRegisterHomeStatusListener(homeStatusListener);
        }
        this.ttsListener = null;
        if (deviceMap != null) {
            for (ITuyaDevice iTuyaDevice : deviceMap.values()) {
                iTuyaDevice.unRegisterDevListener();
            }
            deviceMap.clear();
        }
    }

    public void initExecutor() {
        L.d("PodsServiceExecutor", "initExecutor() called");
        registerFamilyObserver();
        // Called after the observer is registered; initTts does nothing if the engine is already
        // ready.
        initTts();
    }


}
