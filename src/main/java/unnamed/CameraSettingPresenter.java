/*
 * Runs a camera settings screen: the model posts Handler codes for row taps and asynchronous
 * results, and handleMessage turns them into list redraws, toasts, confirm dialogs, a rename
 * prompt or navigation to other device pages. Public methods such as setLevel, setOption,
 * resetSettings and applyAction send requests back to the model, often after showing loading that
 * a later message hides. Row taps pass through a share panel interceptor before they reach the
 * model. The voice service link is built from a cloud URL query, the model's UUID and the family
 * id.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.base.bean.CloudUrlBean;
import com.tuya.smart.camera.base.intercept.IPanelActionIntercept;
import com.tuya.smart.camera.base.intercept.InterceptCallback;
import com.tuya.smart.ipc.old.panelmore.activity.CameraDoorBellRingActivity;
import com.tuya.smart.ipc.old.panelmore.activity.CameraElectricActivity;
import com.tuya.smart.ipc.old.panelmore.activity.CameraFunctionActivity;
import com.tuya.smart.ipc.old.panelmore.activity.CameraInfoActivity;
import com.tuya.smart.ipc.old.panelmore.activity.MotionMonitorActivity;
import com.tuya.smart.ipc.old.panelmore.activity.SettingBellChimeActivity;
import com.tuya.smart.ipc.old.panelmore.activity.SoundCheckActivity;
import com.tuya.smart.ipc.old.panelmore.activity.StorageCardActivity;
import com.tuya.smart.ipc.panelmore.model.ICameraSettingModel;
import com.tuya.smart.ipc.old.panelmore.view.ICameraSettingView;
import com.tuya.smart.personalcenter.api.PersonalService;
import com.tuya.smart.utils.DialogUtil;

import java.util.ArrayList;
import java.util.Locale;

public class CameraSettingPresenter extends BasePresenter {
    private ICameraSettingModel model;
    private ICameraSettingView view;
    private String devId;
    private Context context;
    private IPanelActionIntercept panelIntercept;
    /**
     * Returned to the calling screen by setResultFormat; starts as false.
     */
    private boolean formatSdcard = false;
    /**
     * Kept between cloud URL queries and overwritten only when a returned entry has the key "ipc".
     */
    private String domainUrl = "";


    public CameraSettingPresenter(Context context, ICameraSettingView view, String devId) {
        super(context);
        this.devId = devId;
        // A null id finishes the camera activities through ActivityStack, but construction still
        // continues and the model is created with the null id.
        if(devId == null){
            ActivityStack.finishCamera();
        }
        this.context = context;
        this.view = view;
        model = new CameraSettingModel2(context, mHandler, devId);
        // The list is drawn once at construction from the model's current items, before any
        // message arrives.
        this.view.a(model.getDisplayItems());
        panelIntercept = new SharePanelInterceptor();
    }

    public String getDevId(){
        return devId;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Codes 1203 and 1224 only redraw the list; 2081 does the same through
            // refreshOnMessage.
            case 1203:
            case 1224:
                view.a(model.getDisplayItems());
                break;
            case 1205:
                view.hideLoading();
                break;
            // Codes 2090 and 2092 end a pending request, so loading is hidden before the redraw.
            case 2090:
            case 2092:
                view.hideLoading();
                refreshView();
                break;
            case 2081:
                refreshOnMessage(msg);
                break;
            case 2089:
                view.hideLoading();
                view.showToast(R.AppStrings.fail);
                break;
            case 1201:
                showError(msg);
                break;
            case 2070:
                ToastUtils3.showToast(context, R.AppStrings.success);
                // Code 2070 follows a successful rename, so the model's device name is refreshed
                // after the success toast.
                model.updateDeviceName();
                view.hideLoading();
                break;
            case 2034:
                // Code 2034 carries a string resource id in arg1; the rename dialog posts it for
                // both of its length errors.
                ToastUtils3.showToast(context, msg.arg1);
                break;
            case 1223:
                openVoiceService();
                break;
            case 1206: //修改名字
                showRenameDialog();
                break;
            case 1025:
                view.hideLoading();
                // Codes 1025 and 1227 start two different network switch flows for this device
                // with the current theme id; only 1025 hides loading first.
                ApSwitchHelper.startSmartConfigSwitch(context, getDevId(), CameraThemeManager.getCurrentThemeId());
                break;
            case 1227:
                ApSwitchHelper.startApSwitch(context, getDevId(), CameraThemeManager.getCurrentThemeId());
                break;
            case 1216: //解绑
                confirmRemove();
                break;
            case 1217: //解绑
                confirmRemoveShare();
                break;
            case 1200:
                view.hideLoading();
                // Code 1200 shows result 11102 after hiding loading; restartDevice uses 11103
                // instead.
                view.showResult(11102);
                break;
            case 1202:
                view.hideLoading();
                break;
            case 1222:
                showDeviceDetail();
                break;
            case 1207:
                openShareEdit();
                break;
            case 1210:
                view.a(CameraFunctionActivity.createIntent(model.getDevId(), context));
                break;
            case 1209:
                // The personal service is looked up by its class name; when none is registered,
                // the tap does nothing.
                PersonalService personalService =
                        (PersonalService) ServiceManager.getInstance().getService(PersonalService.class.getName());
                if (personalService != null) {
                    SchemeRouter.openScheme(context, personalService.getPageScheme(context.getString(R.AppStrings.menu_title_echo)));
                }
                break;
            case 1211:
                // Codes 1211 and 1218 start their pages with request codes 30001 and 30002, so the
                // calling screen can tell their results apart.
                view.a(MotionMonitorActivity.createIntent(model.getDevId(), context), 30001);
                break;
            case 1218:
                view.a(SoundCheckActivity.createIntent(devId, context), 30002);
                break;
            case 1221:
                view.a(CameraDoorBellRingActivity.createIntent(devId, context));
                break;
            case 1226:
                view.a(SettingBellChimeActivity.createIntent(devId, context));
                break;
            case 1219:
                view.a(CameraElectricActivity.createIntent(devId, context));
                break;
            case 1220:
                view.c();
                break;
            case 1225:
                confirmRestart();
                break;
            case 1213:
                view.a(StorageCardActivity.createIntent(devId, context));
                break;
            case 1214:
                // Feedback opens through the "add_feedback" scheme with the model's device id, the
                // source "choose_feedback" and hdType 2.
                Bundle bundle = new Bundle();
                bundle.putString("hdId", model.getDevId());
                bundle.putString("extra_from", "choose_feedback");
                bundle.putInt("hdType", 2);
                SchemeRouter.openRequest(new SchemeRequest(this.context,
                        "add_feedback").putExtras(bundle));
                break;
            case 1208:
                view.a(CameraInfoActivity.createIntent(model.getDevId(), context));
                break;
            case 2088:
                view.showToast(R.AppStrings.ty_network_error);
                break;
            default:
                break;
        }
        // Every code, handled or not, also reaches the base handler, and its result is what gets
        // returned.
        return super.handleMessage(msg);
    }

    private void openVoiceService() {
        fetchCloudUrl();
    }

    private void confirmRestart() {
        // Only the positive button restarts the device; any other button just closes the dialog.
        DialogUtil.b(context, context.getString(R.AppStrings.ipc_restart_device_comfirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ViewTrackerAgent.onClick(dialog, which);
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    restartDevice();
                }
            }
        });
    }

    private void restartDevice() {
        model.restartDevice();
        // Result 11103 is shown right after the restart request, without waiting for a reply
        // message.
        view.showResult(11103);
    }


    public void showDeviceDetail () {
        view.showDeviceDetail();
    }

    public void refreshView() {
        view.a(model.getDisplayItems());
    }

    private void confirmRemoveShare() {
        DialogUtil.b(context, context.getString(R.AppStrings.device_confirm_removeshare), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ViewTrackerAgent.onClick(dialog, which);
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    removeShare();
                }
            }
        });
    }

    private void fetchCloudUrl() {
        // The cloud URL query runs asynchronously: a failure or a null list shows the no-network
        // toast, and success opens the voice page.
        CameraApiBusiness business = new CameraApiBusiness();
        business.queryCloudUrls(new Business.ResultListener<ArrayList<CloudUrlBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<CloudUrlBean> bizResult, String apiName) {
                L.d("CameraSettingPresenter", "Url get failure");
                ToastUtils3.showToast(context, context.getString(R.AppStrings.voice_nonetwork));
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<CloudUrlBean> result, String apiName) {
                if (result == null) {
                    ToastUtils3.showToast(context, context.getString(R.AppStrings.voice_nonetwork));
                    L.d("CameraSettingPresenter", "jsonObject get failure");
                } else {
                    // When several entries have the key "ipc", the last one wins.
                    for (CloudUrlBean bean : result) {
                        if ("ipc".equals(bean.getKey())) {
                            domainUrl = "https://" + bean.getAppDomain();
                        }
                    }

                    // Example: with language "en" the query is
                    // ?instanceId=U&deviceId=U&lang=en&homeId=F, where U is the model's UUID used
                    // for both ids and F is the family id; it is appended to domainUrl.
                    String url = "?instanceId=" + getUuid() + "&deviceId=" + getUuid()
                            + "&lang=" + Locale.getDefault().getLanguage() + "&homeId=" + FamilyHelper.getFamilyId();
                    SchemeRouter.openScheme(AppInfoUtils.getAppContext(),domainUrl + url);
                }
            }
        });
    }

    private void removeShare() {
        view.showLoading();
        model.removeShare();
    }

    private void showError(Message msg) {
        // msg.obj must be a Result or null; code and message are joined with no separator, so code
        // 500 and error "busy" show as "500busy".
        Result result = (Result) msg.obj;
        if (result != null) {
            ToastUtils3.showToast(context, result.getErrorCode() + result.getError());
        } else {
            ToastUtils3.showToast(context, R.AppStrings.fail);
        }
    }

    private void refreshOnMessage(Message msg) {
        view.a(model.getDisplayItems());
    }

    public int getStatus(){
        return model.getPirLevel();
    }

    public void setLevel(int level) {
        // Levels 0 to 3 map to CLOSE, LOW, MID and HIGH; any other value is ignored, so 4 sends
        // nothing to the model.
        switch (level){
            case 0:
                model.setPirLevel(PirParam.CLOSE);
                break;
            case 1:
                model.setPirLevel(PirParam.LOW);
                break;
            case 2:
                model.setPirLevel(PirParam.MID);
                break;
            case 3:
                model.setPirLevel(PirParam.HIGH);
                break;
        }
    }

    public void resetSettings() {
        // Loading is shown before the request; hiding it is left to a later message from the
        // model.
        view.showLoading();
        model.resetFactory();
    }

    public void setOption(boolean isChecked) {
        view.showLoading();
        model.updateOfflineWarning(isChecked);
    }

    public void applyAction(final String action){
        // The interceptor decides whether the tap goes on; model.onItemClick runs only if it calls
        // onContinue, which may happen later.
        panelIntercept.interceptClick(action, new InterceptCallback() {
            @Override
            public void onContinue() {
                model.onItemClick(action);
            }
        });
    }

    protected void openShareEdit(){
        Bundle bundle = new Bundle();
        // The share edit page gets the model's device id and the mode "dev".
        bundle.putString("intent_devid", model.getDevId());
        bundle.putString("intent_mode", "dev");
        SchemeRouter.openRequest(new SchemeRequest(context, "dev_share_edit").putExtras(bundle));
    }

    public void setResultFormat(Activity activity){
        Intent intent = new Intent();
        // The current formatSdcard flag goes back as RESULT_OK under "extra_has_formart_sdcard";
        // call this before the activity finishes, or the caller will not see it.
        intent.putExtra("extra_has_formart_sdcard", formatSdcard);
        activity.setResult(Activity.RESULT_OK, intent);
    }

    private void showRenameDialog() {
        DialogUtil.a(context, context.getString(R.AppStrings.rename), model.getDeviceName(), false, new DialogUtil.SimpleInputDialogInterface() {
            @Override
            public void onConfirm(DialogInterface dialog, String inputText) {
                // The limit comes from the change_device_name_limit integer resource; with a limit
                // of 20, 21 characters posts the too-long message, an empty string posts the
                // empty-name message, and 1 to 20 characters are saved.
                int deviceNameLimit = R.AppIntegers.change_device_name_limit;
                int limitInt = context.getResources().getInteger(deviceNameLimit);
                int errorId = R.AppStrings.ty_modify_device_name_length_limit;
                if (inputText.length() > limitInt) {
                    // Errors are posted through mHandler as 2034 rather than shown here, so they
                    // appear through handleMessage.
                    mHandler.sendMessage(CameraBase.createMessageWithArg(2034, errorId));
                } else if (inputText.length() == 0) {
                    int nullId = R.AppStrings.device_name_is_null;
                    mHandler.sendMessage(CameraBase.createMessageWithArg(2034, nullId));
                } else {
                    saveName(inputText);
                }
            }

            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });
    }

    private void saveName(String inputText) {
        view.showLoading();
        model.renameDevice(inputText);
    }

    public String getUuid(){
       return model.getUUID();
    }

    private void confirmRemove() {
        // Only the positive button removes the device; removeDevice shows loading before the model
        // request.
        DialogUtil.b(context, context.getString(R.AppStrings.device_confirm_remove), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ViewTrackerAgent.onClick(dialog, which);
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    removeDevice();
                }
            }
        });
    }

    private void removeDevice() {
        view.showLoading();
        model.removeDevice();
    }

    public void pauseModel() {
        model.onPause();
    }

    public void resumeModel() {
        model.onResume();
        // The room name is refreshed on every resume, after the model itself resumes.
        model.updateRoomName();
    }

    @Override
    public void onDestroy() {
        ((BaseModel) model).onDestroy();
        super.onDestroy();
    }
}
