/*
 * Runs the update screen for a device whose firmware may be split into several modules.
 * queryUpgradeInfo stores the module list in upgradeInfoList and chooses one of three screens:
 * upgrading, new version or current version. Model callbacks then drive progress, failure and
 * success. On success the finished module is removed from the list and the next module with status
 * 1 is shown, and handler message 12 closes the page once none remain. The fields progress,
 * upgrading and currentOtaType are shared by these callbacks and by a progress poll that only
 * applies its result while progress is still 0. In the module checks, status 1 marks a module with
 * a version to install and status 2 one being upgraded.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.panel.newota.bean.OTAProgressBean;
import com.tuya.smart.panel.newota.view.IOtaUpdateView;
import com.tuya.smart.panel.newota.view.IUpdateInfoParse;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;

import java.util.Iterator;
import java.util.List;

public class OtaNormalPresenter extends OtaBasePresenter {
    /**
     * Volatile because poll results and upgrade callbacks both write it. Once it is nonzero, poll
     * results are ignored.
     */
    protected volatile int progress = 0;
    /**
     * Stays false until the first progress callback, so only that callback rebuilds the upgrading
     * screen. Failure, success and timeout reset it.
     */
    protected boolean upgrading = false;
    //当前的升级模块
    protected int currentOtaType = 0;
    /**
     * Shared OtaLogRecorder instance that receives the start time and the per-module status and
     * timeout records.
     */
    protected OtaLogRecorder upgradeTimer;


    //升级模块的信息列表
    protected List<UpgradeInfoBean> upgradeInfoList;

    public OtaNormalPresenter(Context context, String devId, IOtaUpdateView view) {
        super(context, devId, view);
        this.view = view;
        // Replaces the model created by the superclass constructor and binds its listener.
        otaModel = createModel(context, devId, view);
        otaModel.bindListener();
        this.devId = devId;
        upgradeTimer = OtaLogRecorder.getInstance();
        device = TuyaHomeSdk.newDeviceInstance(devId);
    }

    @Override
    public BaseOtaModel createModel(Context context, String devId, IOtaUpdateView view) {
        return new OtaNormalModel(context, mHandler, devId, this);
    }

    public void checkUpgrade() {
        // A non-forced query, so an available new version leads to the new-version screen.
        queryUpgradeInfo(false);
    }

    /**
     * 查询升级的信息
     */
    public void queryUpgradeInfo(final boolean otaForce) {
        otaModel.getOtaInfo(new IUpdateInfoParse() {
            @Override
            public void onReceivedInfo(List<UpgradeInfoBean> upgradeInfoList) {
                OtaNormalPresenter.this.upgradeInfoList = upgradeInfoList;

                // An upgrading or NB-command state takes priority over a new version. When
                // otaForce is true, a list with only new versions falls through to the
                // current-version branch.
                if (UpgradeStatusUtils.anyUpgrading(upgradeInfoList) || UpgradeStatusUtils.anyNbCommandSent(upgradeInfoList)) {
                    //升级中，需要显示升级中的界面
                    L.d("OTANormalPresenter", "is updating or nb state");

                    // currentOtaType must be set before showUpgradingUi, which uses it to find the
                    // description and the version line.
                    currentOtaType = getUpdatingType();
                    view.m();
                    view.k();

                    showUpgradingUi(upgradeInfoList, currentOtaType);

                } else if (UpgradeStatusUtils.anyNewUpdate(upgradeInfoList) && !otaForce) {
                    L.d("OTANormalPresenter", "new version");
                    view.m();
                    view.k();
                    showNewVersionDialog(upgradeInfoList);

                } else {
                    //无新版本
                    L.d("OTANormalPresenter", "no new version ,finish");
                    view.l();
                    view.setCurrentVersionText(buildCurrentVersionText(upgradeInfoList));

                }

            }

            @Override
            public void onError(String code, String error) {
                L.d("OTANormalPresenter", "error:" + error);
                // Query errors reuse status 10 so that the same error dialog appears. The devId is
                // passed in the error parameter.
                onStatusChanged(10, -1, devId, new Result(code, error));
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Posted by startNextModule 100 ms after the last module finishes.
            case 12:
                view.finishActivity();
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * otaStatus 10 为错误，11 为升级超时，其余状态由父类分发
     */
    @Override
    public void onStatusChanged(int otaStatus, int otaType, String error, Object arg) {
        // The superclass handles codes 0 to 3 first; only 10 and 11 reach the switch below.
        super.onStatusChanged(otaStatus, otaType, error, arg);
        switch (otaStatus) {
            //错误
            case 10:
                // For status 10, arg must be a Result, or the cast throws ClassCastException.
                Result result = (Result) arg;
                view.p();
                view.showConfirmDialog("", result.error, "", context.getString(R.string.ota_I_know), new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onCancel(Object object) {
                        return true;
                    }

                    @Override
                    public boolean onConfirm(Object object) {
                        return true;
                    }
                });
                break;

            //超时
            case 11:
                onUpgradeTimeout();
                break;
        }
    }

    public void onUpgradeTimeout() {
        L.d("OTANormalPresenter", "time out :  devId:" + devId);
        // Records status 16 with the current module's timeout and destroys the model before the
        // dialog asks the user to leave.
        upgrading = false;
        startTimeoutTimer(16, devId);
        view.y();

        if (otaModel instanceof OtaNormalModel)
            ((OtaNormalModel) otaModel).onDestroy();
        else
            otaModel.onDestroy();

        view.showConfirmDialog(null, context.getString(R.string.ota_upgrade_timeout),
                new BooleanConfirmAndCancelListener() {
                    @Override
                    public boolean onConfirm(Object object) {
                        // When any module is a forced upgrade, confirming opens the home scheme;
                        // otherwise the activity is finished.
                        if (shouldGoHome())
                            SchemeRouter.openScheme(context, "tuyaSmart://home");
                        else
                            view.finishActivity();
                        return true;
                    }

                    @Override
                    public boolean onCancel(Object object) {
                        return false;
                    }
                });
    }

    @Override
    public void onStart(int otaType, String error, Object arg) {
        L.d("OTANormalPresenter", "onStart");
        // The module shown is the first one with status 1, not the otaType argument. The start
        // time is recorded for OtaLogRecorder.
        currentOtaType = findFirstUpgradableType(upgradeInfoList);
        showUpdatingUi(upgradeInfoList);
        view.showUpgradeStep(5);
        L.d("OTANormalPresenter", " timer start");
        upgradeTimer.setStartTime(System.currentTimeMillis());
    }

    @Override
    public void onProgress(int otaType, String error, Object arg) {
        // arg must be an Integer. Progress and type are stored before the UI is built, so
        // showUpgradingUi skips the poll unless the reported value is 0.
        int progress = (int) arg;
        L.d("OTANormalPresenter", "progress:" + progress + "  otaType:" + otaType + "  devId:" + error);
        this.progress = progress;
        currentOtaType = otaType;

        if (!upgrading) {
            // The upgrading screen is built only on the first progress callback, and only if the
            // module list has been loaded.
            if (upgradeInfoList != null) {
                showUpgradingUi(upgradeInfoList, otaType);
            }
        }

        upgrading = true;
        view.showUpgradeStep(1);
        view.updateProgress(this.progress);
        view.c(1);
    }

    @Override
    public void onFailed(int otaType, String error, Object arg) {
        L.d("OTANormalPresenter", "otaFailed  otaType:" + otaType + "  devId:" + error);
        upgrading = false;
        view.y();
        Result result = (Result) arg;
        // With a null Result a generic failure text is shown. With an empty error code only the
        // message is shown. Otherwise the code becomes the dialog title.
        if (result != null) {
            if (TextUtils.isEmpty(result.getErrorCode())) {
                showMessage(result.getError());
            } else {
                showMessageWithTitle(result.getErrorCode(), result.getError());
            }
        } else {
            showMessage(context.getString(R.string.firmware_upgrade_failure));
        }
        view.showUpgradeStep(3);
        // Logs status 3, then rebuilds the model so that a retry uses a newly bound listener.
        startTimeoutTimer(3, error);

        recreateModel();

    }

    private void recreateModel() {
        // The old model is destroyed before the new one is created and bound.
        releaseModel();
        otaModel = createModel(context, devId, view);
        otaModel.bindListener();
    }

    @Override
    public void onSuccess2(int otaType, String error, Object arg) {

        L.d("OTANormalPresenter", "otaSuccess  otaType:" + otaType + "  devId:" + error);
        view.setResultText(context.getString(R.string.firmware_upgrade_success));
        view.showUpgradeStep(2);
        view.updateProgress(100);
        upgrading = false;
        // Logging must come before removeUpgraded, because startTimeoutTimer looks up
        // currentOtaType in the list and would not find a module that was already removed.
        startTimeoutTimer(2, error);
        removeUpgraded(otaType);
        startNextModule();
    }

    private void startNextModule() {
        // Example: with modules A and B and A just finished, A is removed; if B has status 1 it
        // becomes current and the screen is redrawn without a poll. The next upgrade itself is not
        // started here.
        if (UpgradeStatusUtils.anyNewUpdate(upgradeInfoList)) {
            L.e("OTANormalPresenter", "next module start");
            currentOtaType = findFirstUpgradableType(upgradeInfoList);
            showUpdatingUi(upgradeInfoList);
        } else {
            L.e("OTANormalPresenter", "no new version ,finish");
            //没有新版本可升级了，关闭页面
            mHandler.sendEmptyMessageDelayed(12, 100);
        }
    }

    private void removeUpgraded(int otaType) {
        // Only the first entry of the given type is removed. Iterator.remove needs a list that
        // supports removal.
        if (upgradeInfoList == null || upgradeInfoList.size() == 0)
            return;
        Iterator<UpgradeInfoBean> iterator = upgradeInfoList.iterator();
        while (iterator.hasNext()) {
            UpgradeInfoBean bean = iterator.next();
            if (bean.getType() == otaType) {
                iterator.remove();
                return;
            }
        }
    }

    public void showMessage(String msg) {
        view.showMessage(null, msg);
    }

    public void showMessageWithTitle(String title, String message) {
        view.showMessage(title, message);
    }

    /**
     * 显示新版本引导页
     *
     * @param upgradeInfoList 升级信息列表
     */
    public void showNewVersionDialog(List<UpgradeInfoBean> upgradeInfoList) {
        L.d("OTANormalPresenter", "newVersionUpdate");

        view.o();
        view.p();
        view.setUpgradeButtonText(context.getString(R.string.ota_upgrade));
        view.showUpgradingText(false, "");
        view.showNotes(false, "");

        // Sums the sizes and counts only modules with status 1. Example: 300 and 1500 bytes give a
        // count of 2 and a detail text of 1800/1024 = "1.76KB".
        long fileSize = 0;
        String version = "";
        int hasNewVersionCount = 0;
        for (int i = 0; i < upgradeInfoList.size(); i++) {
            UpgradeInfoBean item = upgradeInfoList.get(i);
            if (item.getUpgradeStatus() == 1) {
                fileSize = fileSize + item.getFileSize();
                hasNewVersionCount++;
            }
        }

        // With more than one module the subtitle is generic. Otherwise it carries "V" plus the
        // version, and with no status 1 module that version is empty.
        if (hasNewVersionCount > 1) {
            view.setSubTitle(context.getString(R.string.ota_has_new_version));
        } else {
            version = findVersion(upgradeInfoList, false);
            view.setSubTitle(context.getString(R.string.ota_has_new_version) + ":" + "V" + version);
        }

        view.setDetailText(formatSize(fileSize));

        // Passing the count means that with a single module the lines omit the version already
        // shown in the subtitle.
        String deviceDesc = buildNewVersionText(hasNewVersionCount, upgradeInfoList);

        view.setNewVersionText(deviceDesc);
    }

    /**
     * There is no break, so the version of the last matching module wins. The flag selects status
     * 1 (false) or status 2 (true).
     */
    protected String findVersion(List<UpgradeInfoBean> upgradeInfoList, boolean upgrading) {

        String result = "";
        for (int i = 0; i < upgradeInfoList.size(); i++) {
            UpgradeInfoBean item = upgradeInfoList.get(i);
            if (item.getUpgradeStatus() == 1 && !upgrading) {
                result = item.getVersion();
            } else if (item.getUpgradeStatus() == 2 && upgrading) {
                result = item.getVersion();
            }
        }
        return result;
    }

    public void showUpdatingUi(List<UpgradeInfoBean> upgradeInfoList) {
        L.d("OTANormalPresenter", "updatingUI");
        // Passing -1 below builds the screen without starting a progress poll.
        if (upgradeInfoList == null) {
            return;
        }
        //直接更新UI,不需要重新设置进度条监听
        showUpgradingUi(upgradeInfoList, -1);
    }

    /**
     * 显示正在升级中的UI
     *
     * @param otaType  需要读取进度的升级模块类型，-1 为不读取进度
     */
    public void showUpgradingUi(List<UpgradeInfoBean> infoList, int otaType) {

        showUpgradingDesc();

        // Counts modules with status 1 or 2. Only a count of exactly 1 hides the notes; for
        // example, 3 modules format 2 into ota_need_upgrade_count.
        int count = countUpgradable(infoList);

        if (count - 1 == 0) {
            view.showNotes(false, "");
        } else {
            String upgClocks = context.getString(R.string.ota_need_upgrade_count);
            String textDesc = String.format(upgClocks, (count - 1));
            view.showNotes(true, textDesc);
        }

        // Reads the field upgradeInfoList, not the infoList parameter.
        String version = getLatestVersion();

        StringBuilder builder = new StringBuilder();

        builder.append(context.getString(R.string.ota_upgrading_to));
        builder.append(":");
        builder.append("V");
        builder.append(version);

        view.setSubTitle(builder.toString());

        view.showUpgradingText(true, context.getString(R.string.ota_upgrading_firmware));

        UpgradeInfoBean upgradeInfo = findUpgradeInfo(currentOtaType);
        if (upgradeInfo != null) {
            // An upCount of 1 leaves the version out of the line, since the subtitle already shows
            // it.
            String versionInfo = buildVersionLine(1, upgradeInfo);
            view.setNewVersionText(versionInfo);
        }
        // The bar is reset to 0 each time the screen is built, even if progress is already known.
        view.updateProgress(0);

        //进度仍为0时启动进度轮询
        if (otaType != -1 && progress == 0) {
            startProgressQuery(otaType);
        }
    }

    protected void showUpgradingDesc() {
        view.n();
        view.q();

        String desc = "";
        // Iterates the field, so it must be non-null. The first module matching currentOtaType
        // supplies the description, and the text is empty if none matches.
        for (UpgradeInfoBean item : upgradeInfoList) {
            if (item.getType() == currentOtaType) {
                desc = item.getUpgradingDesc();
                break;
            }
        }
        view.setDetailText(desc);
        view.showUpgradeStep(1);
    }

    /**
     * 找到第一个可以升级的模块类型
     *
     * @return 模块类型 或者 -1
     */
    public int findFirstUpgradableType(List<UpgradeInfoBean> upgradeInfoList) {
        // Returns -1 for a null or empty list or when no module has status 1.
        if (upgradeInfoList == null || upgradeInfoList.size() == 0)
            return -1;
        for (UpgradeInfoBean item : upgradeInfoList) {
            if (item.getUpgradeStatus() == 1) {
                return item.getType();
            }
        }
        return -1;
    }

    protected int countUpgradable(List<UpgradeInfoBean> infoList) {
        int count = 0;
        // Returns 0 for a null or empty list.
        if (infoList != null && infoList.size() > 0) {
            for (UpgradeInfoBean item : infoList) {
                if (item.getUpgradeStatus() == 2 || item.getUpgradeStatus() == 1) {
                    count++;
                }
            }
        }
        return count;
    }

    protected String getLatestVersion() {
        // Returns the version of the first module in list order with status 1 or 2, or an empty
        // string. The field must be non-null.
        for (UpgradeInfoBean item : upgradeInfoList) {
            if (item.getUpgradeStatus() == 1 ||
                    item.getUpgradeStatus() == 2) {
                return item.getVersion();
            }
        }
        return "";
    }

    protected int getUpdatingType() {
        // Returns the first module with status 2, or -1 if none has it.
        for (UpgradeInfoBean item : upgradeInfoList) {
            if (item.getUpgradeStatus() == 2) {
                return item.getType();
            }
        }
        return -1;
    }

    /**
     * 启动进度轮询
     *
     * @param otaType 准备开始升级但是升级进度一直为0的模块类型
     */
    protected void startProgressQuery(final int otaType) {
        // Polling exists only on OtaNormalModel; with another model no poll is made.
        if (otaModel instanceof OtaNormalModel) {
            ((OtaNormalModel) otaModel).getUpgradeProcessInfo(devId, otaType,
                    new ITuyaResultCallback<OTAProgressBean>() {
                        @Override
                        public void onSuccess(OTAProgressBean result) {
                            updateProgress(result);
                        }

                        private void updateProgress(OTAProgressBean result) {

                            if (progress != 0)//进度已由升级回调更新，忽略轮询结果
                                return;
                            // The view is updated before the field, and later poll results are
                            // dropped once progress is nonzero.
                            view.updateProgress(result.getProgress());
                            progress = result.getProgress();
                            L.d("OTANormalPresenter", "query progress:" + result.getProgress());

                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                            // A poll failure shows the status 10 error dialog before calling
                            // view.q().
                            onStatusChanged(10, -1, devId, new Result(errorCode, errorMessage));

                            view.q();
                        }
                    });
        }
    }

    @Override
    public void startUpgrade() {
        // Reached from the base signal-check flow once the check passes, times out or is skipped.
        otaModel.startOta();
    }

    protected String buildNewVersionText(int upCount, List<UpgradeInfoBean> upgradeInfoList) {
        StringBuilder builder = new StringBuilder();
        for (UpgradeInfoBean item : upgradeInfoList) {
            if (item.getUpgradeStatus() == 1 ||
                    item.getUpgradeStatus() == 2) {
                // Each module with status 1 or 2 adds one line; upCount controls whether the lines
                // include versions.
                builder.append(buildVersionLine(upCount, item));
            }
        }
        return builder.toString();
    }

    protected String buildVersionLine(int upCount, UpgradeInfoBean item) {

        StringBuilder builder = new StringBuilder();

        builder.append(item.getTypeDesc() + " ");
        builder.append(context.getString(R.string.ota_new_version));
        builder.append(":");

        if (upCount > 1) {
            builder.append("V");
            builder.append(item.getVersion());
        }
        builder.append("\n");
        builder.append(item.getDesc());
        builder.append("\n");
        return builder.toString();
    }

    protected UpgradeInfoBean findUpgradeInfo(int otaType) {
        // Returns the first module of that type, or null. The field must be non-null.
        for (UpgradeInfoBean item : upgradeInfoList) {
            if (item.getType() == otaType)
                return item;
        }
        return null;
    }

    /**
     * 根据升级信息列表构造当前固件版本字符串
     */
    private String buildCurrentVersionText(List<UpgradeInfoBean> upgradeInfoList) {
        // With several modules each line is "desc: Vx". A single module gives only "Vx", and an
        // empty list gives an empty string.
        int len = upgradeInfoList.size();
        StringBuilder builder = new StringBuilder();
        if (len > 1) {
            for (UpgradeInfoBean upgradeInfo : upgradeInfoList) {
                builder.append(upgradeInfo.getTypeDesc());
                builder.append(":");
                builder.append(" ");
                builder.append("V");
                builder.append(upgradeInfo.getCurrentVersion());
                builder.append("\n");
            }
        } else if (len == 1) {
            builder.append("V");
            builder.append(upgradeInfoList.get(0).getCurrentVersion());
            builder.append("\n");
        }
        return builder.toString();
    }

    /**
     * 是否强制升级，强制升级超时后回到首页
     */
    public boolean shouldGoHome() {
        // A list that has not been loaded yet counts as no forced upgrade.
        if (upgradeInfoList == null) return false;
        return UpgradeStatusUtils.anyForceUpgrade(upgradeInfoList);
    }

    /**
     * 第一个升级模块是否受控制（controlType 不为0）
     */
    public boolean isControlled() {
        if (upgradeInfoList == null) return false;
        // The loop returns on its first pass, so only the first module's controlType decides the
        // result. An empty list gives false.
        for (UpgradeInfoBean upgrade : upgradeInfoList) {
            return upgrade.getControlType() != 0;
        }
        return false;
    }

    /**
     * 记录当前升级模块的状态和超时时间
     */
    protected void startTimeoutTimer(int otaStatus, String devId) {
        // Nothing is recorded when the list is empty or the current module is not in it. The devId
        // argument is passed through to recordLog unchanged.
        if (upgradeInfoList == null || upgradeInfoList.size() == 0)
            return;

        UpgradeInfoBean curUpdate = findUpgradeInfo(currentOtaType);

        if (curUpdate == null) return;

        int timeOut = curUpdate.getTimeout();
        upgradeTimer.recordLog(otaStatus, timeOut, devId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The superclass clears the latch first, then the device handle and the model are
        // released.
        if (device != null)
            device.onDestroy();
        releaseModel();
    }

    protected void releaseModel() {
        // The field is set to null afterwards, so any later use of otaModel needs recreateModel
        // first.
        if (otaModel != null) {
            if (otaModel instanceof OtaNormalModel)
                ((OtaNormalModel) otaModel).onDestroy();
            else
                otaModel.onDestroy();
            otaModel = null;
        }
    }
}
