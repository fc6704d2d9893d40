/*
 * Backs a camera panel's cloud-platform screen: it keeps a list of preset points loaded and
 * renamed through a CameraRecordManager, looks up and caches the cloud storage url, and forwards
 * PTZ, zoom and preset commands to the inherited mqttManager. Results from network callbacks and
 * camera events are never returned to callers; they are posted to the inherited mHandler as
 * messages built by MessageFactory, most with arg 0 for success and 1 for failure. Camera events
 * arrive through onEventMainThread, where point and PTZ results are kept only if this instance
 * requested them. The constructor registers with the cloud service and onDestroy removes that
 * registration, so each constructed model needs a matching onDestroy call.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.base.bean.CloudUrlBean;
import com.tuya.smart.camera.base.bean.TimeRangeBean;
import com.tuya.smart.camera.blackpanel.bean.CloudPlatformPointsBean;
import com.tuya.smart.camera.blackpanel.model.ICloudPlatformModel;
import com.tuya.smart.camera.utils.event.CameraNotifyEvent;
import com.tuya.smart.ipc.panel.api.AbsCameraCloudService;
import com.tuya.smart.ipc.panel.api.CameraCloudServiceListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CloudPlatformModel extends DevicePanelModel implements ICloudPlatformModel, CameraNotifyEvent, CameraCloudServiceListener {
    /**
     * Performs the point list and rename requests; it is released in f().
     */
    private CameraRecordManager pointModel = new CameraRecordManager();
    /**
     * Local copy of the preset points, replaced on each successful list request and updated in
     * place by a successful rename.
     */
    private List<CloudPlatformPointsBean> points = new ArrayList<>();

    public CloudPlatformModel(Context context, String devId, SafeHandler handler) {
        // The superclass must run first because mHandler, used by requestCloudStorageUrl, comes
        // from it.
        super(context, devId, handler);
        // The url lookup starts from the constructor, so on a first run the url is fetched early
        // and cached for a later requestCloudStorageUrl() call.
        requestCloudStorageUrl();
        // The service is looked up through ServiceManager and may be absent, in which case
        // time-range callbacks never arrive.
        if (getCameraCloudService() != null) {
            getCameraCloudService().registerCameraCloudServiceListener(this);
        }
    }

    @Override
    public void requestPointList(String devId) {
        // Results are reported on message 7001: arg 0 after the local list is replaced, arg 1 on
        // failure with the old list left untouched.
        pointModel.requestPointList(devId, new Business.ResultListener<ArrayList<CloudPlatformPointsBean>>() {

            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CloudPlatformPointsBean> cloudPlatformPointsBeans, String errorMsg) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(7001, 1));
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CloudPlatformPointsBean> cloudPlatformPointsBeans, String errorMsg) {
                // Clearing before addAll makes each success a full replacement, so points from an
                // earlier response never linger.
                points.clear();
                points.addAll(cloudPlatformPointsBeans);
                mHandler.sendMessage(MessageFactory.createMessageWithArg(7001, 0));
            }
        });
    }

    @Override
    public List<CloudPlatformPointsBean> getPointList() {
        // Sorts the shared list in place on every call and returns that same list, not a copy, so
        // callers see later refreshes and renames through it.
        if (points.size() > 0) {
            Collections.sort(points, new Comparator<CloudPlatformPointsBean>() {
                @Override
                public int compare(CloudPlatformPointsBean cloudPlatformPointsBean, CloudPlatformPointsBean t1) {
                    // mpId must be decimal integer text; parsing gives numeric order, so ids "10",
                    // "2" and "9" sort as 2, 9, 10 rather than the string order 10, 2, 9.
                    int a = Integer.parseInt(cloudPlatformPointsBean.getMpId());
                    int b = Integer.parseInt(t1.getMpId());
                    if (a < b) {
                        return -1;
                    } else if (a == b) {
                        return 0;
                    } else {
                        return 1;
                    }
                }
            });
        }
        return points;
    }

    @Override
    public void renamePoint(final String pointName, String mpId, final int position) {
        // The local name changes only after the server confirms; message 7002 then carries arg 0,
        // or arg 1 on failure with the name unchanged.
        pointModel.renamePoint(mpId, pointName, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, Boolean aBoolean, String errorMsg) {
                mHandler.sendMessage(MessageFactory.createMessageWithArg(7002, 1));
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, Boolean aBoolean, String errorMsg) {
                // position is an index into points as last sorted by getPointList(); if a refresh from
                // requestPointList(String) replaces the list before this callback, the index may point at another
                // entry or be out of range.
                points.get(position).setName(pointName);
                mHandler.sendMessage(MessageFactory.createMessageWithArg(7002, 0));
            }
        });
    }

    @Override
    public void sendPointCommand(String mpId) {
        mqttManager.setPresetPoint(mpId);
    }

    @Override
    public void c(String name) {
        mqttManager.setPresetPoint(name);
    }

    @Override
    public void c() {
        mqttManager.bm();
    }

    @Override
    public boolean d() {
        return mqttManager.cE();
    }

    @Override
    public void startPtz(CameraView direction) {
        mqttManager.a(direction);
    }

    @Override
    public void stopPtz() {
        mqttManager.c();
    }

    @Override
    public void f() {
        if (pointModel != null) {
            pointModel.onDestroy();
        }
        if (cloudUrlModel != null) {
            cloudUrlModel.onDestroy();
        }
    }

    @Override
    public boolean g() {
        return mqttManager.ak();
    }

    @Override
    public boolean h() {
        return mqttManager.bg();
    }

    @Override
    public boolean i() {
        return mqttManager.bh();
    }

    @Override
    public void requestCloudStorageUrl() {
        // A cached url short-circuits the network call and is sent straight away as the object of
        // message 2092 with arg 0.
        if (!TextUtils.isEmpty(ipcUrl)) {
            mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2092, 0, ipcUrl));
        } else {
            if (cloudUrlModel == null) {
                // first request only caches the url, no result is reported
                cloudUrlModel = new CameraApiBusiness();
                cloudUrlModel.queryCloudUrls(new Business.ResultListener<ArrayList<CloudUrlBean>>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, ArrayList<CloudUrlBean> cloudUrlBeans, String errorMsg) {

                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, ArrayList<CloudUrlBean> cloudUrlBeans, String errorMsg) {
                        if (cloudUrlBeans != null) {
                            // Every entry is scanned, so if more than one has the key "ipc", the
                            // domain of the last one is the one kept.
                            for (CloudUrlBean u : cloudUrlBeans) {
                                if ("ipc".equals(u.getKey())) {
                                    ipcUrl = "https://" + u.getAppDomain();
                                }
                            }
                        }
                    }
                });
            } else {
                // Later calls reuse the existing business object and do report on 2092.
                cloudUrlModel.queryCloudUrls(new Business.ResultListener<ArrayList<CloudUrlBean>>() {
                    @Override
                    public void onFailure(BusinessResponse businessResponse, ArrayList<CloudUrlBean> cloudUrlBeans, String errorMsg) {
                        mHandler.sendMessage(MessageFactory.createMessageWithArg(2092, 1));
                    }

                    @Override
                    public void onSuccess(BusinessResponse businessResponse, ArrayList<CloudUrlBean> cloudUrlBeans, String errorMsg) {
                        // A null list counts as failure, arg 1.
                        if (cloudUrlBeans == null) {
                            mHandler.sendMessage(MessageFactory.createMessageWithArg(2092, 1));
                        } else {
                            // One success message is sent per "ipc" entry; if no entry has that
                            // key, ipcUrl stays unset and no 2092 message is sent at all.
                            for (CloudUrlBean u : cloudUrlBeans) {
                                if ("ipc".equals(u.getKey())) {
                                    ipcUrl = "https://" + u.getAppDomain();
                                    mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2092, 0, ipcUrl));
                                }
                            }
                        }
                    }
                });

            }


        }
    }

    private AbsCameraCloudService getCameraCloudService() {
        // Looked up anew on each call instead of being stored, so a null result is logged each
        // time it is asked for.
        AbsCameraCloudService service = (AbsCameraCloudService)
                ServiceManager.getInstance().getService(AbsCameraCloudService.class.getName());
        if (service == null) {
            L.e("CloudPlatformModel", "impl of AbsCameraCloudService not found");
        }
        return service;
    }

    @Override
    public void requestLastDayTimeRange() {
        if (getCameraCloudService() != null) {
            // The ranges are not returned here; they come back through onGetTimeRange, which this
            // model receives as the registered listener.
            getCameraCloudService().getLastDayTimeRange(deviceBean, 10);
        }
    }

    @Override
    public List<TimeRangeBean> getTimeRanges() {
        // Returns the live list that onGetTimeRange clears and refills.
        return timeRanges;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener registered in the constructor so the service stops calling back
        // into a destroyed model.
        if (getCameraCloudService() != null) {
            getCameraCloudService().unregisterCameraCloudServiceListener(this);
        }
    }

    @Override
    public void onEventMainThread(CameraEvent event) {
        super.onEventMainThread(event);
        switch (event.getEventType()) {
            case CONNECT:
                // Connection results are dropped while the panel is not resumed.
                if (resumed) {
                    handleConnectEvent(event);
                }
                break;
            case SESSION:
                // A SESSION event is always reported as a 2033 failure carrying the event's error
                // message.
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2033, 1, event.getErrorMessage()));
                break;
            case MEMORY_POINT:
                // only events requested by this model are handled
                if (event.getRequesterHash() != System.identityHashCode(this)) {
                    return;
                }
                if (event.getEventState() == CameraEvent.EventState.MEMORY_POINT_OPERATE) {
                    // Result code 1 means success (arg 0); any other code, including 0, is
                    // reported as failure (arg 1), both with the event data as the object.
                    if (event.getResultCode() == 1) {
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7003, 0, event.getData()));
                    } else {
                        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7003, 1, event.getData()));
                    }
                }
                break;
            case PTZ:
                handlePtzEvent(event);
                break;
            case PREVIEW:
                handlePreviewEvent(event);
                break;
            case SLEEP:
                handleSleepEvent(event);
                break;
            default:
        }
    }

    private void handlePtzEvent(CameraEvent event) {
        // The same requester check as for memory points keeps PTZ results from other models off
        // this handler.
        if (event.getRequesterHash() != System.identityHashCode(this)) {
            return;
        }
        int eventType = event.getResultCode();
        // Code 1 sends 7200 success with the event data, code 2 sends 7200 failure with the error
        // message, and other codes send nothing.
        switch (eventType) {
            case 1:
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7200, 0, event.getData()));
                break;
            case 2:
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(7200, 1, event.getErrorMessage()));
                break;
            default:
        }
    }

    private void handleConnectEvent(CameraEvent event) {
        // Code 0 is ignored; 1 and 2 map to 2033 success or failure, the same code a SESSION event
        // uses for failure.
        int eventType = event.getResultCode();
        switch (eventType) {
            case 0:
                break;
            case 1:
                mHandler.sendMessage(MessageFactory.createMessageWithArg(2033, 0));
                break;
            case 2:
                mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2033, 1, event.getErrorMessage()));
                break;
            default:
        }
    }

    private void handlePreviewEvent(CameraEvent event) {
        // Only START results reach the handler as 2041; every STOP result code is ignored.
        if (event.getEventState() == CameraEvent.EventState.START) {
            int eventType = event.getResultCode();
            switch (eventType) {
                case 0:
                    break;
                case 1:
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2041, 0));
                    break;
                case 2:
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(2041, 1));
                    break;
                default:
            }
        } else if (event.getEventState() == CameraEvent.EventState.STOP) {
            int eventType = event.getResultCode();
            switch (eventType) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
                default:
            }
        }
    }

    private void handleSleepEvent(CameraEvent event) {
        int eventType = event.getResultCode();
        switch (eventType) {
            case 0:
                break;
            case 1:
                // On success the value read from mqttManager.s() is reported with 2082, not data
                // from the event itself.
                resultSuccess(2082, mqttManager.s());
                break;
            case 2:
                resultError(2082, event.getErrorCode(), event.getErrorMessage());
                break;
            default:
        }
    }

    @Override
    public boolean m() {
        return mqttManager.cc();
    }

    @Override
    public void startZoom(ZoomMode mode) {
        mqttManager.a(mode);
    }

    @Override
    public boolean n() {
        return mqttManager.ce();
    }

    @Override
    public void stopZoom() {
        mqttManager.cd();
    }

    @Override
    public boolean isResumed() {
        return resumed;
    }

    @Override
    public void onGetTimeRange(int position, List<TimeRangeBean> response) {
        // The old ranges are cleared even when the response is null, so a null response leaves getTimeRanges()
        // returning an empty list while 2087 still reports success with the position.
        timeRanges.clear();
        if (response != null) {
            timeRanges.addAll(response);
        }
        mHandler.sendMessage(MessageFactory.createMessageWithArgAndObj(2087, 0, position));
    }

    /**
     * Filled only by onGetTimeRange and read through getTimeRanges.
     */
    protected List<TimeRangeBean> timeRanges = new ArrayList<>();

    @Override
    public void onGetCloudStorageStateSuc(int type) {

    }

    @Override
    public void onGetCloudStorageStateFailed(int errorCode, String error) {

    }

    /**
     * Created on the first requestCloudStorageUrl call; its presence is what marks later calls as
     * ones that report results.
     */
    private CameraApiBusiness cloudUrlModel;
    private String ipcUrl;

    @Override
    public boolean isConnect() {
        return false;
    }

    @Override
    public boolean isInitCamera() {
        return false;
    }
}
