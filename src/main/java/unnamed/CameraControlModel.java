/*
 * Builds a CameraDeviceManager for each device id, plus two lists of panel functions. The panel
 * reads these lists as beans, and a click is routed by function id to the list of the current play
 * mode; each function posts its outcome on the model's handler. Talk and record state are not
 * asked of the device: the model registers on the SDK event bus when built and sets the two flags
 * from events for its own device id, posting a code for each. onDestroy unregisters the model and
 * releases the manager.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.base.func.IPanelFunc;
import com.tuya.smart.camera.devicecontrol.ITuyaMqttCameraDeviceManager;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.camera.whitepanel.model.ITYControlBoardModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The camera panel's control board: its buttons in live mode (snapshot, talk, record, motion
 * alarm, album) and in playback mode (snapshot, record, album), the play mode, the SD card's
 * status, and whether the camera talks or records as the panel's results (TALK_RESULT and
 * RECORD_RESULT events of the device) report it; each result is passed on as the panel posts it
 * (2018-2023).
 */
public class CameraControlModel extends BaseModel implements ITYControlBoardModel, CameraNotifyEvent {
    private String devId;
    private ITuyaMqttCameraDeviceManager deviceManager;
    /**
     * Starts as LIVE and changes only through setPlayMode; it decides which list clickFunc
     * searches.
     */
    private ICameraP2P.PLAYMODE playMode = ICameraP2P.PLAYMODE.LIVE;
    private final List<IPanelFunc> liveFuncs = new ArrayList<>();
    private final List<IPanelFunc> playbackFuncs = new ArrayList<>();
    /**
     * Both flags are cleared whenever the device id changes, and after that they follow the
     * device's events only.
     */
    private boolean talking;
    private boolean recording;

    public CameraControlModel(Context context, SafeHandler handler, String devId) {
        super(context, handler);
        updateDevId(devId);
        // Registered after updateDevId, so devId is already set when the first event is checked.
        TuyaSmartSdk.getEventBus().register(this);
    }

    @Override
    public void updateDevId(String devId) {
        this.devId = devId;
        // The previous manager is released before a new one is made, so switching devices leaves
        // no stale device instance open.
        if (deviceManager != null) {
            deviceManager.bp();
        }
        // The cast picks the constructor that takes a CameraNotifyEvent, and a null owner means
        // the manager's events carry tag 0.
        deviceManager = new CameraDeviceManager(devId, (CameraNotifyEvent) null);
        // a() opens the device instance, so its reports reach the event bus.
        deviceManager.a();
        // The lists are rebuilt because SnapshotFunc and RecordFunc hold the device id they were
        // made with.
        liveFuncs.clear();
        liveFuncs.add(new SnapshotFunc(devId));
        liveFuncs.add(new TalkFunc());
        liveFuncs.add(new RecordFunc(devId));
        liveFuncs.add(new MotionFunc());
        liveFuncs.add(new AlbumFunc());
        // Playback has no talk or motion button, so its list is shorter.
        playbackFuncs.clear();
        playbackFuncs.add(new SnapshotFunc(devId));
        playbackFuncs.add(new RecordFunc(devId));
        playbackFuncs.add(new AlbumFunc());
        talking = false;
        recording = false;
    }

    @Override
    public String getDevId() {
        return devId;
    }

    @Override
    public ICameraP2P.PLAYMODE getPlayMode() {
        return playMode;
    }

    @Override
    public void setPlayMode(ICameraP2P.PLAYMODE mode) {
        playMode = mode;
    }

    @Override
    public boolean isTalking() {
        return talking;
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    /** 5 (no card) when the device has no SD-card status. */
    @Override
    public int getSdStatus() {
        // at() checks only that the schema has sd_status; the value can still be missing or of
        // another type.
        if (deviceManager.at()) {
            Object status = deviceManager.P();
            // Only an Integer is returned as it is; a missing value or another type, e.g. the text
            // "1", also gives 5.
            return status instanceof Integer ? (Integer) status : 5;
        }
        return 5;
    }

    @Override
    public List<ControlFuncBean> getLiveFuncList() {
        return beans(liveFuncs);
    }

    @Override
    public List<ControlFuncBean> getPlaybackFuncList() {
        return beans(playbackFuncs);
    }

    @Override
    public void clickFunc(String funcId) {
        // Every function whose id matches is clicked, not just the first; an unknown id clicks
        // nothing.
        for (IPanelFunc func : playMode == ICameraP2P.PLAYMODE.LIVE ? liveFuncs : playbackFuncs) {
            if (func.getFuncId().equals(funcId)) {
                func.onClick(funcId, mHandler);
            }
        }
    }

    private static List<ControlFuncBean> beans(List<IPanelFunc> funcs) {
        List<ControlFuncBean> beans = new ArrayList<>();
        for (IPanelFunc func : funcs) {
            beans.add(func.getFuncBean());
        }
        return beans;
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        // Events for other devices, and every event while devId is null, are ignored.
        if (devId == null || !devId.equals(event.getDevId())) {
            return;
        }
        // Only a START state with result 1 can set either flag; any other state clears it.
        boolean start = event.getEventState() == CameraEvent.EventState.START;
        boolean success = event.getResult() == 1;
        switch (event.getEventType()) {
            case TALK_RESULT:
                // Talking needs a START, result 1 and data exactly Boolean.TRUE; a successful
                // START with data false still reads as not talking.
                talking = start && success && Boolean.TRUE.equals(event.getData());
                // Talking posts 2022, a START that did not lead to talking posts 2021, and any
                // other state posts 2023.
                mHandler.sendEmptyMessage(talking ? 2022 : (start ? 2021 : 2023));
                break;
            case RECORD_RESULT:
                // Unlike talk, recording needs no data, only a START with result 1.
                recording = start && success;
                // e.g. START with result 1 posts 2019, START with any other result posts 2018, and
                // any other state posts 2020.
                mHandler.sendEmptyMessage(start ? (success ? 2019 : 2018) : 2020);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // The model leaves the bus first, so no event reaches it after its manager has been
        // released.
        TuyaSmartSdk.getEventBus().unregister(this);
        deviceManager.bp();
        super.onDestroy();
    }
}
