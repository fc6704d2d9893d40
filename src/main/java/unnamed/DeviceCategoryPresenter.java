/*
 * Drives a three-level device category picker and routes the chosen item to a configuration
 * screen. Requests go out through typeModel, which is built with the inherited mHandler, and
 * results come back as messages to handleMessage. There they either fill the level-one cache,
 * become grid rows for a level-two list, show guide info, or pass a level-three bean to
 * navigateToConfig. selectLevelOne indexes the level-one lists, so it depends on loadLevelOne
 * having filled them first. navigateToConfig and its static helpers choose quick config, gateway
 * choice, a reset screen or a scan screen from the bean's link modes, after writing the bean and
 * flags into ActivatorStore.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.activator.guide.api.bean.CategoryLevelOneBean;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelTwoBean;
import com.tuya.smart.activator.guide.api.bean.TyGuideInfoBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.deviceconfig.base.activity.DeviceGatewayChooseActivity;
import com.tuya.smart.deviceconfig.base.activity.DeviceResetActivity;
import com.tuya.smart.deviceconfig.base.activity.WorkWifiChooseActivity;
import com.tuya.smart.deviceconfig.base.bean.GrideData;
import com.tuya.smart.deviceconfig.base.contract.IDeviceTypeView;
import com.tuya.smart.deviceconfig.base.model.interfaces.INDeviceTypeModel;
import com.tuya.smart.deviceconfig.tmobile.activity.DeviceMobileScanConfigActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽象品类选择页
 */
public class DeviceCategoryPresenter extends BasePresenter {

    private Context context;
    private IDeviceTypeView typeView;
    private INDeviceTypeModel typeModel;

    /**
     * Parallel lists that storeLevelOne always fills together, so position i in each describes the
     * same level-one entry; selectLevelOne reads the code and type at one shared index.
     */
    private List<String> levelOneNames = new ArrayList<>();
    private List<String> levelOneCodes = new ArrayList<>();
    private List<Integer> levelOneTypes = new ArrayList<>();

    /**
     * Position of the level-one entry whose level two is on screen. loadLevelOne resets it to 0
     * because the load result shows the first entry's level two.
     */
    private int selectedIndex;

    public DeviceCategoryPresenter(Context context, IDeviceTypeView typeView) {
        super(context);
        this.context = context;
        this.typeView = typeView;
        // The model is handed the inherited mHandler to post its results to; the what codes
        // switched on in handleMessage are those results.
        typeModel = new DeviceGuideModel(context, mHandler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // The cast runs before dispatch, so every message reaching this handler is expected to
        // carry a Result (or null) in obj, including codes left to super.
        Result result = (Result) msg.obj;

        switch (msg.what) {
            // Error path: forwards the code and text to the view and closes any loading dialog
            // opened by loadLevelOne, selectLevelOne or selectDevice.
            case 1011111:
                typeView.showError(result.getErrorCode(), result.getError());
                if (LoadingDialog.isShowing())
                    LoadingDialog.dismiss();
                break;
            // 二级处理
            case 1041111:
                List<CategoryLevelTwoBean> levelTwo = (List<CategoryLevelTwoBean>) result.obj;
                showLevelTwo(levelTwo);
                break;
            // 缓存设备的一级列表得到为二级赋值，设置二级默认值，显示二级页面
            case 1021111:
                // Level-one result: cache it, then show the first entry's level two, which matches
                // the selectedIndex of 0 set by loadLevelOne. An empty list leaves the view's
                // level-one names and grid untouched.
                List<CategoryLevelOneBean> levelOne = (List<CategoryLevelOneBean>) result.obj;

                // 缓存一级数据
                storeLevelOne(levelOne);

                if (levelOne.size() > 0) {
                    // 二级展示
                    CategoryLevelOneBean bean = levelOne.get(0);
                    List<CategoryLevelTwoBean> levelTwoList = typeModel.getLevelTwoList(bean.getLevel1Code(), bean.getType());
                    showLevelTwo(levelTwoList);
                }
                break;
            case 1061111:
                // Level-three detail requested by selectDevice's fallback path. It is routed with
                // typeModel.b() and typeModel.d() as the wnModel and ezModel candidates, with no
                // scan JSON and without finishing the activity.
                CategoryLevelThirdBean localBean = (CategoryLevelThirdBean) result.obj;
                CategoryLevelThirdBean wnBean = typeModel.b();
                CategoryLevelThirdBean ezBean = typeModel.d();
                navigateToConfig(context, localBean, wnBean, ezBean, null, false);
                break;

            case 1081111:
                // Guide content requested by showGuide.
                TyGuideInfoBean mTyGuideInfoBean = (TyGuideInfoBean) result.obj;
                typeView.showGuideInfo(mTyGuideInfoBean);
                break;

            default:
                // Unhandled codes return whatever super decides; every handled case returns true.
                return super.handleMessage(msg);
        }

        return true;
    }

    /**
     * Builds the grid rows for one level-two list, shows them, and closes the loading dialog
     * opened when the load was requested.
     */
    private void showLevelTwo(List<CategoryLevelTwoBean> levelTwo) {
        // build gride data
        List<GrideData> grideDataList = buildGridData(levelTwo);

        typeView.showGrid(grideDataList);
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }
    }

    /**
     * Flattens groups into header rows (viewType 0, span 3) and item rows (viewType 1, span 1).
     * Example: group A tagged "undefined" with 2 items, then group B with 3 items, gives item,
     * item, header B, item, item, item, which is 6 rows. A group whose level-three list is null
     * contributes nothing, not even its header. A null or empty input yields an empty list.
     */
    private List<GrideData> buildGridData(List<CategoryLevelTwoBean> levelTwo) {
        List<GrideData> grideDataList = new ArrayList<>();

        if (levelTwo != null && !levelTwo.isEmpty()) {
            for (CategoryLevelTwoBean twoBean : levelTwo) {
                List<CategoryLevelThirdBean> levelThirds = twoBean.getLevel3Items();

                if (levelThirds == null) continue;

                if (!TextUtils.equals(twoBean.getTagCode(), "undefined")) {
                    GrideData headData = new GrideData();
                    headData.setTitle(twoBean.getName());
                    headData.setSpanCount(3);
                    headData.setViewType(0);
                    grideDataList.add(headData);
                }

                for (CategoryLevelThirdBean thirdBean : levelThirds) {
                    GrideData grideData = new GrideData();
                    grideData.setSpanCount(1);
                    grideData.setViewType(1);
                    grideData.setCategoryLevelThirdBean(thirdBean);

                    grideDataList.add(grideData);
                }

            }
        }
        return grideDataList;
    }

    /**
     * A null or empty list keeps the previous cache and does not update the view. Otherwise all
     * three lists are cleared and refilled together, so they stay the same length.
     */
    private void storeLevelOne(List<CategoryLevelOneBean> levelOne) {
        if (levelOne != null && !levelOne.isEmpty()) {
            levelOneNames.clear();
            levelOneCodes.clear();
            levelOneTypes.clear();

            for (CategoryLevelOneBean oneBean : levelOne) {
                levelOneNames.add(oneBean.getName());
                levelOneCodes.add(oneBean.getLevel1Code());
                levelOneTypes.add(oneBean.getType());
            }

            typeView.showLevelOneNames(levelOneNames);
        }
    }

    /**
     * selectedIndex is reset after the request is made. That is safe because the result arrives
     * later, through the handler.
     */
    public void loadLevelOne() {
        LoadingDialog.show(context, R.string.loading);
        typeModel.loadLevelOne();
        selectedIndex = 0;
    }

    /**
     * Re-tapping the entry already shown is ignored. The index must lie inside the cached
     * level-one lists, or get throws IndexOutOfBoundsException. The selection is recorded before
     * its level two arrives.
     */
    public void selectLevelOne(int index) {
        if (index == selectedIndex) {
            return;
        }

        selectedIndex = index;
        LoadingDialog.show(context, R.string.loading);
        typeModel.loadLevelTwo(levelOneCodes.get(index), levelOneTypes.get(index));
    }


    /**
     * Null beans are ignored. If the model returns local detail for pid and scanDevJson, and
     * typeModel.c() and typeModel.e() both give beans, the tapped bean takes its display, lead
     * flag and link modes from that detail and navigation happens at once. Otherwise a load
     * starts, and navigation resumes in handleMessage with the loaded bean instead of this one.
     */
    public void selectDevice(CategoryLevelThirdBean bean, int pid, String scanDevJson) {
        if (bean == null) return;
        CategoryLevelThirdBean localBean = typeModel.getLevelThird(pid, scanDevJson);

        CategoryLevelThirdBean wnBean = typeModel.c();
        CategoryLevelThirdBean ezBean = typeModel.e();

        if (localBean != null && wnBean != null && ezBean != null) {
            bean.setDisplay(localBean.getDisplay());
            bean.setEnableLead(localBean.isEnableLead());
            bean.setLinkModes(localBean.getLinkModes());
            navigateToConfig(context, bean, wnBean, ezBean, null, false);
        } else {
            LoadingDialog.show(context, R.string.loading);
            typeModel.loadLevelThird(bean, pid, scanDevJson);
        }

    }

    /**
     * The loading dialog is closed first, so no exit path below leaves it on screen. A non-empty
     * sale text shows a notice for 1000 ms and stops. Empty link modes, or a first mode unknown to
     * DeviceConfigType, also stop routing; in the second case the bean has already been stored.
     */
    public static void navigateToConfig(final Context context, CategoryLevelThirdBean targetBean, final CategoryLevelThirdBean wnModel, final CategoryLevelThirdBean ezModel, final String devJson, final boolean isFinish) {
        if (LoadingDialog.isShowing()) {
            LoadingDialog.dismiss();
        }

        if (targetBean == null) return;

        if (!TextUtils.isEmpty(targetBean.getSale())) {
            showNoticeDialog(context, targetBean.getSale(), 1000);
            return;
        }

        List<Integer> linkModes = targetBean.getLinkModeTypes();

        if (linkModes == null || linkModes.isEmpty()) {
            return;
        }

        ActivatorStore.setCategoryBean(targetBean);
        ActivatorStore.setTrackingEnabled(false);

        int firstConfig = linkModes.get(0);

        if (DeviceConfigType.getFromType(firstConfig) == null) {
            return;
        }

        // Quick config holds only when every mode is EZ or AP and there are at most two modes.
        // Example: [EZ, AP] opens the Wi-Fi chooser. [EZ, ZIGSUB] is not quick, and its first mode
        // EZ reaches the final else branch, which opens the reset screen with EZ.
        ActivatorStore.setQuickConfig(true);
        if (linkModes.size() == 1) {
            if (firstConfig == DeviceConfigType.EZ.getType() ||
                    firstConfig == DeviceConfigType.AP.getType()) {
                // ez and ap
            } else {
                // others reset
                ActivatorStore.setQuickConfig(false);
            }
        } else if (linkModes.size() == 2) {
            for (int value : linkModes) {
                if (value != DeviceConfigType.EZ.getType() && value != DeviceConfigType.AP.getType()) {
                    ActivatorStore.setQuickConfig(false);
                    break;
                }
            }
        } else {
            ActivatorStore.setQuickConfig(false);
        }

        if (ActivatorStore.isQuickConfig()) {
            WorkWifiChooseActivity.a.a(context);
        } else {
            // The ZIGSUB and SUB433 branches return early, so the finish step at the end never
            // runs for them. Instead, isFinish is passed to the gateway chooser or to the dialogs,
            // which finish on their own buttons.
            if (firstConfig == DeviceConfigType.ZIGSUB.getType()) {
                if (!TextUtils.isEmpty(devJson)) {
                    ActivatorStore.setScanDevJson(devJson);
                    DeviceResetActivity.a.a(context, firstConfig);
                } else if (hasZigbeeDevice()) {
                    openGatewayChoose(context, DeviceConfigType.ZIGSUB.getType(), isFinish);
                } else {
                    // With no Zigbee-capable device in the home, the user picks between the two
                    // gateway candidates. For SUB433, only the ezModel candidate is offered.
                    chooseGatewayType(context, wnModel, ezModel, isFinish);
                }
                return;
            } else if (firstConfig == DeviceConfigType.SUB433.getType()) {
                if (!TextUtils.isEmpty(devJson)) {
                    ActivatorStore.setScanDevJson(devJson);
                    DeviceResetActivity.a.a(context, firstConfig);
                } else if (hasSubpiecesDevice()) {
                    openGatewayChoose(context, DeviceConfigType.SUB433.getType(), isFinish);
                } else {
                    showNoGatewayDialog(context, ezModel, isFinish);
                }
                return;
            } else if (firstConfig == DeviceConfigType.NB.getType()) {
                // The context must be an Activity here and wherever isFinish is honoured, because
                // it is cast.
                DeviceMobileScanConfigActivity.start((Activity) context, firstConfig);
            } else {
                DeviceResetActivity.a.a(context, firstConfig);
            }
        }

        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    /**
     * Shows sale text in a dialog that outside touches cannot cancel. The no-arg Handler posts to
     * the calling thread's Looper and dismisses the dialog after millis, but only if it is still
     * showing. Empty text leaves the layout's own content.
     */
    private static void showNoticeDialog(Context context, String sale, long millis) {
        final Dialog dialog = new Dialog(context, R.style.loadingDialog_Loading_NoDimAmount);
        View view = LayoutInflater.from(context).inflate(R.layout.config_user_notice_layout, null);
        TextView tvContent = view.findViewById(R.id.tv_user_notice_content);
        if (!TextUtils.isEmpty(sale)) {
            tvContent.setText(sale);
        }

        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, millis);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the model's cache after the base teardown.
        typeModel.clearCache();
    }

    /**
     * Returns true on the first device in the current home's list that has Zigbee config; an empty
     * list gives false. hasSubpiecesDevice follows the same scan with hasConfigSubpieces.
     */
    public static boolean hasZigbeeDevice() {
        long currentId = DeviceConfigManager3.getInstance().getCurrentHomeId();

        List<DeviceBean> list = TuyaHomeSdk.getDataInstance().getHomeDeviceList(currentId);

        for (DeviceBean bean : list) {
            if (bean.hasConfigZigbee()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Confirm opens the EZ reset for the given bean; a null bean makes confirm do nothing. Cancel
     * finishes the activity only when isFinish is set.
     */
    public static void showNoGatewayDialog(final Context context, final CategoryLevelThirdBean bean, final boolean isFinish) {
        FamilyDialogUtils.a((Activity) context,
                context.getString(R.string.no_activated_gateway),
                context.getString(R.string.no_activated_gateway_content),
                context.getString(R.string.ty_config),
                context.getString(R.string.ty_cancel), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        if (bean != null) openEzReset(context, bean, isFinish);
                    }

                    @Override
                    public void onCancelClick() {
                        if (isFinish)
                            ((Activity) context).finish();
                    }
                });
    }

    /**
     * With both beans, option 0 opens the WN reset for bean1 and option 1 opens the EZ reset for
     * bean2. With only one bean, the no-gateway dialog is shown for it, and that dialog's confirm
     * always uses the EZ reset. With neither, nothing is shown.
     */
    public static void chooseGatewayType(final Context context, final CategoryLevelThirdBean bean1, final CategoryLevelThirdBean bean2, final boolean isFinish) {
        if (bean2 != null && bean1 != null) {
            FamilyDialogUtils.showSingleChooseDialog(context,
                    context.getString(R.string.no_activated_gateway),
                    context.getString(R.string.no_activated_gateway_content),
                    new String[]{context.getString(R.string.ty_activator_config_cable_gateway),
                            context.getString(R.string.ty_activator_config_wifi_gateway)},
                    false, new FamilyDialogUtils.SingleChooseListener() {
                        @Override
                        public void onChoose(int num) {
                            if (num == 0) {
                                openWnReset(context, bean1, isFinish);
                            } else if (num == 1) {
                                openEzReset(context, bean2, isFinish);
                            }
                        }

                        @Override
                        public void onCancelClick() {
                            if (isFinish)
                                ((Activity) context).finish();
                        }
                    });
        } else if (bean2 != null) {
            showNoGatewayDialog(context, bean2, isFinish);
        } else if (bean1 != null) {
            showNoGatewayDialog(context, bean1, isFinish);
        }
    }

    /**
     * Stores the bean before starting the reset screen with the WN type. A null bean returns
     * before the finish step as well.
     */
    public static void openWnReset(Context context, CategoryLevelThirdBean bean, boolean isFinish) {
        if (null == bean) {
            return;
        }
        ActivatorStore.setCategoryBean(bean);
        DeviceResetActivity.a.a(context, DeviceConfigType.WN.getType());
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    /**
     * Same sequence as openWnReset, but with the EZ type.
     */
    public static void openEzReset(Context context, CategoryLevelThirdBean bean, boolean isFinish) {
        if (null == bean) {
            return;
        }
        ActivatorStore.setCategoryBean(bean);
        DeviceResetActivity.a.a(context, DeviceConfigType.EZ.getType());
        if (isFinish) {
            ((Activity) context).finish();
        }
    }

    /**
     * The device type travels as the "extra_device_config_type" extra. ActivityNavigator receives
     * the request value 3 and isFinish.
     */
    public static void openGatewayChoose(Context context, int devType, boolean isFinish) {
        Intent intent = new Intent(context, DeviceGatewayChooseActivity.class);
        intent.putExtra("extra_device_config_type", devType);
        ActivityNavigator.startActivityWithIntent((Activity) context,
                intent,
                3, isFinish);
    }

    public static boolean hasSubpiecesDevice() {
        long currentId = DeviceConfigManager3.getInstance().getCurrentHomeId();

        List<DeviceBean> list = TuyaHomeSdk.getDataInstance().getHomeDeviceList(currentId);

        for (DeviceBean bean : list) {
            if (bean.hasConfigSubpieces()) {
                return true;
            }
        }
        return false;
    }

    public void showGuide() {
        // Once the "config_guide_step" preference is true, no guide is loaded; otherwise the
        // result reaches the view through handleMessage.
        if (PreferenceStore.getBoolean2("config_guide_step")) {
            return;
        }
        typeModel.loadGuideInfo();
    }
}
