/*
 * Presenter for the personal info screen. It shows the menu from PersonalInfoModel and applies
 * edits to nickname, temperature unit, time zone and phone binding. It also runs the avatar flow:
 * camera or album, then crop, compress, save and upload. Model results come back through mHandler
 * to handleMessage, where message 20 is the common redraw signal that other steps send to
 * themselves. The activity must forward results to onActivityResult, which chains camera (request
 * 1) into crop (request 2) and crop into upload. A crop result that CheckPermissionUtils.a does
 * not clear is held in pendingIntent until resumePendingCrop runs.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.multimedia.crop.CropActivity;
import com.tuya.smart.personal.base.activity.ChooseTimeZoneActivity;
import com.tuya.smart.personal.base.model.IPersonalInfoView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TempUnitEnum;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人信息界面Presenter
 */
public class PersonalInfoPresenter extends BasePresenter {

    private final Activity activity;
    private IPersonalInfoView view;
    private PersonalInfoModel model;
    /**
     * Read in onMenuClick: any non-empty value other than "style0" selects the templated phone
     * binding page.
     */
    private String bindStyle;

    /**
     * Crop result data waiting for resumePendingCrop; cleared after replay and in onDestroy.
     */
    private Intent pendingIntent;

    public PersonalInfoPresenter(Activity activity, IPersonalInfoView view) {
        this.activity = activity;
        this.view = view;
        // The model gets mHandler, so its results are delivered to handleMessage here.
        model = new PersonalInfoModel(this.activity, mHandler);
    }

    public void refreshView() {
        view.updateMenuList(model.getMenuList());
    }

    /**
     * The loading shown here is dismissed by saveNickname when message 2 arrives, or by
     * handleMessage on message 1 or 10000.
     */
    public void changeNickname(String nickName) {
        ProgressUtils.showFullPageLoading(activity);
        model.setNickName(nickName);
    }

    /**
     * Runs on message 2. It writes the nickname into the SDK's cached user, calls
     * AlarmEventNotifier.notifyChanged, and sends message 20 so the menu redraws with the new
     * name.
     */
    private void saveNickname(String nickName) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        user.setNickName(nickName);
        TuyaHomeSdk.getUserInstance().saveUser(user);
        AlarmEventNotifier.notifyChanged();
        ProgressUtils.dismissFullPageLoading();
        mHandler.sendEmptyMessage(20);
    }

    public void onMenuClick(MenuBean menuBean) {
        User user = TuyaHomeSdk.getUserInstance().getUser();

        // "unit" opens a two-choice dialog. "timeZone" starts ChooseTimeZoneActivity for request
        // 4. "nick" hands the current nickname to the view. "bind_phone" opens a binding page. Any
        // other tag opens the entry's target only when the entry is clickable and has one.
        switch (menuBean.getTag()) {
            case "unit":
                String unitChecked = "℃";
                final String[] units = {"℃", "℉"};
                for (int i = 0; i < units.length; i++) {
                    if (TextUtils.equals(units[i], TempUnitUtils.getTempUnit())) {
                        unitChecked = units[i];
                        break;
                    }
                }
                FamilyDialogUtils.a(activity, units, new FamilyDialogUtils.SingleChooseListener() {
                    @Override
                    public void onChoose(final int positon) {
                        // Position 0 maps to Celsius and any other position to Fahrenheit, and
                        // units[positon] gives the matching symbol. The local unit changes only
                        // after the server call succeeds; on error only the error handler runs.
                        TempUnitEnum unitEnum = positon == 0 ? TempUnitEnum.Celsius : TempUnitEnum.Fahrenheit;
                        TuyaHomeSdk.getUserInstance().setTempUnit(unitEnum, new IResultCallback() {
                            @Override
                            public void onError(String code, String errorMsg) {
                                NetworkErrorHandler.handleNetworkError(activity, code, errorMsg);
                                Logger.logInfo("PersonalInfoPresenter","errorMsg is: "+errorMsg);
                            }

                            @Override
                            public void onSuccess() {
                                // On success the unit is stored locally and TempUnitChangedEvent
                                // is posted. A "DashboardAction" request then carries action
                                // "temperature_update" with the new symbol, and message 20 redraws
                                // this menu.
                                TempUnitUtils.setTempUnit(units[positon]);
                                TempUnitChangedEvent event = new TempUnitChangedEvent();
                                TuyaSdk.getEventBus().post(event);

                                Bundle bundle = new Bundle();
                                bundle.putString("action", "temperature_update");
                                bundle.putString("unit", units[positon]);
                                SchemeRequest request = SchemeRouter.buildRequestWithExtras(activity, "DashboardAction", bundle);
                                SchemeRouter.openRequest(request);

                                mHandler.sendEmptyMessage(20);
                            }
                        });
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });

                break;
            case "timeZone":
                Intent intent = new Intent(activity, ChooseTimeZoneActivity.class);
                activity.startActivityForResult(intent, 4);
                break;
            case "nick":
                view.updateNickName(model.getNickName());
                break;
            case "bind_phone":
                // The scheme is bind_cellphone when the user has no mobile number and
                // bind_cellphone_change when one exists. It is used only when bindStyle is empty
                // or "style0".
                String uri = TextUtils.isEmpty(user.getMobile()) ? "bind_cellphone" : "bind_cellphone_change";
                if (!TextUtils.isEmpty(bindStyle) && !"style0".equals(bindStyle)) {
                    // The templated page gets the mobile_binding title, an empty template JSON,
                    // mode "phone_bind", scrolling off and the login flag set.
                    Map<String, Object> templateData = new HashMap<>();
                    templateData.put("mode", "phone_bind");
                    Bundle bundle = new Bundle();
                    bundle.putString("_title_", activity.getString(AppResources10.StringResources.mobile_binding));
                    bundle.putString("_template_json_", "");
                    bundle.putSerializable("_template_data_", (Serializable) templateData);
                    bundle.putBoolean("_scroll_", false);
                    bundle.putBoolean("_needlogin_", true);
                    SchemeRequest request = new SchemeRequest(activity, "bind_cellphonestyle1");
                    request.putExtras(bundle);
                    SchemeRouter.openRequest(request);
                } else {
                    SchemeRouter.openScheme(activity, uri);
                }
                break;
            default:
                if (menuBean.getData().isClick() && menuBean.getData().getTarget() != null) {
                    SchemeRouter.openScheme(activity, PersonalRouter.buildSchemeUri(menuBean.getData().getTarget()));
                }
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The model is destroyed with the presenter and pendingIntent is dropped, so no stale crop
        // result can be replayed later.
        model.onDestroy();
        pendingIntent=null;
    }

    @Override
    public boolean handleMessage(Message msg) {
        Result result = null;
        // Messages 20 and 7 redraw the menu, and 6 sends 20 to do the same. Message 2 carries the
        // saved nickname. Messages 1 and 10000 dismiss the full-page loading before showing the
        // error, while 5 and 8 show the error without dismissing it.
        switch (msg.what) {
            case 20:
            case 7:
                refreshView();
                break;
            case 6:
                mHandler.sendEmptyMessage(20);
                break;
            case 2:
                String nickName = (String) ((Result) msg.obj).getObj();
                saveNickname(nickName);
                break;
            case 1:
            case 10000:
                result = (Result) msg.obj;
                ProgressUtils.dismissFullPageLoading();
                NetworkErrorHandler.handleNetworkError(activity, result.errorCode, result.error);
                break;
            case 5:
            case 8:
                result = (Result) msg.obj;
                NetworkErrorHandler.handleNetworkError(activity, result.errorCode, result.error);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Starts the crop screen with no source file only when CheckPermissionUtils.a returns true for
     * READ_EXTERNAL_STORAGE with request 6.
     */
    public void login() {
        if (CheckPermissionUtils.a(activity, Manifest.permission.READ_EXTERNAL_STORAGE, 6,
                activity.getString(AppResources10.StringResources.ty_set_photoalbum))) {
            cropImage(null);
        }
    }

    /**
     * to uri,include android 7.0
     */
    private static Uri toUri(Context context, File outputFile) {
        Uri outputUri = null;
        if (context.getExternalCacheDir() != null) {
            if (Build.VERSION.SDK_INT >= 24) {
                outputUri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", outputFile);
            } else {
                outputUri = Uri.fromFile(outputFile);
            }
        }
        return outputUri;
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Any earlier photo at this path is deleted and the avatar directory created, so the
        // camera writes a fresh file. The result returns as request 1, whose handler crops this
        // same path.
        File file = new File(getPhotoPath());
        if (file.exists()) {
            FileUtils2.deleteFile(file);
        }
        ensureDirectory();

        Uri fileUri = toUri(activity, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        activity.startActivityForResult(intent, 1);
    }

    /**
     * A null templateFile leaves the intent without data; otherwise the file's URI is the crop
     * source. The crop asks for the bitmap in the result extras at 50 by 50 and returns as request
     * 2.
     */
    private void cropImage(File templateFile) {
        Intent intent = new Intent("com.tuyasmart.action.CROP");
        if (templateFile != null) {
            Uri uri = Uri.fromFile(templateFile);
            intent.setData(uri);
        }

        intent.putExtra("return-data", true);
        intent.putExtra("outputX", 50);
        intent.putExtra("outputY", 50);
        intent.setClass(activity, CropActivity.class);
        activity.startActivityForResult(intent, 2);
    }
    private String getAvatarDirectory() {
        return CacheUtils.getDeletableCacheDirectory() + CachePaths.HEAD_PIC_DIR + File.separator;
    }

    /**
     * Example: for uid "u1" the photo path is the avatar directory plus "u1", and getTempCropPath
     * gives the same directory plus "tempu1", so each user has one photo file and one upload file.
     */
    private String getPhotoPath() {
        return getAvatarDirectory() + TuyaHomeSdk.getUserInstance().getUser().getUid();
    }

    private String getTempCropPath() {
        return getAvatarDirectory() + "temp" + TuyaHomeSdk.getUserInstance().getUser().getUid();
    }

    private void ensureDirectory() {
        File file = new File(getAvatarDirectory());
        if (!file.exists()) {
            file.mkdirs();
        }
    }


    /**
     * Any result other than RESULT_OK is dropped before the request code is checked.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CheckPermissionUtils checkPermissionUtils = new CheckPermissionUtils(activity);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                //拍照
                cropImage(new File(getPhotoPath()));
                break;
            case 2:
                //从相册获取
                if (checkPermissionUtils.a(Manifest.permission.READ_EXTERNAL_STORAGE, 3)) {
                    handleCropResult(data);
                } else {
                    pendingIntent = data;
                }
                break;
            case 4:
                // Request 4 comes back from ChooseTimeZoneActivity and makes the model reload user
                // info.
                model.refreshUserInfo();
                break;
            case 3:
                if (!checkPermissionUtils.a(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    handleCropResult(data);
                }
                break;
            default:
                // Unknown request codes that return RESULT_OK show the network error toast.
                ToastUtils3.showToast(activity, AppResources10.StringResources.ty_network_error);
                break;
        }
    }

    /**
     * Replays at most once, because the intent is cleared right after handleCropResult.
     */
    public void resumePendingCrop(){
        if (pendingIntent!=null){
            handleCropResult(pendingIntent);
            pendingIntent=null;
        }
    }


    public void handleCropResult(Intent data) {
        Bitmap bitmap = null;
        // A null intent or missing extras throws here; the catch leaves bitmap null, which leads
        // to the failure toast below.
        try {
            bitmap = (Bitmap) data.getExtras().get("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            // The bitmap is passed through compressToMaxKb with 200 and written to the temp crop
            // path. Only a successful save is uploaded; a failed save shows the failure toast
            // without any loading dialog.
            if (FileUtils2.saveBitmap(BitmapCompressor.compressToMaxKb(bitmap, 200), getTempCropPath())) {
                ProgressUtils.showFullPageLoading(activity);
                TuyaHomeSdk.getUserInstance().uploadUserAvatar(new File(getTempCropPath()), new IBooleanCallback() {
                    @Override
                    public void onSuccess() {

                        // Both upload callbacks do their UI work through runOnUiThread, so the
                        // dialog, toasts and handler message run on the UI thread whatever thread
                        // the SDK calls back on.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AlarmEventNotifier.notifyChanged();
                                mHandler.sendEmptyMessage(20);
                                ProgressUtils.dismissFullPageLoading();
                            }
                        });

                    }

                    @Override
                    public void onError(String code, String error) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils3.showErrorToast(activity, AppResources10.StringResources.image_load_failure);
                                ProgressUtils.dismissFullPageLoading();
                            }
                        });
                    }
                });
            } else {
                ToastUtils3.showErrorToast(activity, AppResources10.StringResources.image_load_failure);
            }
        } else {
            ToastUtils3.showErrorToast(activity, AppResources10.StringResources.image_load_failure);
        }
    }

    /**
     * takePhoto goes through the camera and then the crop; pickImage below goes straight to the
     * crop with no source file.
     */
    public void takePhoto(){
        openCamera();
    }

    public void pickImage(){
        cropImage(null);
    }

}
