/*
 * Drives a mesh add-device screen: a MeshScanner built from the passed devices reports through
 * mHandler, and handleMessage turns each report into view updates such as the device list, the
 * scan title or the mesh-ready flag. From construction until onDestroy the presenter is registered
 * on the SDK event bus; configuration codes open the bind fragment, the success page or the
 * failure dialog, and bind events of the current mode go to the view. The mesh bean comes from
 * message 17 or fetchMeshCode, and restartScan and renaming do nothing while it is null. The
 * progress dialog sits in a static field, so all instances share one.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshDevice;
import com.tuya.smart.android.blemesh.bean.SearchDeviceBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.IQurryDomainCallback;
import com.tuya.smart.config.mesh.fragment.MeshBindDeviceFragment;
import com.tuya.smart.config.mesh.view.IAddMeshDeviceView;
import com.tuya.smart.deviceconfig.base.activity.DeviceConfigAndResultActivity;
import com.tuya.smart.deviceconfig.base.activity.WorkWifiChooseActivity;
import com.tuya.smart.deviceconfig.base.bean.MeshUiBean;
import com.tuya.smart.deviceconfig.base.eventbus.event.DevConfigChangeFragmentEvent;
import com.tuya.smart.deviceconfig.base.fragment.BindDeviceSuccessFragment;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.base.fragment.BaseFragment;
import com.tuyasmart.stencil.event.MessageTipRequestEvent;

import java.util.ArrayList;
import java.util.List;

public class AddMeshDevicePresenter extends BasePresenter implements DevConfigChangeFragmentEvent, MessageTipRequestEvent {
    protected Context context;
    protected IAddMeshDeviceView view;
    protected BlueMeshBean blueMeshBean;
    /**
     * Id of the first device in the most recent non-empty added list, set by onConfigDeviceAdded
     * or onDevicesAdded.
     */
    protected String configDeviceId;
    /**
     * Fixed to EZ by the constructor; onEventMainThread(MeshBindEvent) forwards only bind events
     * whose type equals this mode's type.
     */
    protected ActivatorType configMode;
    /**
     * A value of 2 makes finishToHome switch to the success page at once instead of after the 5
     * second progress wait.
     */
    protected int sourceType;

    /**
     * Created on the first rename from the current mesh bean's id, then reused for later renames.
     */
    protected ITuyaBlueMeshDevice blueMeshDevice;
    protected MeshScanner scanner;

    /**
     * Static, so a dialog opened by one presenter can be dismissed or replaced by another.
     */
    protected static Dialog progressDialog;

    public AddMeshDevicePresenter(Context context, IAddMeshDeviceView view, ArrayList<SearchDeviceBean> devinfos, int sourceType) {
        super(context);
        this.context = context;
        this.view = view;
        // The scanner is built before event-bus registration, so events never find scanner null;
        // an override of createScanner runs while the subclass's own fields are still unset.
        createScanner(devinfos);
        TuyaSdk.getEventBus().register(this);
        configMode = ActivatorType.EZ;
        this.sourceType = sourceType;
    }

    /**
     * Overridable hook; the default wires the scanner to this presenter's handler so its reports
     * arrive in handleMessage.
     */
    protected void createScanner(ArrayList<SearchDeviceBean> devinfos) {
        scanner = new MeshScanner(context, mHandler, devinfos);
    }

    @Override
    public boolean handleMessage(Message msg) {
        L.d("AddMeshDevicePresenter", "msg what:" + msg.what);
        switch (msg.what) {
            case 19:
                final Result result = (Result) msg.obj;
                final String deviceInfo = (String) result.obj;
                // Waits 500 ms, then acts only if the info splits into exactly two parts on a
                // literal '|': "a1|b2" looks up "a1" and refreshes the list, while "a1" or "a|b|c"
                // is ignored.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // the first part of the "|"-separated info is the device id
                        if (deviceInfo.split("\\|").length == 2) {
                            DeviceCache.getInstance().addDevice(TuyaHomeSdk.getDataInstance().getDeviceBean(deviceInfo.split("\\|")[0]));
                            refreshDeviceList();
                        }
                    }
                }, 500);
                break;
            case 20:
                refreshDeviceList();
                break;
            case 17:
                // A null result leaves the stored mesh bean unchanged and the view is not told
                // anything.
                Result<BlueMeshBean> resultbean = (Result<BlueMeshBean>) msg.obj;
                if (resultbean != null) {
                    blueMeshBean = resultbean.obj;
                    view.onMeshReady(true);
                }
                break;
            case 18:
                // The view is marked not ready even when the result is null; the toast needs a
                // non-null result.
                Result<String> resultstr = (Result<String>) msg.obj;
                if (null != resultstr) {
                    ToastUtils3.showMessage(context, resultstr.errorCode + "  " + resultstr.getError());
                }
                view.onMeshReady(false);
                break;
            case 22:
                // Hands the scanner's raw DeviceBean list to the view through an untyped List
                // cast, without turning it into MeshUiBeans.
                view.showDevices((List) scanner.getAddedDevices());
                break;
            case 23:
                showNetworkErrorDialog();
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    private void showNetworkErrorDialog() {
        FamilyDialogUtils.a(context, "", context.getString(R.string.network_error), new FamilyDialogUtils.ConfirmListener() {
            @Override
            public void onConfirmClick() {
                finishToScan();
            }
        });
    }


    /**
     * Title example: with 3 processed and 5 found devices, "3/5" fills the placeholder of
     * bluemesh_deal_with; with 0 processed the plain scanning text is used.
     */
    private void refreshDeviceList() {
        String title;
        if (scanner.getProcessedCount() == 0)
            title = String.format(context.getString(R.string.ty_mesh_ble_scan_device));
        else
            title = String.format(context.getString(R.string.bluemesh_deal_with), scanner.getProcessedCount() + "/" + scanner.getFoundDevices().size());
        view.showScanning(true);

        view.showDevices(toMeshUiBeans(scanner.getAddedDevices()), title);
    }

    /**
     * Keeps input order and uses the device id for both id arguments of MeshUiBean; an empty list
     * gives an empty list.
     */
    public ArrayList<MeshUiBean> toMeshUiBeans(ArrayList<DeviceBean> devinfos) {
        ArrayList<MeshUiBean> list = new ArrayList<>();
        for (int i = 0; i < devinfos.size(); i++) {
            MeshUiBean bean = new MeshUiBean(devinfos.get(i).getName(), devinfos.get(i).getDevId(), devinfos.get(i).getIconUrl(), devinfos.get(i).getDevId());
            list.add(bean);
        }
        return list;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The scanner is stopped before unregistering, and any shared progress dialog is dismissed
        // and cleared.
        this.scanner.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * The context must be an Activity for the cast; a name longer than the
     * change_device_name_limit integer is rejected with a toast and false, otherwise the rename is
     * sent and true returned.
     */
    public void renameDevice(final MeshUiBean bean) {
        FamilyDialogUtils.showInputDialog((Activity) context, context.getString(R.string.rename), "", bean.getDeviceName(), context.getString(R.string.ty_cancel)
                , context.getString(R.string.ty_confirm), new FamilyDialogUtils.InputDialogListener() {
                    @Override
                    public boolean onConfirm(final String name) {
                        int limit = context.getResources().getInteger(R.integer.change_device_name_limit);
                        if (name.length() > limit) {
                            ToastUtils3.showMessage(context, context.getString(R.string.ty_modify_device_name_length_limit));
                            return false;
                        } else {
                            renameDeviceOnMesh(bean, name);
                            return true;
                        }
                    }
                }
        );
    }

    protected void renameDeviceOnMesh(final MeshUiBean bean, final String name) {
        // With no mesh bean the rename is logged and dropped; an existing blueMeshDevice is reused
        // even if blueMeshBean has since changed.
        if (null == blueMeshDevice && null != blueMeshBean) {
            blueMeshDevice = TuyaHomeSdk.newBlueMeshDeviceInstance(blueMeshBean.getMeshId());
        } else if (blueMeshBean == null) {
            L.e("AddMeshDevicePresenter", "renameTitle fail mBlueMeshBean is null");
            return;
        }
        blueMeshDevice.renameMeshSubDev(bean.getDeviceId(), name, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                ToastUtils3.showMessage(context, context.getString(R.string.fail) + " " + errorMsg);
            }

            @Override
            public void onSuccess() {
                ToastUtils3.showMessage(context, context.getString(R.string.success));
                // The new name is written into the shown bean only after the mesh confirms, then
                // the view is redrawn with null and an empty title.
                bean.setDeviceName(name);
                view.showDevices(null, "");
            }
        });
    }


    /**
     * Scanning is stopped first, then the view finishes with an empty intent and a false result.
     */
    public void finishToScan() {
        Log.d("AddMeshDevicePresenter", "finishToScan: ");
        scanner.stopScan();
        Intent intent = new Intent();
        view.finishWithResult(intent, false);
    }

    public void finishToHome() {
        final BindDeviceSuccessFragment mBindDeviceSuccessFragment = new BindDeviceSuccessFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("update_toolbar", true);
        mBindDeviceSuccessFragment.setArguments(bundle);
        Log.d("AddMeshDevicePresenter", "finishToHome: ");
        // Source type 2 swaps pages immediately; any other value shows the loading dialog, stops
        // scanning and swaps pages 5000 ms later, dismissing the dialog in the same step.
        if (sourceType == 2) {
            scanner.stopScan();
            view.hideScanPage();
            view.showPage(mBindDeviceSuccessFragment);
        } else {
            showProgress(context.getString(R.string.ty_loading));
            scanner.stopScan();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    dismissProgress();
                    view.hideScanPage();
                    view.showPage(mBindDeviceSuccessFragment);
                    Log.d("AddMeshDevicePresenter", "finishToHome: BindDeviceSuccessFragment");
                }
            }, 5 * 1000);
        }
    }

    public void openWifiChooser() {
        WorkWifiChooseActivity.a.a(context, WorkWifiChooseActivity.d.BLUE_SCAN, "", false, 811, 0, DeviceConfigType.MESH_GW);
    }

    @Override
    public void onEventMainThread(CodeEvent event) {
        L.e("AddMeshDevicePresenter", "DevConfigSwitchFragmentEventModel:" + event.getCode());
        switch (event.getCode()) {
            case 1001:
                L.d("AddMeshDevicePresenter", "SWITCH_TO_EZ_DEV_ADD_SUCCESS");
                onConfigDeviceAdded(event);
                break;
            case 1002:
                L.d("AddMeshDevicePresenter", "SWITCH_TO_EZ_DEV_FAILURE");
                onEzSwitchFailed();
                break;
            case 1003:
                finishToScan();
                break;
            case 1004: {
                launchActivatorConfig(ActivatorModelEnum.TY_EZ, event.getExtras());
            }
            break;
            case 2003:
                finishToHome();
                break;
            default:
                break;
        }
    }

    @Override
    public void onEventMainThread(MeshBindEvent MeshEvent) {
        if (MeshEvent.getType() == configMode.getType()) {
            view.onBindRequest(MeshEvent);
        }
    }

    /**
     * configBundle must be non-null; its ssid, password and token are copied under the config keys
     * together with the mesh name and found devices, and only TY_EZ leads to a page.
     */
    protected void launchActivatorConfig(ActivatorModelEnum ml, Bundle configBundle) {
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_CONFIG_DEV_SSID", configBundle.getString("extra_key_ssid"));
        bundle.putString("INTENT_CONFIG_DEV_PASSWORD", configBundle.getString("extra_key_pwd"));
        bundle.putString("INTENT_CONFIG_DEV_TOKEN", configBundle.getString("extra_key_token"));
        bundle.putString("INTENT_CONFIG_MESH_NAME", scanner.getMeshName(blueMeshBean));
        bundle.putParcelableArrayList("INTENT_CONFIG_FOUND_DEVICE", scanner.getFoundDevices());
        switch (ml) {
            case TY_EZ:
                showBindFragment(bundle);
                break;
            default:
                break;
        }
    }

    public void openConfigResultPage(String configId, String ssid, String pwd) {
        // The found devices are passed as one JSON string, so the receiving page gets a serialized
        // copy of the list.
        DeviceConfigAndResultActivity.a.a((Activity) context, configId, ssid, pwd, "", "", JSONObject.toJSONString(scanner.getFoundDevices()), null, 812, DeviceConfigType.MESH_GW);
    }


    private void showBindFragment(Bundle bundle) {
        showFragment(new MeshBindDeviceFragment(), bundle);
        // The scan page is hidden only after the bind fragment has been handed to the view.
        view.hideScanPage();
    }


    private void showFragment(BaseFragment fragment, Bundle bundle) {
        fragment.setArguments(bundle);
        view.showPage(fragment);
    }


    /**
     * The view is told the answer was given before the result is reported with the event's message
     * id and type.
     */
    public void onBindResult(MeshBindEvent bindEvent, boolean result) {
        view.onBindAnswered();
        AlarmEventNotifier.notifyResult(bindEvent.getMessageId(), bindEvent.getType(), result);
    }


    /**
     * Reads the added list from the event extras; the first device's bean is added to the scanner
     * only if the data cache knows it, and the view gets the list even when null or empty.
     */
    protected void onConfigDeviceAdded(CodeEvent event) {
        ArrayList<MeshUiBean> devices = event.getExtras().getParcelableArrayList("INTENT_CONFIG_ADD_DEVICE");
        if (null != devices && !devices.isEmpty()) {
            configDeviceId = devices.get(0).getDeviceId();
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(configDeviceId);
            if (deviceBean != null) {
                scanner.getAddedDevices().add(deviceBean);
            }
            L.d("AddMeshDevicePresenter", "mConfigWifiDeviceId:" + configDeviceId);
        }
        view.showDevices(devices);
    }

    /**
     * Same handling as onConfigDeviceAdded, but for a list passed in directly instead of through
     * event extras.
     */
    public void onDevicesAdded(ArrayList<MeshUiBean> devices) {
        if (null != devices && !devices.isEmpty()) {
            configDeviceId = devices.get(0).getDeviceId();
            DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(configDeviceId);
            if (deviceBean != null) {
                scanner.getAddedDevices().add(deviceBean);
            }
            L.d("AddMeshDevicePresenter", "mConfigWifiDeviceId:" + configDeviceId);
        }
        view.showDevices(devices);
    }

    private void onEzSwitchFailed() {
        showConfigFailed();
    }

    public void showConfigFailed() {
        showFailDialog(context.getString(R.string.ty_ez_status_failed_android));
    }

    public void restartScan() {
        // The list is cleared and the title reset even when no mesh bean is known and therefore no
        // scan starts.
        view.showDevices(new ArrayList<MeshUiBean>(), context.getString(R.string.ty_mesh_ble_add_device));
        if (blueMeshBean != null)
            scanner.startScan(blueMeshBean);
    }

    public String fetchMeshCode() {
        // Returns "" when the current home is missing or has no mesh; in the second case mesh
        // creation is requested from the scanner, otherwise the first mesh in the list is stored
        // and its code returned.
        ITuyaHome tuyaHome = TuyaHomeSdk.newHomeInstance(DeviceConfigManager3.getInstance().getCurrentHomeId());
        if (tuyaHome.getHomeBean() == null) {
            ToastUtils3.showToast(context, "home is not exist");
            return "";
        }
        List<BlueMeshBean> blueMeshBeans = tuyaHome.getHomeBean().getMeshList();
        if (blueMeshBeans == null || blueMeshBeans.isEmpty()) {
            scanner.createMesh(generateMeshName());
            return "";
        }
        blueMeshBean = blueMeshBeans.get(0);
        return blueMeshBean.getCode();
    }

    protected String generateMeshName() {
        // Appends whole seconds of the current time, so 12345678 ms gives "tymesh12345"; two calls
        // in the same second give the same name.
        return "tymesh" + System.currentTimeMillis() / 1000;
    }

    public int getFoundDeviceCount() {
        // Reports the scanner's processed count, not the size of the found list.
        return scanner.getProcessedCount();
    }

    public int getFailCount() {
        // Example: 5 found and 3 added give 2; if more were added than found the negative
        // difference is clamped to 0.
        int failedCount = scanner.getFoundDevices().size() - scanner.getAddedDevices().size();
        L.d("AddMeshDevicePresenter", "getFailCount:" + failedCount);
        if (failedCount <= 0) {
            failedCount = 0;
        }
        return failedCount;
    }


    public void showFailDialog(String statusText) {
        // Confirm returns to scanning and closes the dialog with true; the help button opens the
        // help page and returns false.
        FamilyDialogUtils.a(context, context.getString(R.string.ty_simple_confirm_title),
                statusText, context.getString(R.string.ty_ez_status_failed_know), context.getString(R.string.ty_ez_help), false, new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object data) {
                        finishToScan();

                        return true;
                    }

                    @Override
                    public boolean onCancel(Object data) {
                        openHelpPage();
                        return false;
                    }
                });
    }


    public void openHelpPage() {
        ProgressUtils.showFullPageLoading(context);
        // Looks up the help address by a fixed biz code and key; the full-page loading is
        // dismissed on both success and error.
        TuyaHomeSdk.getUserInstance().queryDomainByBizCodeAndKey("faq"
                , "mesh4", new IQurryDomainCallback() {
                    @Override
                    public void onSuccess(String result) {
                        ProgressUtils.dismissFullPageLoading();
                        WebNavigator.openWebPage(context, result, context.getString(R.string.ty_mesh_ble_user_help_title));
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        ProgressUtils.dismissFullPageLoading();
                        ToastUtils3.showMessage(context, errorMessage);
                    }
                });
    }

    public void showProgress(String string) {
        // The dialog is created once with a no-op cancel listener, the message is set only when
        // non-empty, and show is skipped if it is already showing.
        if (progressDialog == null) {
            progressDialog =
                    createProgressDialog(context, "", new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                        }
                    });
        }
        if (!TextUtils.isEmpty(string)) {
            ((TextView) progressDialog.findViewById(CommonR.id.progress_dialog_message)).setText(string);
        }

        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * The dialog cannot be cancelled by back or outside touch; a cancel listener is attached only
     * when one is given.
     */
    public static Dialog createProgressDialog(Context context, String message, final DialogInterface.OnCancelListener onCancelListener) {
        Dialog mProgressDialog = new Dialog(context, CommonR.style.TY_Progress_Dialog);
        mProgressDialog.setContentView(CommonR.layout.ty_progress_dialog_h);
        if (!TextUtils.isEmpty(message)) {
            ((TextView) mProgressDialog.findViewById(CommonR.id.progress_dialog_message)).setText(message);
        }
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        if (onCancelListener != null) {
            mProgressDialog.setOnCancelListener(onCancelListener);
        }
        return mProgressDialog;
    }

    public void dismissProgress() {
        // Hides, then dismisses inside a try whose exceptions are printed; the static field is
        // cleared in every case so the next showProgress builds a new dialog.
        if (progressDialog != null && progressDialog.getContext() != null) {
            progressDialog.hide();
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        progressDialog = null;
    }
}
