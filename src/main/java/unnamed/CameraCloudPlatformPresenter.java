/*
 * Connects a camera pan-tilt control screen to two models. The cloud-platform model handles zoom,
 * pan-tilt movement, memory points and cloud storage; the cruise model handles cruise, schedule
 * and audio settings. Both models are built with the presenter's mHandler, so their replies come
 * back as Messages to handleMessage, which turns each code into a view refresh, an error, a toast
 * or a failure call. Public methods pass user actions to the models, and the view changes only
 * when the matching reply arrives.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.base.bean.TimeRangeBean;
import com.tuya.smart.camera.blackpanel.bean.CameraCloudPlatformError;
import com.tuya.smart.camera.blackpanel.bean.CloudPlatformPointsBean;
import com.tuya.smart.camera.blackpanel.bean.MemoryPointAddRequest;
import com.tuya.smart.camera.blackpanel.bean.MemoryPointBean;
import com.tuya.smart.camera.blackpanel.bean.MemoryPointData;
import com.tuya.smart.camera.blackpanel.model.ICameraCruiseModel;
import com.tuya.smart.camera.blackpanel.model.ICloudPlatformModel;
import com.tuya.smart.camera.blackpanel.view.ICameraCloudPlatformView;
import com.tuya.smart.camera.uiview.view.ToastUtil;

import java.util.List;
import java.util.Locale;

public class CameraCloudPlatformPresenter extends BasePresenter {

    private Context context;
    private ICloudPlatformModel cloudModel;
    private ICameraCloudPlatformView view;
    private ICameraCruiseModel cruiseModel;
    public boolean isShared() {
        return cloudModel.isShare();
    }
    public CameraCloudPlatformPresenter(Context context, String devId, ICameraCloudPlatformView iCameraCloudPlatformView) {
        this.context = context;
        this.view = iCameraCloudPlatformView;
        // Both models must exist before initViews runs, because it reads cruise state straight
        // away.
        this.cloudModel = new CloudPlatformModel(context, devId, mHandler);
        this.cruiseModel = new CameraCruiseModel(context, devId, mHandler);
        initViews();
    }

    /**
     * Shows the starting state once at construction. Later changes arrive through handleMessage
     * codes 7011, 7101, 7102, 7103 and 7104.
     */
    private void initViews() {
        view.showAudioEnabled(cruiseModel.b());
        view.showCruiseEnabled(cruiseModel.d());
        updateCruiseMode();
        updateScheduleMode();
    }

    private void updateCruiseMode() {
        // A null mode leaves the view unchanged. Any other value is compared as text, so anything
        // except the MEMORY_CURISE dp value is shown as FULL_CURISE.
        if(cruiseModel.f()==null){
            return;
        }
        if (cruiseModel.f().toString().equals(CruiseMode.MEMORY_CURISE.getDpValue())) {
            view.showCruiseMode(CruiseMode.MEMORY_CURISE);
        } else {
            view.showCruiseMode(CruiseMode.FULL_CURISE);
        }
    }

    private void updateScheduleMode() {
        // String.valueOf turns null into the text "null", so a missing value falls through to
        // ALL_DAY with an empty time point. Only the SCHEDULE branch fetches cruiseTimePoint.
        if (String.valueOf(cruiseModel.g()).equals(ScheduleMode.SCHEDULE.getDpValue())) {
            String cruiseTimePoint = cruiseModel.h();
            view.showScheduleMode(ScheduleMode.SCHEDULE, cruiseTimePoint);
        } else {
            view.showScheduleMode(ScheduleMode.ALL_DAY, "");
        }
    }

    public void setZoomMode(ZoomMode mode) {
        cloudModel.startZoom(mode);
    }

    public void stopZoom() {
        cloudModel.stopZoom();
    }

    public boolean isCruiseSupported() {
        return cruiseModel.c();
    }

    public boolean isCurisePointAvailable() {
        return cruiseModel.e();
    }

    public boolean isCloudSupported() {
        return cloudModel.isResumed();
    }

    /**
     * For reply codes that carry a status, arg1 == 0 means success and any other value calls
     * showFailure. After the switch, every message is still passed to the base handler.
     */
    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {

            // Both codes re-read the whole list from the model and ignore msg.obj.
            case 7001:
            case 7002:
                view.showPoints(cloudModel.getPointList());
                break;

            case 7003:
                // The error arrives as JSON text and is parsed with fastjson; a null payload is
                // ignored.
                if (msg.obj != null) {
                    CameraCloudPlatformError error = JSON.parseObject(msg.obj.toString(), CameraCloudPlatformError.class);
                    view.showError(error);
                }
                break;

            case 7004:
                if (msg.obj != null) {
                    String jsonArray = (String) msg.obj;
                    view.c(jsonArray);
                }
                break;
            case 7102:
                if (msg.arg1 == 0) {
                    updateCruiseMode();
                } else {
                    view.showFailure();
                }
                break;
            case 7103:
                if (msg.arg1 == 0) {
                    updateScheduleMode();
                } else {
                    view.showFailure();
                }
                break;
            case 7101:
                if (msg.arg1 == 0) {
                    view.showCruiseEnabled(cruiseModel.d());
                } else {
                    view.showFailure();
                }
                break;
            case 7104:
                if (msg.arg1 == 0) {
                    updateScheduleMode();
                } else {
                    view.showFailure();
                }
                break;

            case 7105:
                onTimeout();
                break;
            case 7011:
                if (msg.arg1 == 0) {
                    view.showAudioEnabled(cruiseModel.b());
                } else {
                    view.showFailure();
                }
                break;
            case 2033:
                handleFailure(msg);
                break;
            case 2041:
                view.c(msg.arg1 == 0);
                break;
            case 2082:
                handleShareResult(msg);
                break;
            case 2087:
                // msg.obj must be an Integer here. Time ranges are pushed only when the model
                // returns a non-empty list.
                int dataIndex = (int) msg.obj;
                view.a(dataIndex);
                List<TimeRangeBean> listData = cloudModel.getTimeRanges();
                if (listData != null && !listData.isEmpty())
                    view.showTimeRanges(cloudModel.getTimeRanges());
                break;

            case 7200: {
                showCalibrationToast(msg);
                break;
            }
            case 2092: {
                openCloudStorage(msg);
                break;
            }
            case 2095: {
                handleSwitchResult(msg);
            }
            break;
            case 2097: {
                handleSwitchState(msg);
            }
            break;

        }
        return super.handleMessage(msg);
    }

    /**
     * A toast appears only when arg1 is 0 and the status string matches the CALIBRATING or ROTATE
     * dp value; any other status shows nothing.
     */
    private void showCalibrationToast(Message msg) {
        if (msg.arg1 == 0) {
            String status = (String) msg.obj;
            if (status.equals(CameraView.CALIBRATING.getDpValue())) {
                ToastUtil.showToast(context, ResourceIds3.StringIds.ipc_gambal_toast_calibrating);

            } else if (status.equals(CameraView.ROTATE.getDpValue())) {
                ToastUtil.showToast(context, ResourceIds3.StringIds.ipc_gambal_toast_limit);
            }
        }
    }

    private void onTimeout() {
        view.showTimeout();
    }

    /**
     * Builds a type-1 request that holds only the name, serialises it with fastjson and sends it.
     * addPending is set at once, without waiting for a reply, and only setAddPending clears it.
     */
    public void addMemoryPoint(String mpName) {
        MemoryPointAddRequest mpRequest = new MemoryPointAddRequest();
        mpRequest.setType(1);
        MemoryPointAddRequest.MemoryPointAdd mpAdd = new MemoryPointAddRequest.MemoryPointAdd();
        mpAdd.setName(mpName);
        mpRequest.setData(mpAdd);
        String pointJson = JSON.toJSONString(mpRequest);
        cloudModel.sendPointCommand(pointJson);
        addPending = true;
    }

    private boolean addPending;

    public void setAddPending(boolean addPending) {
        this.addPending = addPending;
    }

    /**
     * Deletion sends a type-3 request carrying only the point's mpId over the same command
     * channel, and it leaves addPending as it is.
     */
    public void deleteMemoryPoint(CloudPlatformPointsBean pointBean) {
        if (pointBean == null) {
            return;
        }
        MemoryPointBean mpRequest = new MemoryPointBean();
        mpRequest.setType(3);
        MemoryPointData mpAdd = new MemoryPointData();
        mpAdd.setMpId(pointBean.getMpId());
        mpRequest.setData(mpAdd);
        String pointJson = JSON.toJSONString(mpRequest);
        cloudModel.sendPointCommand(pointJson);
    }

    // Posts the timeout message (7105) after six seconds.
    public void scheduleTimeout() {
        mHandler.sendEmptyMessageDelayed(7105, 6000L);
    }

    public void openPreview(String startTime, String endTime, int dateInt) {
        cloudModel.renamePoint(startTime, endTime, dateInt);
    }

    public boolean isConnected() {
        return cloudModel.g();
    }
    public boolean isPreviewing() {
        return cloudModel.h();
    }

    public boolean isRecording() {
        return cloudModel.i();
    }
    public void controlPtz(CameraView view) {
        cloudModel.startPtz(view);
    }
    public void stopStream() {
        cloudModel.stopPtz();
    }

    public void refreshDevice() {
        cloudModel.requestPointList(cloudModel.getDevId());
    }

    public void pausePlayback() {
        cloudModel.c();
    }

    public boolean isPlaybackActive() {
        return cloudModel.d();
    }
    /**
     * The URL reply comes back as code 2092 and is handled by openCloudStorage.
     */
    public void onPlayFinished() {
        view.d(false);
        cloudModel.requestCloudStorageUrl();
    }

    private void openCloudStorage(Message msg) {
        // This call runs whether or not the URL request succeeded.
        view.d(true);
        if (msg.arg1 == 0) {
            String cloudUrl = (String) msg.obj;
            // Query parameters appended to the cloud storage page URL.
            String cloudStorage = "?instanceId=" + cloudModel.getUUID() +
                    "&deviceId=" + cloudModel.getUUID() +
                    "&lang=" + Locale.getDefault().getLanguage() +
                    "&serveType=" + "cloud_storage" +
                    "&homeId=" + FamilyHelper.getFamilyId();
            // The model UUID fills both instanceId and deviceId. For example, base URL B, UUID u
            // and locale en give B?instanceId=u&deviceId=u&lang=en&serveType=cloud_storage&homeId=
            // followed by the family id.
            SchemeRouter.openScheme(AppInfoUtils.getAppContext(), cloudUrl + cloudStorage);
        } else {
            ToastUtil.showToast(context, context.getString(ResourceIds3.StringIds.voice_nonetwork));
        }
    }

    public void cancelRequests() {
        cloudModel.requestLastDayTimeRange();
    }

    public void setCruiseEnabled(boolean enable) {
        cruiseModel.c(enable);
    }

    public void setAudioEnabled(boolean enable) {
        cruiseModel.b(enable);
    }

    public void setCruisePoint(CruiseMode mode) {
        cruiseModel.a(mode);
    }

    /**
     * Code 2082: the view receives the negated shared flag, so a shared device is reported as
     * false. A null Result or a null payload changes nothing.
     */
    private void handleShareResult(Message msg) {
        Result result = (Result) msg.obj;
        if (result != null && result.obj != null) {
            boolean isShared = (boolean) result.obj;
            view.c(!isShared);
        }
    }

    /**
     * Code 2033 always sends false to the same view.c(boolean) used by the share and switch
     * handlers; msg is not read.
     */
    private void handleFailure(Message msg) {
        view.c(false);
    }

    /**
     * Codes 2095 and 2097 pass a Boolean payload through unchanged; null or any other type is
     * ignored.
     */
    private void handleSwitchResult(Message msg) {
        if (msg.obj instanceof Boolean) {
            boolean result = (boolean) msg.obj;
            view.c(result);
        }
    }

    private void handleSwitchState(Message msg) {
        if (msg.obj instanceof Boolean) {
            boolean result = (boolean) msg.obj;
            view.c(result);
        }
    }

    public boolean isReady() {
        return cloudModel.m() && cloudModel.n();
    }

    public boolean isAddPending() {
        return addPending;
    }
    public boolean isModelOnline() {
        if (cloudModel != null) {
            return cloudModel.inOnline();
        }
        return false;
    }

    /**
     * cancelRequests always runs first. pausePlayback and then refreshDevice run only when the
     * presenter is connected and the model is online.
     */
    public void reconnectIfOnline() {
        cancelRequests();
        if (isConnected() && cloudModel.inOnline()) {
            pausePlayback();
            refreshDevice();
        }
    }

    /**
     * Calls f() on the cloud model before destroying it, then destroys the cruise model, and calls
     * the base presenter last.
     */
    @Override
    public void onDestroy() {
        cloudModel.f();
        cloudModel.onDestroy();
        cruiseModel.onDestroy();
        super.onDestroy();
    }
}
