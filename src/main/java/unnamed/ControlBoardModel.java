/*
 * Keeps the panel's six buttons in a fixed order and routes presses and camera results to the
 * handler given at construction. The constructor registers with the SDK event bus, and onDestroy
 * must run to unregister it, or the model keeps receiving events. Events of other devices are
 * ignored. For this device, each talk or record event recomputes its flag and posts one message
 * code.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.bean.ControlFuncBean;
import com.tuya.smart.camera.base.func.IPanelFunc;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.ipc.camera.doorbellpanel.model.IControlBoardModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The doorbell panel's control board: its buttons (snapshot, record, talk, motion alarm, playback,
 * album), and whether the camera talks or records as the panel's results (TALK_RESULT and
 * RECORD_RESULT events of this device) report it. A pressed button posts its message to the
 * board's handler; each result is passed on as the panel posts it (2018-2023).
 */
public class ControlBoardModel extends BaseModel implements IControlBoardModel, CameraNotifyEvent {
    private final String devId;
    private final List<IPanelFunc> funcs = new ArrayList<>();
    private boolean talking;
    private boolean recording;

    public ControlBoardModel(Context context, SafeHandler handler, String devId) {
        super(context, handler);
        this.devId = devId;
        funcs.add(new SnapshotFunc(devId));
        funcs.add(new RecordFunc(devId));
        funcs.add(new TalkFunc());
        funcs.add(new MotionFunc());
        funcs.add(new PlaybackFunc());
        funcs.add(new AlbumFunc());
        TuyaSmartSdk.getEventBus().register(this);
    }

    /** The button with this id was pressed. */
    @Override
    public void sendCommand(String id) {
        // Every button whose id equals the given one gets the click, not just the first. A null or
        // unknown id does nothing.
        for (IPanelFunc func : funcs) {
            if (func.getFuncId().equals(id)) {
                func.onClick(id, mHandler);
            }
        }
    }

    @Override
    public boolean isRecording() {
        return recording;
    }

    @Override
    public String getDevId() {
        return devId;
    }

    @Override
    public boolean isTalking() {
        return talking;
    }

    @Override
    public List<ControlFuncBean> getControlFuncs() {
        // Builds a new list in button order on every call, so changing it leaves the board
        // untouched.
        List<ControlFuncBean> beans = new ArrayList<>();
        for (IPanelFunc func : funcs) {
            beans.add(func.getFuncBean());
        }
        return beans;
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        if (!devId.equals(event.getDevId())) {
            return;
        }
        boolean start = event.getEventState() == CameraEvent.EventState.START;
        boolean success = event.getResult() == 1;
        switch (event.getEventType()) {
            case TALK_RESULT:
                // Talking is true only for a start with result 1 and data exactly Boolean.TRUE;
                // then 2022 is posted. Any other start posts 2021, and a non-start posts 2023.
                talking = start && success && Boolean.TRUE.equals(event.getData());
                mHandler.sendEmptyMessage(talking ? 2022 : (start ? 2021 : 2023));
                break;
            case RECORD_RESULT:
                // Recording is true only for a successful start. A successful start posts 2019, a
                // failed start posts 2018, and any other state posts 2020.
                recording = start && success;
                mHandler.sendEmptyMessage(start ? (success ? 2019 : 2018) : 2020);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        TuyaSmartSdk.getEventBus().unregister(this);
        super.onDestroy();
    }
}
