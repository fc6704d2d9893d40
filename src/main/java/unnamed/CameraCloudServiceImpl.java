/*
 * Wraps CameraStorageBusiness's Rx calls and passes each answer to every registered listener.
 * queryCloudServiceStatus asks for the served instance by device uuid and client id, moves to the
 * main thread, and maps the ServedStatus text to a state number or a failure. getLastDayTimeRange
 * counts the recorded days in the device's time zone, sorts them and takes the last one, then asks
 * for that day's event time ranges and returns them tagged with the caller's session id. A null
 * device bean makes either call do nothing.
 */
package unnamed;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.camera.base.bean.CloudDayBean;
import com.tuya.smart.camera.base.bean.TimeRangeBean;
import com.tuya.smart.ipc.panel.api.AbsCameraCloudService;
import com.tuya.smart.ipc.panel.api.CameraCloudServiceListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Cloud storage of cameras: the state of a device's plan (10010 in force, 10011 expired; a device
 * without a plan, or a failed query, is reported failed with the request's code) and the recorded
 * time ranges of its last day with recordings. Results go to every registered listener.
 */
public class CameraCloudServiceImpl extends AbsCameraCloudService {

    /**
     * Copy-on-write, so a listener can unregister while a result is being passed to the listeners
     * without breaking the loop.
     */
    private final List<CameraCloudServiceListener> listeners = new CopyOnWriteArrayList<>();
    private final CameraStorageBusiness business = new CameraStorageBusiness();

    @Override
    public void registerCameraCloudServiceListener(CameraCloudServiceListener listener) {
        // Null and duplicate registrations are ignored, so each listener hears each result once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterCameraCloudServiceListener(CameraCloudServiceListener listener) {
        // Removing a listener that was never registered, or null, changes nothing.
        listeners.remove(listener);
    }

    @Override
    public void queryCloudServiceStatus(DeviceBean deviceBean) {
        if (deviceBean == null) {
            return;
        }
        // The main-thread switch comes before subscribe, so listeners of this call are always
        // called on the main thread.
        business.queryServedInstance(deviceBean.getUuid(), AppConfig.CLIENT_ID)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JSONObject>() {
                    @Override
                    public void accept(JSONObject served) {
                        // A null reply, a missing ServedStatus or any text other than the two
                        // known values counts as a failure.
                        String status = served == null ? null : served.getString("ServedStatus");
                        if ("activated".equals(status) || "nonactivated".equals(status)) {
                            // e.g. "activated" gives 10010 and "nonactivated" gives 10011.
                            int state = "activated".equals(status) ? 10010 : 10011;
                            for (CameraCloudServiceListener listener : listeners) {
                                listener.onGetCloudStorageStateSuc(state);
                            }
                        } else {
                            // The failure code is given as text, and failed turns it into a number
                            // for the listeners.
                            failed("100001");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The error's message is used as the failure code.
                        failed(throwable.getMessage());
                    }
                });
    }

    private void failed(String code) {
        for (CameraCloudServiceListener listener : listeners) {
            // Each listener gets the code twice: as a number through NumberUtils.toLong, narrowed
            // to int, and as the original text.
            listener.onGetCloudStorageStateFailed((int) NumberUtils.toLong(code), code);
        }
    }

    @Override
    public void getLastDayTimeRange(DeviceBean deviceBean, final int sessionId) {
        if (deviceBean == null) {
            return;
        }
        final String devId = deviceBean.getDevId();
        // The day query uses the device's own time zone id, formatted by TimeZoneUtils, so the day
        // bounds match the camera's clock.
        business.queryDayCount(devId, TimeZoneUtils.formatTimeZoneId(TimeZoneUtils.getTimeZone(AppInfoUtils.getAppContext(), devId).getID()))
                .subscribe(new Consumer<JSONArray>() {
                    @Override
                    public void accept(JSONArray days) {
                        List<CloudDayBean> dayList = JSONArray.parseArray(days.toJSONString(), CloudDayBean.class);
                        // With no days, listeners still get the session id with an empty list, so
                        // a caller waiting on that id always gets an answer.
                        if (dayList == null || dayList.isEmpty()) {
                            report(sessionId, new ArrayList<TimeRangeBean>());
                            return;
                        }
                        // Sorted by CloudDayBean's natural order; the last element after sorting
                        // is the day that is queried.
                        Collections.sort(dayList);
                        CloudDayBean last = dayList.get(dayList.size() - 1);
                        // The time zone is set before the start and end times are read for the
                        // range query.
                        last.setTimeZone(TimeZoneUtils.getTimeZone(AppInfoUtils.getAppContext(), devId));
                        // The day's start and end are sent as text, with 0 and -1 as the last two
                        // arguments.
                        business.queryEventTimeRange(devId, String.valueOf(last.getCurrentStartDayTime()),
                                String.valueOf(last.getCurrentDayEndTime()), 0, -1)
                                .subscribe(new Consumer<JSONObject>() {
                                    @Override
                                    public void accept(JSONObject result) {
                                        // A reply without datas gives an empty list rather than
                                        // null.
                                        JSONArray datas = result.getJSONArray("datas");
                                        report(sessionId, datas == null ? new ArrayList<TimeRangeBean>() : datas.toJavaList(TimeRangeBean.class));
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                    }
                                });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    private void report(int sessionId, List<TimeRangeBean> ranges) {
        // The session id is sent back unchanged, so each listener can match the ranges to its own
        // request.
        for (CameraCloudServiceListener listener : listeners) {
            listener.onGetTimeRange(sessionId, ranges);
        }
    }
}
