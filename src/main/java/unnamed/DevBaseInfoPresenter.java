/*
 * Runs a settings screen for one device or one group. It reads the target from the launching
 * intent, loads its room name and, for a device, whether its icon is still the default. It then
 * answers view actions with dialogs and activities that change the icon, the name or the room. An
 * icon change is a chain of activity results: the camera (1) or the album leads to the crop screen
 * (2), whose bitmap is compressed, written to a temp file and uploaded. The icon chooser (7)
 * instead returns a URL, which is downloaded and uploaded the same way. Renames and room moves end
 * in onInfoChanged, either directly or through handler message 1012.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.facebook.common.executors.UiThreadImmediateExecutorService;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.multimedia.crop.CropActivity;
import com.tuya.smart.panel.base.activity.ConfigPositionActivity;
import com.tuya.smart.panel.base.activity.IconChooseActivity;
import com.tuya.smart.panel.base.bean.ProductImageBean;
import com.tuya.smart.panel.base.interactor.ModifyDevInfoInteractor;
import com.tuya.smart.panel.base.interactor.repository.ModifyGroupInfoInteractor;
import com.tuya.smart.panel.base.presenter.PanelMorePresenter;
import com.tuya.smart.panel.base.view.IDevBaseInfoView;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.global.model.ISuccessCallback;
import com.tuyasmart.stencil.utils.CheckPermissionUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The context must be an Activity, because dialogs, intents, activity results and permission
 * checks all cast it.
 */
public class DevBaseInfoPresenter extends BasePresenter {
    protected Context context;

    /**
     * Built with mHandler, so its replies reach handleMessage. It also supplies the admin flag and
     * the menu lists.
     */
    private DeviceGroupMenuModel iconHelper;

    private String imageDirName = "img";
    /**
     * While true, the "reset default icon" entry stays hidden. The server query sets it, a device
     * upload clears it, and a reset or a failed query sets it again.
     */
    private boolean defaultIcon = true;

    private IDevBaseInfoView view;
    /**
     * A snapshot taken once in the constructor. Every editing action checks it, unlike isEditable,
     * which asks iconHelper each time.
     */
    protected boolean canEdit;

    public boolean isEditable() {
        return iconHelper.isAdmin();
    }

    /**
     * Stays -1 until refreshRoom runs, because the constructor fills only roomName.
     */
    protected long roomId = -1;
    private String roomName = "";
    protected String devId;
    protected String deviceName;
    protected long groupId;
    protected ITuyaDevice device;
    private boolean isGroup;

    /**
     * Filled from handler message 2 and cleared by message 1. showIconChooser passes it to the
     * chooser.
     */
    private ArrayList<ProductImageBean> productImages;
    /**
     * Adds the "select icon" entry to the device dialog and shifts the later item indexes by one.
     */
    private boolean hasProductImages = false;
    private ModifyDevInfoInteractor devInteractor;
    private ModifyGroupInfoInteractor groupInteractor;
    private PanelMorePresenter.DevInfoChangeListener infoChangeListener;
    /**
     * Kept so that a grant for permission request 4 can restart the crop with the same file.
     */
    private File pendingCropFile;
    /**
     * Kept so that a grant for permission request 3 can process the crop result that was waiting
     * on the read permission.
     */
    private Intent pendingImageData;

    /**
     * iconHelper must exist before isEditable is called. Only one interactor is created, chosen by
     * isGroup, so the device-only methods that use devInteractor need isGroup to be false.
     */
    public DevBaseInfoPresenter(Context context, Intent intent, IDevBaseInfoView view) {
        this.context = context;
        this.view = view;
        this.isGroup = intent.getBooleanExtra(PanelMorePresenter.EXTRA_IS_GROUP, false);
        iconHelper = new DeviceGroupMenuModel(context, mHandler);
        this.groupId = intent.getLongExtra(PanelMorePresenter.EXTRA_GROUP_ID, -1L);
        deviceName = intent.getStringExtra("extra_panel_name");

        canEdit = isEditable();
        devId = intent.getStringExtra("intent_devid");
        if (isGroup) {
            GroupApiService apiService = new GroupApiService(context);
            groupInteractor = new ModifyGroupInfoInteractorImpl(apiService);
        } else {
            DevApiService apiService = new DevApiService(context);
            devInteractor = new ModifyDevInfoInteractorImpl(apiService);
            // Runs after devId and devInteractor are set, because it needs both.
            loadDefaultIconFlag();
        }

        // Both branches read the room name through getRoomBean, which itself picks group or device
        // lookup.
        if (isGroup) {
            RoomBean bean = getRoomBean();
            if (bean != null) {
                roomName = bean.getName();
            }
        } else {
            RoomBean bean = getRoomBean();
            if (bean != null) {
                roomName = bean.getName();
            }
        }
    }

    /**
     * Asynchronous: defaultIcon keeps its earlier value until a callback arrives.
     */
    public void loadDefaultIconFlag() {
        devInteractor.queryDefaultIcon(devId, new ITuyaDataCallback() {
            @Override
            public void onSuccess(Object result) {
                onDefaultIconLoaded((Boolean) result);
            }

            void onDefaultIconLoaded(Boolean value) {
                L.d("DEVBASEINFOPRESENTER", "default icon:" + value);
                defaultIcon = value;
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                L.d("DEVBASEINFOPRESENTER", "error:" + errorMessage);
                NetworkErrorHandler.handleNetworkError(context, errorCode, errorMessage);
                // On failure the icon counts as default, so the reset option stays hidden.
                defaultIcon = true;
            }
        });
    }

    public DeviceGroupMenuModel getIconHelper() {
        return iconHelper;
    }

    /**
     * The device branch reads the id from the hosting activity's intent, not the field. An empty
     * id leaves the menu unchanged.
     */
    public void loadMenuItems() {
        if (isGroup) {
            List<MenuBean> group = getIconHelper().getGroupMenus(groupId);
            view.updateMenuList(group);
        } else {
            String devId = ((Activity) context).getIntent().getStringExtra("intent_devid");
            if (!TextUtils.isEmpty(devId)) {
                ArrayList<MenuBean> list = getIconHelper().getDeviceMenus(devId);
                view.updateMenuList(list);
            }
        }
    }

    /**
     * The device instance is created on the UI thread. Off that thread, the device field stays
     * null until the posted runnable runs, and the non-mesh rename path needs that field.
     */
    public void initDeviceInstance() {
        if (!isGroup) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    device = TuyaHomeSdk.newDeviceInstance(getDevId());
                }
            });

        }
    }

    public String getDevId() {
        return devId;
    }

    public void setInfoChangeListener(PanelMorePresenter.DevInfoChangeListener infoChangeListener) {
        this.infoChangeListener = infoChangeListener;
    }

    /**
     * Used for groups: item 0 asks for camera permission and any other item opens the album. There
     * is no icon chooser and no reset.
     */
    private void showImageSourceDialog() {
        if (canEdit) {
            TrackManager.getInstance().track(8, null);
            FamilyDialogUtils.a(context, new String[]{context.getString(AppResources2.stringRes.my_profile_choose_pic_from_camera), context.getString(AppResources2.stringRes.my_profile_choose_pic_from_local)}, new FamilyDialogUtils.SingleChooseListener() {
                @Override
                public void onChoose(int whichItem) {
                    if (whichItem == 0) {
                        checkCameraPermission();
                    } else {
                        pickFromAlbum();
                    }
                }

                @Override
                public void onCancelClick() {
                }
            });
        }
    }

    /**
     * When the device is in the cache, no dialog opens here. It opens once handleMessage gets
     * message 1 or 2. Without a cached device, the dialog opens at once, using whatever
     * hasProductImages already holds.
     */
    private void showDevImageOptions() {
        if (!canEdit) return;
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(getDevId());
        if (deviceBean != null) {
            String productId = deviceBean.getProductId();
            iconHelper.loadDeviceImages(productId);
        } else {
            showDevImageDialog();
        }
    }

    /**
     * Builds the items in a fixed order: camera, optional select-icon, album, optional reset.
     * onChoose maps clicks by that order.
     */
    private void showDevImageDialog() {
        if (canEdit) {
            TrackManager.getInstance().track(8, null);
            List<String> options = new ArrayList<>();
            options.add(context.getString(AppResources2.stringRes.my_profile_choose_pic_from_camera));
            if (hasProductImages) {
                options.add(context.getString(AppResources2.stringRes.ty_device_select_icon));
            }
            options.add(context.getString(AppResources2.stringRes.my_profile_choose_pic_from_local));
            if (!defaultIcon) {
                options.add(context.getString(AppResources2.stringRes.panel_reset_default_icon));
            }

            FamilyDialogUtils.a(context, options.toArray(new String[options.size()]), new FamilyDialogUtils.SingleChooseListener() {
                @Override
                public void onChoose(int whichItem) {

                    // the icon option only shows when product images exist
                    int index = hasProductImages ? 1 : 0;

                    // With product images the items are camera 0, icon 1, album 2, reset 3: index
                    // is 1, 1 opens the chooser and ++index makes 2 the album. Without them the
                    // items are camera 0, album 1, reset 2: index 0 was already taken by the first
                    // test, so ++index makes 1 the album and 2 falls to reset.
                    if (whichItem == 0) {
                        checkCameraPermission();
                    } else if (whichItem == index + 0) {
                        showIconChooser();
                    } else if (whichItem == ++index) {
                        pickFromAlbum();
                    } else {
                        resetDefaultIcon();
                    }
                }

                @Override
                public void onCancelClick() {
                }
            });
        }

    }

    /**
     * The server returns the default icon URL. The loading overlay covers the call and is
     * dismissed on both outcomes. Setting defaultIcon hides the reset entry again.
     */
    public void resetDefaultIcon() {
        ProgressUtils.showFullPageLoading(context);
        devInteractor.queryNewIcon(devId, new ITuyaDataCallback() {
            @Override
            public void onSuccess(Object result) {
                onIconReset((String) result);
            }

            void onIconReset(String iconUrl) {
                ProgressUtils.dismissFullPageLoading();
                view.updateIcon(getDevId(), iconUrl);
                defaultIcon = true;
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ProgressUtils.dismissFullPageLoading();
                L.d("DEVBASEINFOPRESENTER", "error:" + errorMessage);
                NetworkErrorHandler.handleNetworkError(context, errorCode, errorMessage);
            }
        });
    }

    protected void showRenameDevDialog() {
        // The field is prefilled with the current name. An empty entry posts message 1011 for a
        // toast and returns false. A name of only spaces passes here, unlike the trimmed check in
        // the group dialog.
        FamilyDialogUtils.showInputDialog((Activity) context, context.getString(AppResources2.stringRes.rename), "", "", deviceName, context.getString(AppResources2.stringRes.save), context.getString(AppResources2.stringRes.cancel), new FamilyDialogUtils.SaveListener() {
            @Override
            public void a() {

            }

            @Override
            public boolean a(String text) {
                if (text == null || text.length() == 0) {
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(1011, AppResources2.stringRes.device_name_is_null));
                    return false;
                }
                TrackManager.getInstance().track(6, null);
                renameDevice(text);
                return true;
            }
        });
    }

    /**
     * Sub-devices on a SIG mesh are renamed through a mesh instance, and all other devices through
     * the device field. A failure only reports the error, and the name stays unchanged.
     */
    protected void renameDevice(final String name) {
        IResultCallback callback = new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                NetworkErrorHandler.handleNetworkError(context, code, context.getString(AppResources2.stringRes.fail) + " " + error);
            }

            @Override
            public void onSuccess() {
                ToastUtils3.showToast(context, context.getString(AppResources2.stringRes.success));

                deviceName = name;

                DeviceServiceHelper.renameDeviceByDevId(getDevId(), name);
                Result result = new Result(name);
                // Message 1012 reaches handleMessage, which stores the name again and calls
                // onInfoChanged to push it to the listener and the view.
                mHandler.sendMessage(MessageFactory.createMessageWithObj(1012, result));
            }
        };

        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(getDevId());

        // A virtual mesh device, or a device missing from the cache, takes the plain device path.
        if (deviceBean != null && deviceBean.isSigMesh() && !deviceBean.isVirtual()) {
            TuyaHomeSdk.newSigMeshDeviceInstance(deviceBean.getMeshId()).renameMeshSubDev(deviceBean.getDevId(), name, callback);
        } else {
            device.renameDevice(name, callback);
        }
    }


    /**
     * The three image action ids share one flow, split by isGroup. The image dialogs check canEdit
     * themselves, and the other branches check it here, so a non-editor gets no response.
     */
    public void onActionClick(int action_id) {
        if (action_id == AppResources2.actionIds.action_show_group_img
                || action_id == AppResources2.actionIds.sd_panel_base_info_dev_img// 设置
                // 头像
                || action_id == AppResources2.actionIds.action_show_dev_img) {

            if (isGroup) {
                showImageSourceDialog();
            } else {
                showDevImageOptions();
            }

        } else if (action_id == AppResources2.actionIds.action_group_rename) {
            if (canEdit) {
                showRenameGroupDialog(null);
            }

        } else if (action_id == AppResources2.actionIds.action_rename) {
            if (canEdit) {
                showRenameDevDialog();
            }

        } else if (action_id == AppResources2.actionIds.action_group_position) {// 选择群组房间
            if (canEdit) {
                startGroupPositionActivity();
            }
        } else if (action_id == AppResources2.actionIds.action_dev_position) {// 选择房间
            if (canEdit) {
                TrackManager.getInstance().track(5, null);
                startDevPositionActivity();
            }
        }
    }

    /**
     * Passes roomId, which is -1 until refreshRoom has run. A RESULT_OK with request 1005 leads to
     * onInfoChanged.
     */
    protected void startDevPositionActivity() {
        Intent intent = new Intent(context, ConfigPositionActivity.class);
        intent.putExtra("intent_action_deviceid", getDevId());
        intent.putExtra("intent_action_roomid", roomId);
        ((Activity) context).startActivityForResult(intent, 1005);
    }

    /**
     * Same as the device variant but keyed by group id. It comes back as request 1006.
     */
    protected void startGroupPositionActivity() {
        Intent intent = new Intent(context, ConfigPositionActivity.class);
        intent.putExtra("intent_action_groupid", groupId);
        intent.putExtra("intent_action_roomid", roomId);
        ((Activity) context).startActivityForResult(intent, 1006);
    }

    //群组
    protected void showRenameGroupDialog(final ISuccessCallback callback) {
        // Prefilled with deviceName, which holds the group name read from the intent extra.
        FamilyDialogUtils.showInputDialog((Activity) context, context.getString(AppResources2.stringRes.rename), "", "", deviceName, context.getString(AppResources2.stringRes.save), context.getString(AppResources2.stringRes.cancel), new FamilyDialogUtils.SaveListener() {
            @Override
            public void a() {

            }

            @Override
            public boolean a(String text) {
                // The name is trimmed before the check, so an entry of only spaces is rejected
                // with toast message 1011.
                if (text.trim().isEmpty()) {
                    //group name can't be null
                    mHandler.sendMessage(MessageFactory.createMessageWithArg(1011, CommonResources2.stringRes.device_name_is_null));
                    return false;
                }
                renameGroup4(text, callback);

                return true;
            }
        });
    }

    /**
     * The callback is optional. On success the group name is cached through the helper, and
     * message 1012 updates deviceName and the screen.
     */
    protected void renameGroup4(final String name, final ISuccessCallback callback) {
        TuyaHomeSdk.newGroupInstance(groupId).renameGroup(name, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                NetworkErrorHandler.handleNetworkError(context, errorCode, context.getString(AppResources2.stringRes.fail) + " " + errorMessage);
            }

            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.a(name);
                }
                AlarmEventNotifier.notifyChanged();
                DeviceServiceHelper.renameDevice(groupId, name);
                ToastUtils3.showToast(context, context.getString(AppResources2.stringRes.success));
                Result result = new Result();
                result.obj = name;
                mHandler.sendMessage(MessageFactory.createMessageWithObj(1012, result));
            }
        });
    }

    /**
     * A null file means the album path: the crop intent then has no data URI. Without write
     * permission, request 4 is raised and onRequestPermissionsResult retries with pendingCropFile.
     */
    private void startCrop(File file) {
        pendingCropFile = file;
        CheckPermissionUtils checkPermissionUtils = new CheckPermissionUtils((Activity) context);
        if (checkPermissionUtils.a("android.permission.WRITE_EXTERNAL_STORAGE", 4)) {
            Intent intent = new Intent("com.tuyasmart.action.CROP");
            if (file != null) {
                intent.setData(Uri.fromFile(file));
            }
            intent.putExtra("return-data", true);
            // Asks the crop screen for a 200 by 200 bitmap returned in the result extras.
            int size = 200;
            intent.putExtra("outputX", size);
            intent.putExtra("outputY", size);
            intent.setClass(context, CropActivity.class);
            ((Activity) context).startActivityForResult(intent, 2);
        }
    }

    /**
     * The camera writes to a file named "img" inside the head-picture cache directory.
     */
    private String getCameraImagePath() {
        return getImageDir() + imageDirName;
    }

    /**
     * From API 24 (N) on, the deletable cache directory is used, and below that the external cache
     * directory.
     */
    private String getImageDir() {
        String imageFileDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageFileDir = CacheUtils.getDeletableCacheDirectory() + CachePaths.HEAD_PIC_DIR + File.separator;
        } else {
            imageFileDir = CacheUtils.getExternalCacheDirectory(context, "") + CachePaths.HEAD_PIC_DIR + File.separator;
        }
        return imageFileDir;
    }

    private String getBaseDir() {
        return CacheUtils.getDeletableCacheDirectory() + CachePaths.HEAD_PIC_DIR + File.separator;
    }

    /**
     * Both device and group uploads use this one path, so each upload overwrites the last temp
     * file.
     */
    private String getTempImagePath() {
        return getBaseDir() + "temp" + getDevId();
    }

    /**
     * Reads the cropped bitmap from the "data" extra. A missing extra throws, is caught and leaves
     * the bitmap null, which ends in a failure toast. The upload targets groupInteractor, so it
     * needs isGroup to be true.
     */
    public void handleGroupImageIntent(final Intent data) {

        Bitmap bitmap = null;
        try {
            bitmap = (Bitmap) data.getExtras().get("data");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap != null) {
            byte[] bytes = BitmapCompressor.compressToMaxKb(bitmap, 200);
            boolean saved = FileUtils2.saveBytes(bytes, getTempImagePath());
            if (saved) {
                ProgressUtils.showFullPageLoading(context);
                groupInteractor.uploadGroupImg(groupId, new File(getTempImagePath()), new ModifyGroupInfoInteractor.ModifyGroupImgCallback() {
                    @Override
                    public void onSuccess(String iconUrl) {
                        ProgressUtils.dismissFullPageLoading();
                        view.updateIcon(getDevId(), iconUrl);
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils3.showToast(context, AppResources2.stringRes.image_load_failure);
                        ProgressUtils.dismissFullPageLoading();
                    }
                });
            } else {
                ToastUtils3.showToast(context, AppResources2.stringRes.image_load_failure);
            }

        } else {
            ToastUtils3.showToast(context, AppResources2.stringRes.image_load_failure);
        }
    }

    public void handleDevImageIntent(final Intent data) {
        Bitmap bitmap = null;
        try {
            bitmap = (Bitmap) data.getExtras().get("data");
        } catch (Exception e) {
            e.printStackTrace();
        }
        uploadDevImage(bitmap);
    }

    /**
     * Encodes once at quality 100, then re-encodes while the size in whole kilobytes exceeds
     * maxKb, stepping quality down by 10. Integer division means that with maxKb 200, up to 205823
     * bytes (201 × 1024 − 1) already passes. The loop also stops once quality is no longer above
     * 0.
     */
    private byte[] compressBitmap(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
        while (baos.toByteArray().length / 1024 > maxKb && quality > 0) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
            quality = quality - 10;
        }
        return baos.toByteArray();
    }

    /**
     * A null bitmap, or a temp file that fails to save, ends in a failure toast with no upload.
     * After a successful upload the icon is custom, so the reset entry appears next time.
     */
    public void uploadDevImage(Bitmap bitmap) {
        if (bitmap != null) {
            byte[] bytes = compressBitmap(bitmap, 200);
            boolean saved = FileUtils2.saveBytes(bytes, getTempImagePath());
            if (saved) {
                ProgressUtils.showFullPageLoading(context);
                devInteractor.uploadDeviceImg(getDevId(), deviceName, new File(getTempImagePath()), new ModifyDevInfoInteractor.ModifyDeviceImgCallback() {
                    @Override
                    public void onSuccess(String iconUrl) {
                        ProgressUtils.dismissFullPageLoading();
                        view.updateIcon(getDevId(), iconUrl);
                        defaultIcon = false;
                    }

                    @Override
                    public void onFailure() {
                        ToastUtils3.showToast(context, AppResources2.stringRes.image_load_failure);
                        ProgressUtils.dismissFullPageLoading();
                    }
                });
            } else {
                ToastUtils3.showToast(context, AppResources2.stringRes.image_load_failure);
            }
        } else {
            ToastUtils3.showToast(context, AppResources2.stringRes.image_load_failure);
        }
    }

    /**
     * The group lookup runs only when a group id was supplied. Otherwise the device room is looked
     * up by devId.
     */
    private RoomBean getRoomBean() {
        return isGroup && groupId != -1 ? TuyaHomeSdk.getDataInstance().getGroupRoomBean(groupId) : TuyaHomeSdk.getDataInstance().getDeviceRoomBean(devId);
    }

    /**
     * With no room found, the name becomes "" and the id -1, so the position screens get -1.
     */
    private void refreshRoom() {
        RoomBean bean = getRoomBean();
        if (bean != null) {
            roomName = bean.getName();
            roomId = bean.getRoomId();
        } else {
            roomName = "";
            roomId = -1;
        }
    }



    /**
     * The single refresh point after a rename or a room move: it re-reads the room, then reports
     * name and room. The listener and the view may each be null.
     */
    public void onInfoChanged() {
        refreshRoom();
        if (infoChangeListener != null) {
            infoChangeListener.onNameChanged(deviceName);
        }
        if (view != null) {
            view.updateRoomName(roomName);
        }
    }

    /**
     * Result code 8 from the icon chooser (7) is checked before the RESULT_OK cases. Any other
     * result code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 7 && resultCode == 8) {
            String url = data.getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                loadNetworkImage(url);
            }
        } else {
            CheckPermissionUtils checkPermissionUtils = new CheckPermissionUtils((Activity) context);
            if (resultCode == Activity.RESULT_OK) {
                switch (requestCode) {
                    case 1:
                        // Resolves the camera file through ImagePathResolver before it is cropped.
                        File file = new File(getCameraImagePath());
                        Uri fromFile = Uri.fromFile(file);
                        String resolve = ImagePathResolver.resolve(getCameraImagePath(), fromFile, context);
                        startCrop(new File(resolve));
                        break;
                    case 2:
                        // The crop data is saved first, so that when read permission is requested
                        // (3) the grant can replay it.
                        pendingImageData = data;
                        boolean isSDCardReadPermissionGranted = checkPermissionUtils.a("android.permission.READ_EXTERNAL_STORAGE", 3);
                        if (isSDCardReadPermissionGranted) {
                            if (isGroup) {
                                handleGroupImageIntent(data);
                            } else {
                                handleDevImageIntent(data);
                            }
                        }
                        break;
                    case 1005:
                    case 1006:
                        onInfoChanged();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Downloads the chosen product image and uploads it as a device image. A failed fetch only
     * dismisses the overlay.
     */
    private void loadNetworkImage(String url) {
        ImageRequest imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(url))
                .setProgressiveRenderingEnabled(true)
                .build();
        // UiThreadImmediateExecutorService delivers results on the UI thread. The loading
        // indicator is shown before the fetch starts.
        ProgressUtils.showFullPageLoading(context);
        Fresco.getImagePipeline().fetchDecodedImage(imageRequest, context).subscribe(new BaseBitmapDataSubscriber() {

            @Override
            public void onNewResultImpl(Bitmap bitmap) {
                ProgressUtils.dismissFullPageLoading();
                uploadDevImage(bitmap);
            }

            @Override
            public void onFailureImpl(DataSource dataSource) {
                ProgressUtils.dismissFullPageLoading();
            }
        }, UiThreadImmediateExecutorService.getInstance());
    }

    /**
     * Releases the device instance and the icon helper. Either may be null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (device != null) {
            device.onDestroy();
        }
        if (iconHelper != null) {
            iconHelper.onDestroy();
        }
    }

    /**
     * Both checks use request code 5. The result handler calls this method again, so the camera
     * opens only once both permissions are granted.
     */
    public void checkCameraPermission() {
        boolean isTakePhotoPermissionGranted = CheckPermissionUtils.a((Activity) context, "android.permission.CAMERA", 5, context.getString(AppResources2.stringRes.ty_set_photo));
        if (isTakePhotoPermissionGranted) {
            boolean isSDCardReadPermissionGranted = CheckPermissionUtils.a((Activity) context, "android.permission.READ_EXTERNAL_STORAGE", 5, context.getString(AppResources2.stringRes.ty_set_read_external_permission));
            if (isSDCardReadPermissionGranted) {
                launchCamera();
            }
        }
    }

    /**
     * Sends the product image list loaded for the dialog. The chosen URL returns with result code
     * 8.
     */
    public void showIconChooser() {
        Intent intent = new Intent(context, IconChooseActivity.class);
        intent.putExtra("device_id_intent", getDevId());
        intent.putExtra("data_intent", productImages);
        ((Activity) context).startActivityForResult(intent, 7);
    }

    /**
     * Returns true when the directory exists or was created.
     */
    private boolean ensureImageDir() {
        File file = new File(getImageDir());
        return !file.exists() ? file.mkdirs() : true;
    }

    /**
     * The old photo is deleted first, so a stale image from an earlier capture is not read back in
     * request 1. The read-URI grant flag is added from API 24 (N) on.
     */
    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        File file = new File(getCameraImagePath());
        if (file.exists()) {
            FileUtils2.delete(file);
        }
        ensureImageDir();
        Uri uri = getImageUri(context, file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        ((Activity) context).startActivityForResult(intent, 1);
    }

    /**
     * Uses a FileProvider content URI with the package name plus ".fileprovider" as authority, but
     * only from API 24 (N) on and only when an external cache directory exists. Otherwise it falls
     * back to a file URI.
     */
    private Uri getImageUri(Context context, File file) {
        Uri uri = Uri.fromFile(file);
        File externalCacheDir = context.getExternalCacheDir();
        if (externalCacheDir != null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.N) {
                String authority = context.getApplicationContext().getPackageName() + ".fileprovider";
                uri = FileProvider.getUriForFile(context, authority, file);
            }
        }

        return uri;
    }

    /**
     * On a grant it opens the crop screen with no file. Without permission, request 6 leads back
     * here from onRequestPermissionsResult.
     */
    public void pickFromAlbum() {
        boolean isSDCardReadPermissionGranted = CheckPermissionUtils.a((Activity) context, "android.permission.READ_EXTERNAL_STORAGE", 6, context.getString(AppResources2.stringRes.ty_set_photoalbum));
        if (isSDCardReadPermissionGranted) {
            TrackManager.getInstance().track(7, null);
            startCrop(null);
        }
    }

    /**
     * Codes 5 and 6 re-run the check methods, which inspect the permission themselves. Codes 4 and
     * 3 act only on a first-result grant, and 3 also needs pending crop data.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 5:
                checkCameraPermission();
                break;
            case 6:
                pickFromAlbum();
                break;
            case 4:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCrop(pendingCropFile);
                }
                break;
            case 3:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && pendingImageData != null) {
                    if (isGroup) {
                        handleGroupImageIntent(pendingImageData);
                    } else {
                        handleDevImageIntent(pendingImageData);
                    }
                }
                break;
            default:
                break;

        }
    }

    /**
     * Messages 2 and 1 are the replies to a product image load. Both open the device image dialog,
     * with or without the select-icon entry. 1011 shows a toast from a string resource in arg1,
     * and 1012 carries a new name inside a Result.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                productImages = (ArrayList<ProductImageBean>) ((Result) msg.obj).obj;
                if (productImages != null && productImages.size() > 0) {
                    hasProductImages = true;
                } else {
                    hasProductImages = false;
                }
                showDevImageDialog();
                break;

            case 1:
                productImages = null;
                hasProductImages = false;
                showDevImageDialog();
                break;

            case 1011:
                ToastUtils3.showToast(context, msg.arg1);
                break;

            case 1012:
                String deviceName = ((String) ((Result) msg.obj).getObj());
                this.deviceName = deviceName;
                onInfoChanged();
                break;
        }
        return super.handleMessage(msg);
    }
}
