/*
 * Drives the camera settings screen. It builds a CameraSettingModel2 on the inherited mHandler,
 * passes the model's display items to the view's a method, and then reacts to the integer message
 * codes that come back through handleMessage. Most codes lead to one of three things: a camera
 * sub-page or helper route, a confirmation dialog, or a toast. Several codes only rebuild the list
 * from model.getDisplayItems(). User input arrives through onItemClicked, updateSetting and
 * onThirdSupportClick; the first and last of these run only if the SharePanelInterceptor lets them
 * continue. Share and cloud-URL lookups use lazily created business objects, and onDestroy tears
 * those down together with the model.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.base.bean.CloudUrlBean;
import com.tuya.smart.camera.base.intercept.IPanelActionIntercept;
import com.tuya.smart.camera.base.intercept.InterceptCallback;
import com.tuya.smart.camera.utils.RXClickUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.ipc.panelmore.activity.CameraDisplayAdjustActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraElectricActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraFunctionActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraIPCGateWayActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraMotionMonitorActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraNightModeActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraNightVisionModeActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraOnVifActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraPIRActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraSettingBellChimeActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraSirenAdjustActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraSoundCheckActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraStorageCardActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraVideoLayoutActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraVoiceVolumeAdjustActivity;
import com.tuya.smart.ipc.panelmore.activity.CameraWorkModeActivity;
import com.tuya.smart.ipc.panelmore.model.ICameraSettingModel;
import com.tuya.smart.ipc.panelmore.view.ICameraSettingView;
import com.tuya.smart.panel.base.activity.ConfigPositionActivity;
import com.tuya.smart.panel.base.interactor.bean.UpdateOffLineBean;
import com.tuya.smart.panel.base.presenter.PanelMorePresenter;
import com.tuya.smart.personalcenter.api.PersonalService;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.Locale;

public class CameraSettingPresenter2 extends PanelMorePresenter2 {
  private Context context;
  private ICameraSettingView view;
  private String devId;
  private ICameraSettingModel model;
  private String ipcUrl = "";
  /**
   * Reported to the calling activity as extra_has_formart_sdcard by setFormatResult.
   */
  private boolean hasFormatSdcard = false; //用户是否有格式化sd卡操作
  /**
   * Cleared by code 1205. Code 2070 shows its success toast only while this flag is set, and
   * clears it after showing the toast.
   */
  private boolean isFormatting;
  /**
   * Replaced by a new CameraApiBusiness on each web-page request, so onDestroy only destroys the
   * most recent instance.
   */
  CameraApiBusiness cloudUrlBusiness = null;
  /**
   * Gates onItemClicked and onThirdSupportClick: their actions run only from this interceptor's
   * onContinue callback.
   */
  private IPanelActionIntercept panelActionIntercept;
  /**
   * Created on the first share request and reused after that. onDestroy cancels its pending
   * requests before destroying it.
   */
  private BusinessRequest2 shareBusiness;

  /**
   * The model receives the inherited mHandler, which is the channel its results come back on as
   * the codes handled in handleMessage. The first display items go to the view only after setModel
   * has been called.
   */
  public CameraSettingPresenter2(Context context, ICameraSettingView view, String devId) {
    super(context);
    this.devId = devId;
    if (this.devId == null) {
      ActivityStack.finishCamera();
    }

    this.context = context;
    this.view = view;
    this.panelActionIntercept = new SharePanelInterceptor();
    this.model = new CameraSettingModel2(context, this.mHandler, devId);
    this.setModel(this.model);
    this.view.a(this.model.getDisplayItems());
  }

  public String getDevId() {
    return this.devId;
  }

  /**
   * Every message hides the loading indicator first, whatever its code. Every message, handled
   * here or not, is then passed on to super.handleMessage. Code 1202 and codes that are not listed
   * do nothing else locally.
   */
  @Override
  public boolean handleMessage(Message message) {
    this.view.hideLoading();
    switch (message.what) {
      case 1025:
        ApSwitchHelper.openFirmwareUpdate(this.context, this.devId, CameraThemeManager.getCurrentThemeId());
        break;
      // The toast content is the int taken from message.arg1.
      case 1000001:
        ToastUtils3.showToast(this.context, message.arg1);
        break;
      case 1030:
        this.handleStatusChange(message);
        break;
      case 1200:
        this.view.showResult(11102);
        break;
      case 1201:
        this.showResultError(message);
        break;
      case 1202:
        break;
      // Codes 1203, 2071, 1402 (via onSettingsUpdated), and 1405 and 1407 (via refreshSettings)
      // all end by passing a fresh model.getDisplayItems() to the view.
      case 1203:
        this.view.a(this.model.getDisplayItems());
        break;
      case 1205:
        this.isFormatting = false;
        break;
      case 1206:
        ApSwitchHelper.openDeviceInfo(this.context, this.getDevId(), this.getDeviceName());
        break;
      case 1207:
        this.openDeviceShare();
        break;
      case 1208:
        ApSwitchHelper.openCameraInfo(this.context, this.model.getDevId());
        break;
      // The personal-center service may be missing from ServiceManager; in that case nothing
      // opens.
      case 1209:
        PersonalService service = (PersonalService) ServiceManager.getInstance().getService(PersonalService.class.getName());
        if (service != null) {
          SchemeRouter.openScheme(context, service.getPageScheme(context.getString(CameraResources2.CameraStrings.menu_title_echo)));
        }
        break;
      case 1210:
        this.view.a(CameraFunctionActivity.createIntent(this.model.getDevId(), this.context));
        break;
      // Cases 1211 and 1410 pass the extra int 30001 together with the intent, and 1218 and 1220
      // pass 30002. The other activity intents go to the view without one.
      case 1211:
        this.view.a(CameraMotionMonitorActivity.createIntent(this.model.getDevId(), this.context), 30001);
        break;
      case 1212:
        ApSwitchHelper.j(this.context, this.model.getDevId(), CameraThemeManager.getCurrentThemeId());
        break;
      case 1213:
        this.view.a(CameraStorageCardActivity.createIntent(this.devId, this.context));
        break;
      // Opens the helpCenter route with this device's id and name plus fixed feedback keys and an
      // hdType of 2.
      case 1214:
        Bundle bundle = new Bundle();
        bundle.putString("hdId", this.model.getDevId());
        bundle.putString("title", this.model.getDeviceName());
        bundle.putString("extra_from", "choose_feedback");
        bundle.putInt("hdType", 2);
        bundle.putString("key", "categorieLast");
        bundle.putString("hdMsg", "");
        ApSwitchHelper.openRoute(this.context, bundle, "helpCenter");
        break;
      case 1215:
        ApSwitchHelper.e(this.context, this.devId, CameraThemeManager.getCurrentThemeId());
        break;
      case 1216:
        this.confirmRemoveDevice();
        break;
      case 1217:
        this.confirmRemoveShare();
        break;
      case 1218:
        this.view.a(CameraSoundCheckActivity.createIntent(this.devId, this.context), 30002);
        break;
      case 1219:
        this.view.a(CameraElectricActivity.createIntent(this.devId, this.context));
        break;
      case 1220:
        this.view.a(CameraPIRActivity.createIntent(this.devId, this.context), 30002);
        break;
      case 1223:
        this.openWebPage();
        break;
      case 1225:
        // Argument 0 makes a confirmed restart call model.restartDevice(); 1310 passes 1, which calls
        // model.restartStation().
        this.confirmRestartDevice(0);
        break;
      case 1226:
        this.view.a(CameraSettingBellChimeActivity.createIntent(this.devId, this.context));
        break;
      case 1228:
        this.openConfigPage();
        break;
      case 1229:
        ApSwitchHelper.openFaceRecognition(this.context, this.getDevId(), CameraThemeManager.getCurrentThemeId());
        break;
      case 1230:
        this.openNightMode();
        break;
      case 1231:
        this.view.a(CameraWorkModeActivity.createIntent(this.devId, this.context));
        break;
      case 1232:
        ApSwitchHelper.openDeviceScenes(this.context, this.model.getDevId());
        break;
      case 1233:
        ApSwitchHelper.openNetworkInfo(this.context, this.devId, CameraThemeManager.getCurrentThemeId());
        break;
      case 1234:
        this.openNightVisionMode();
        break;
      case 1235:
        this.view.a(CameraVoiceVolumeAdjustActivity.createIntent(this.model.getDevId(), this.context));
        break;
      case 1302:
        ApSwitchHelper.openStorageCard(this.context, this.devId);
        break;
      case 1310:
        this.confirmRestartDevice(1);
        break;
      // message.obj must be a non-null Boolean, because it is unboxed for setModelFlag, which
      // forwards it as the model's offline-warning flag.
      case 1401:
        this.setModelFlag((Boolean)message.obj);
        break;
      case 1402:
        this.onSettingsUpdated(message);
        break;
      case 1403:
        this.view.showToast(CameraResources2.CameraStrings.ty_network_error);
        break;
      case 1404:
        this.view.showToast(CameraResources2.CameraStrings.fail);
        break;
      case 1405:
      case 1407:
        this.refreshSettings();
        break;
      case 1408:
        this.view.a(CameraIPCGateWayActivity.createIntent(this.devId, this.context));
        break;
      case 1409:
        ApSwitchHelper.openCloudStorage(this.context, this.getDevId(), CameraThemeManager.getCurrentThemeId());
        break;
      case 1410:
        this.view.a(CameraOnVifActivity.createIntent(this.model.getDevId(), this.context), 30001);
        break;
      case 1413:
        ApSwitchHelper.m(this.context, this.devId);
        break;
      case 1414:
        ApSwitchHelper.n(this.context, this.devId);
        break;
      case 1111:
        this.view.a(CameraDisplayAdjustActivity.createIntent(devId, context));
        break;
      case 1112:
        this.view.a(CameraSirenAdjustActivity.createIntent(devId, context));
        break;
      case 1113:
        this.view.a(CameraVideoLayoutActivity.createIntent(devId, context));
        break;
      case 1114:
        ApSwitchHelper.i(context, devId);
        break;
      // The device name is refreshed on every 2070. The success toast appears once and then the
      // flag is cleared, so a later 2070 stays silent.
      case 2070:
        if (this.isFormatting) {
          ToastUtils3.showToast(this.context, CameraResources2.CameraStrings.success);
          this.isFormatting = false;
        }
        this.model.updateDeviceName();
        break;
      case 2071:
        this.view.a(this.model.getDisplayItems());
        break;
    }

    return super.handleMessage(message);
  }

  private void openNightVisionMode() {
    this.view.a(CameraNightVisionModeActivity.createIntent(this.devId, this.context));
  }

  /**
   * There are three outcomes. A nonzero arg1, or a null UpdateOffLineBean with arg1 zero, shows
   * the status-change failure toast. A bean whose isStatus() is true passes its warning text, with
   * a null title, to FamilyDialogUtils.b. A bean whose isStatus() is false does nothing.
   */
  private void handleStatusChange(Message message) {
    if (message.arg1 != 0) {
      ToastUtils3.showToast(this.context, CameraResources2.CameraStrings.ty_activator_status_change_failure);
    } else {
      UpdateOffLineBean offLineBean = (UpdateOffLineBean)message.obj;
      if (offLineBean != null) {
        if (offLineBean.isStatus()) {
          String warnText = offLineBean.getWarnText();
          FamilyDialogUtils.b(this.context, null, warnText);
        }
      } else {
        ToastUtils3.showToast(this.context, CameraResources2.CameraStrings.ty_activator_status_change_failure);
      }
    }

  }

  private void setModelFlag(boolean flag) {
    this.model.updateOfflineWarning(flag);
  }

  private void openNightMode() {
    this.view.a(CameraNightModeActivity.createIntent(this.devId, this.context));
  }

  private void openWebPage() {
    this.fetchCloudUrl();
  }

  /**
   * The room id falls back to -1 when the home data holds no room for this device. The context is
   * cast to Activity, so this path needs the presenter to have been built with an Activity
   * context, or a ClassCastException follows.
   */
  private void openConfigPage() {
    RoomBean roomBean = TuyaHomeSdk.getDataInstance().getDeviceRoomBean(this.devId);
    long roomId = roomBean == null?-1L:roomBean.getRoomId();
    Intent intent = new Intent(this.context, ConfigPositionActivity.class);
    intent.putExtra("intent_action_deviceid", this.model.getDevId());
    intent.putExtra("intent_action_roomid", roomId);
    ActivityNavigator.startActivityWithIntent((Activity)this.context,intent, 0, false);
  }

  /**
   * Both listener methods return true, and only onConfirm acts. The restartType captured here is
   * the value that onRestartResult receives later.
   */
  private void confirmRestartDevice(final int restartType) {
    FamilyDialogUtils.a(this.context, this.context.getString(CameraResources2.CameraStrings.ipc_restart_device_comfirm), "", this.context.getString(CameraResources2.CameraStrings.ty_confirm), this.context.getString(CameraResources2.CameraStrings.ty_cancel), true, new BooleanConfirmAndCancelListener() {
      @Override
      public boolean onConfirm(Object o) {
        CameraSettingPresenter2.this.onRestartResult(restartType);
        return true;
      }

      @Override
      public boolean onCancel(Object o) {
        return true;
      }
    });
  }

  /**
   * restartType 0 calls model.restartDevice() and any other value calls model.restartStation(); the view gets 11103 in both
   * cases.
   */
  private void onRestartResult(int restartType) {
    if (restartType == 0) {
      this.model.restartDevice();
    } else {
      this.model.restartStation();
    }

    this.view.showResult(11103);
  }

  /**
   * Public entry point that rebuilds the list. It is also used for message codes 1405 and 1407.
   */
  public void refreshSettings() {
    this.view.a(this.model.getDisplayItems());
  }

  /**
   * Only a confirm goes on to removeShare; a cancel simply returns true.
   */
  private void confirmRemoveShare() {
    FamilyDialogUtils.a(this.context, this.context.getString(CameraResources2.CameraStrings.device_confirm_removeshare), "", this.context.getString(CameraResources2.CameraStrings.ty_confirm), this.context.getString(CameraResources2.CameraStrings.ty_cancel), true, new BooleanConfirmAndCancelListener() {
      @Override
      public boolean onConfirm(Object o) {
        CameraSettingPresenter2.this.removeShare();
        return true;
      }

      @Override
      public boolean onCancel(Object o) {
        return true;
      }
    });
  }

  /**
   * The loading shown here stays up until the model posts any message, because handleMessage hides
   * loading for every code.
   */
  private void removeShare() {
    this.view.showLoading();
    this.model.removeShare();
  }

  /**
   * The code and the text are joined with no separator; for example, code "11001" and error
   * "timeout" produce the toast "11001timeout". A null Result falls back to the generic fail
   * string.
   */
  private void showResultError(Message message) {
    Result result = (Result)message.obj;
    if (result != null) {
      ToastUtils3.showToast(this.context, result.getErrorCode() + result.getError());
    } else {
      ToastUtils3.showToast(this.context, CameraResources2.CameraStrings.fail);
    }

  }

  /**
   * The message content is ignored; only the list is rebuilt.
   */
  private void onSettingsUpdated(Message message) {
    this.view.a(this.model.getDisplayItems());
  }

  /**
   * The interceptor receives the item id itself. If it never calls onContinue, the model never
   * sees the click.
   */
  public void onItemClicked(final String itemId) {
    this.panelActionIntercept.interceptClick(itemId, new InterceptCallback() {
      @Override
      public void onContinue() {
        CameraSettingPresenter2.this.model.onItemClick(itemId);
      }
    });
  }

  /**
   * Unlike clicks, switch changes go straight to the model without passing through the
   * interceptor.
   */
  public void updateSetting(String key, boolean status) {
    this.model.onItemSwitch(key, status);
  }

  /**
   * The interceptor is always asked with the fixed key "onThirdSupportClick", whatever the item
   * is, and itemId is then opened as a scheme.
   */
  public void onThirdSupportClick(final String itemId) {
    this.panelActionIntercept.interceptClick("onThirdSupportClick", new InterceptCallback() {
      @Override
      public void onContinue() {
        SchemeRouter.openScheme(CameraSettingPresenter2.this.context, itemId);
      }
    });
  }

  /**
   * With no network it only shows the network error. Otherwise it shows full-page loading, which
   * both callbacks dismiss. A failure toasts response.getErrorMsg(). On success, a share type
   * above 0 opens dev_share_edit with that type and the from-panel-more flag, while 0 or less
   * opens not_share_support_help.
   */
  protected void openDeviceShare() {
    if (NetworkHelper.isNetworkUnavailable()) {
      NetworkHelper.showNetworkError(this.context);
    } else {
      ProgressUtils.showFullPageLoading(this.context);
      if (this.shareBusiness == null) {
        this.shareBusiness = new BusinessRequest2();
      }

      this.shareBusiness.queryShareType(this.getDevId(), new Business.ResultListener<Integer>() {
        @Override
        public void onFailure(BusinessResponse response, Integer shareType, String apiName) {
          this.handleFailure(response, shareType, apiName);
        }

        @Override
        public void onSuccess(BusinessResponse response, Integer shareType, String apiName) {
          this.handleSuccess(response, shareType, apiName);
        }

        private void handleFailure(BusinessResponse response, Integer shareType, String apiName) {
          ProgressUtils.dismissFullPageLoading();
          ToastUtils3.showToast(CameraSettingPresenter2.this.context, response.getErrorMsg());
        }

        private void handleSuccess(BusinessResponse response, Integer shareType, String apiName) {
          ProgressUtils.dismissFullPageLoading();
          if (shareType > 0) {
            Bundle shareBundle = new Bundle();
            shareBundle.putString("intent_devid", CameraSettingPresenter2.this.getDevId());
            shareBundle.putString("intent_mode", "dev");
            shareBundle.putInt("device_share_type", shareType);
            shareBundle.putBoolean(PanelMorePresenter.EXTRA_FROM_PANEL_MORE, true);
            SchemeRouter.openRequest(SchemeRouter.buildRequest(CameraSettingPresenter2.this.context, "dev_share_edit").a(shareBundle));
          } else {
            SchemeRouter.openRequest(SchemeRouter.buildRequest(CameraSettingPresenter2.this.context, "not_share_support_help"));
          }

        }
      });
    }
  }

  /**
   * -1 is Activity.RESULT_OK. Android delivers the result only if this runs before the activity
   * finishes.
   */
  public void setFormatResult(Activity activity) {
    Intent intent = new Intent();
    intent.putExtra("extra_has_formart_sdcard", this.hasFormatSdcard);
    activity.setResult(-1, intent);
  }

  /**
   * Runs the lookup inside RXClickUtils.click. Each run creates a new CameraApiBusiness and
   * queries the cloud URL list. A failure, or a null list, shows the voice_nonetwork toast and
   * logs the failure. A list opens the ipc web page.
   */
  private void fetchCloudUrl() {
    RXClickUtils.click(new RXClickUtils.IViewClick() {
      @Override
      public void onClick() {
        CameraSettingPresenter2.this.cloudUrlBusiness = new CameraApiBusiness();
        CameraSettingPresenter2.this.cloudUrlBusiness.queryCloudUrls(new Business.ResultListener<ArrayList<CloudUrlBean>>() {
          @Override
          public void onFailure(BusinessResponse response, ArrayList<CloudUrlBean> urls, String apiName) {
            this.handleFailure(response, urls, apiName);
          }

          @Override
          public void onSuccess(BusinessResponse response, ArrayList<CloudUrlBean> urls, String apiName) {
            this.handleSuccess(response, urls, apiName);
          }

          private void handleFailure(BusinessResponse response, ArrayList<CloudUrlBean> urls, String apiName) {
            L.d("CameraSettingPresenter", "Url get failure");
            ToastUtils3.showToast(CameraSettingPresenter2.this.context, CameraSettingPresenter2.this.context.getString(CameraResources2.CameraStrings.voice_nonetwork));
          }

          private void handleSuccess(BusinessResponse response, ArrayList<CloudUrlBean> urls, String apiName) {
            if (urls == null) {
              ToastUtils3.showToast(CameraSettingPresenter2.this.context, CameraSettingPresenter2.this.context.getString(CameraResources2.CameraStrings.voice_nonetwork));
              L.d("CameraSettingPresenter", "jsonObject get failure");
            } else {
              // If several entries carry the key "ipc", the last one wins.
              for (CloudUrlBean bean : urls) {
                if ("ipc".equals(bean.getKey())) {
                  CameraSettingPresenter2.this.ipcUrl = "https://" + bean.getAppDomain();
                }
              }

              // instanceId and deviceId both carry the model's UUID. For example, UUID "u1", an
              // English default locale and family 7 give
              // "?instanceId=u1&deviceId=u1&lang=en&homeId=7".
              String query = "?instanceId=" + CameraSettingPresenter2.this.getDeviceUuid() + "&deviceId=" + CameraSettingPresenter2.this.getDeviceUuid() + "&lang=" + Locale.getDefault().getLanguage() + "&homeId=" + FamilyHelper.getFamilyId();
              ApSwitchHelper.openWebPage(CameraSettingPresenter2.this.ipcUrl + query);
            }

          }
        });
      }
    });
  }

  public String getDeviceUuid() {
    return this.model.getUUID();
  }

  public String getDeviceName() {
    return this.model.getDeviceName();
  }

  private void confirmRemoveDevice() {
    FamilyDialogUtils.a(this.context, this.context.getString(CameraResources2.CameraStrings.cancel_connect), this.context.getString(CameraResources2.CameraStrings.device_confirm_remove), this.context.getString(CameraResources2.CameraStrings.ty_confirm), this.context.getString(CameraResources2.CameraStrings.ty_cancel), true, new BooleanConfirmAndCancelListener() {
      @Override
      public boolean onConfirm(Object o) {
        CameraSettingPresenter2.this.removeDevice();
        return true;
      }

      @Override
      public boolean onCancel(Object o) {
        return true;
      }
    });
  }

  private void removeDevice() {
    this.model.removeDevice();
  }

  /**
   * Each resume refreshes the room name and rechecks for a firmware upgrade, but only once a model
   * exists.
   */
  @Override
  public void resume() {
    super.resume();
    if (this.model != null) {
      this.model.updateRoomName();
      this.model.checkFirmwareUpgrade();
    }

  }

  /**
   * Tears down the model first, then the cloud-URL business (whose field is also nulled), then the
   * share business after cancelling its requests, and calls super.onDestroy last.
   */
  @Override
  public void onDestroy() {
    if (this.model != null) {
      this.model.onDestroy();
    }

    if (this.cloudUrlBusiness != null) {
      this.cloudUrlBusiness.onDestroy();
      this.cloudUrlBusiness = null;
    }

    if (this.shareBusiness != null) {
      this.shareBusiness.cancelAll();
      this.shareBusiness.onDestroy();
    }

    super.onDestroy();
  }
}
