/*
 * Backs a doorbell playback screen by querying which days of a month and which time slices of a
 * day hold recordings. It caches the parsed results in two maps keyed by the camera's month and
 * day keys, and it drives playback start, pause, resume, stop and mute on the inherited P2P camera
 * object. Results reach the UI as numbered messages on mHandler or through resultError. Each query
 * reply is stored under the key the camera returns when the reply arrives, so getMonthDataDays and
 * getTimePieces return data only after a matching query has succeeded. The stopped flag is cleared
 * when a start succeeds and set when playback finishes or a stop succeeds.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.base.bean.RecordInfoBean;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationDelegateCallBack;
import com.tuya.smart.camera.ipccamerasdk.bean.MonthDays;
import com.tuya.smart.camera.ipccamerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.uiview.bean.TimePieceBean;
import com.tuya.smart.ipc.camera.doorbellpanel.model.IDoorBellCameraPlaybackModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DoorBellPlaybackModel extends CameraPanelBaseModel implements IDoorBellCameraPlaybackModel {
    /**
     * Playback-stream mute state as the camera reported it; isPlaybackMuted treats only 1 as
     * muted.
     */
    private int muteState;
    /**
     * Time slices for each day, keyed by cameraP2P.getDayKey(), with each list reversed from the
     * order in the reply.
     */
    protected Map<String, List<TimePieceBean>> timePieces = new HashMap<>();
    /**
     * Days that have recordings for each month, keyed by cameraP2P.getMonthKey(). A repeated query
     * for the same month replaces the earlier entry.
     */
    protected Map<String, List<String>> dataDays = new HashMap<>();
    /** No piece is being played back (before the first start, and once stopped). */
    private boolean stopped = true;

    public DoorBellPlaybackModel(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
    }


    @Override
    public void generateCameraView(Object object) {
        if (cameraP2P != null) {
            cameraP2P.generateCameraView(object);
        }
    }

    @Override
    public String getDeviceName() {
        if (deviceBean != null) {
            return deviceBean.getName();
        }
        return "";
    }

    @Override
    public String getProductId() {
        return deviceBean.getProductId();
    }

    @Override
    public int getSdkProvider() {
        return super.getSdkProvider();
    }


    @Override
    public void switchPlaybackMute() {
        // A cached 1 requests 0 and any other value requests 1; the cache then takes the camera's
        // reply.
        int value = muteState == 1 ? 0 : 1;
        cameraP2P.setMute(ICameraP2P.PLAYMODE.PLAYBACK, value, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                muteState = Integer.parseInt(data);
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2024, 0, muteState));
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2024, 1));
            }
        });
    }

    @Override
    public void requestPlaybackMute() {
        // Read synchronously, so the 2024 message is posted before this method returns.
        muteState = cameraP2P.getMute(ICameraP2P.PLAYMODE.PLAYBACK);
        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2024, 0, muteState));

    }


    @Override
    public void queryRecordDaysByMonth(int year, int month) {
        // A failed query posts nothing, so the UI gets no 2035 message.
        cameraP2P.queryRecordDaysByMonth(year, month, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                onMonthDays(data);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {

            }
        });

    }

    @Override
    public Map<String, List<String>> getMonthDataDays() {
        return dataDays;
    }

    @Override
    public void startPlayback(TimePieceBean timePieceBean) {
        // The first callback reports the start: success clears stopped and posts 2025 with the
        // reply data. The second callback's success sets stopped and posts 2040.
        cameraP2P.startPlayBack(timePieceBean.getStartTime(), timePieceBean.getEndTime(), timePieceBean.getPlayTime(), new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                stopped = false;
                mHandler.sendMessage(MessageFactory.createMessageWithObj(2025, data));

            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                resultError(2039, "", "play error");
            }
        }, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                stopped = true;
                mHandler.sendEmptyMessage(2040);
            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {

            }
        });
    }

    @Override
    public String getDayKey() {
        String day = cameraP2P.getDayKey();
        return day;
    }


    @Override
    public void resumePlayback() {
        cameraP2P.resumePlayBack(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                // Posts the same 2025 message as a start but leaves stopped unchanged.
                mHandler.sendMessage(MessageFactory.createMessageWithObj(2025, data));


            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                resultError(2039, "", "play error");
            }
        });
    }

    @Override
    public void pausePlayback() {
        // Only success posts 2026; a failed pause is silent and stopped is not changed.
        cameraP2P.pausePlayBack(new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                mHandler.sendEmptyMessage(2026);

            }

            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {

            }
        });
    }

    @Override
    public void queryRecordTimeSliceByDay(int year, int month, int day) {
        cameraP2P.queryRecordTimeSliceByDay(year, month, day, new OperationDelegateCallBack() {
            @Override
            public void onSuccess(int sessionId, int requestId, String data) {
                onRecordInfo(data);
            }


            @Override
            public void onFailure(int sessionId, int requestId, int errCode) {
                // A failed slice query is reported as error 2046 with the same "play error" text
                // that playback failures use.
                resultError(2046, "", "play error");
            }
        });

    }

    @Override
    public void releaseDevice() {
        if (mqttManager != null) {
            mqttManager.release();
        }
    }

    @Override
    public int getClarity() {
        // 5 is returned when there is no manager, the manager is not ready, or the value is not an
        // Integer (for example a String "4" still gives 5).
        int defaultClarity = 5;
        if (mqttManager != null && mqttManager.isReady()) {
            Object clarity = mqttManager.getValue();
            if (clarity instanceof Integer) {
                return (int) clarity;
            }
        }
        return defaultClarity;
    }

    private void onRecordInfo(Object data) {
        RecordInfoBean bean = JSONObject.parseObject(data.toString(), RecordInfoBean.class);
        // A count of 0 posts 2105 and leaves the map untouched, so any list stored earlier for
        // that day stays.
        if (bean.getCount() == 0) {
            mHandler.sendEmptyMessage(2105);
        } else {
            List<TimePieceBean> list = bean.getItems();
            // An empty or null item list is not stored, yet 2045 is still posted.
            if (list != null && list.size() != 0) {
                Collections.reverse(list);
                timePieces.put(cameraP2P.getDayKey(), list);
            }
            mHandler.sendEmptyMessage(2045);
        }
    }

    private void onMonthDays(String data) {
        MonthDays days = JSONObject.parseObject(data, MonthDays.class);
        // Stored under the month key the camera returns when the reply arrives.
        dataDays.put(cameraP2P.getMonthKey(), days.getDataDays());
        mHandler.sendEmptyMessage(2035);
    }


    @Override
    public List<TimePieceBean> getTimePieces(String timeStr) {
        // Returns null for a key that no successful query has filled.
        return timePieces.get(timeStr);
    }


    @Override
    public void onEventMainThread(CameraEvent cameraEvent) {
        L.d("DoorBellCameraPlaybackModel", "CameraNotifyModel " + cameraEvent.toString());
        // After the base class has handled the event, only FRAME_DATA is acted on here; it posts
        // 2052.
        super.onEventMainThread(cameraEvent);
        switch (cameraEvent.getEventType()) {
            case FRAME_DATA:
                mHandler.sendEmptyMessage(2052);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isPlaybackMuted() {
        return muteState == 1;
    }

    @Override
    public void connectForPlayback() {
        if (cameraP2P != null) {
            cameraP2P.connect(getDevId(), new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2033, 0));

                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2033, 1, errCode));

                }
            });
        }
    }


    @Override
    public void onDestroy() {
        if (cameraP2P != null) {
            // Playback is stopped before the base class tears down. Success posts 2040 but does
            // not set stopped.
            cameraP2P.stopPlayBack(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    mHandler.sendEmptyMessage(2040);
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {

                }
            });
        }

        super.onDestroy();
    }

    @Override
    public boolean isStopped() {
        return stopped;
    }

    @Override
    public void stopPlayback() {
        if (cameraP2P != null) {
            cameraP2P.stopPlayBack(new OperationDelegateCallBack() {
                @Override
                public void onSuccess(int sessionId, int requestId, String data) {
                    // Unlike onDestroy's stop, success here only sets stopped and posts no
                    // message.
                    stopped = true;
                }

                @Override
                public void onFailure(int sessionId, int requestId, int errCode) {
                }
            });
        }
    }

    /** The camera's frames and session changes reach this model while the screen is resumed. */
    @Override
    public void startListening() {
        if (cameraP2P != null) {
            // Registers this model with the camera, so its frame and session events reach this
            // model from now on.
            cameraP2P.registorOnP2PCameraListener(this);
        }
    }

    @Override
    public void stopListening() {
        if (cameraP2P != null) {
            // Removes the camera's listener without naming this model.
            cameraP2P.removeOnP2PCameraListener();
        }
    }
}
