/*
 * Static entry points for downloading, checking and opening device panels. Downloads go through
 * the downloader singleton. The i18n checks combine three things: whether an i18n file is on disk,
 * the current app language, and a per-product, per-language flag in PreferenceStore. Each open
 * method posts a device event, fills a Bundle of panel arguments, and routes it through
 * SchemeRouter to an RN, RN camera or H5 panel page.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.camera.rctpackage.caller.api.CameraRCTPackageCallerService;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHome;
import com.tuya.smart.sdk.bean.BlueMeshBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.global.model.I18nUpdateModel;

import java.io.File;
import java.util.List;

public final class PanelLauncher {

    /**
     * Prefix for the downloaded-flag key. The key is the Base64 MD5 of the prefix, product id and
     * i18n time, with the language code appended after hashing, so each language gets its own
     * flag.
     */
    private static final String KEY_I18N_PREFIX = "i18n_downloaded_";

    public static void loadPanel(DeviceBean deviceBean, long groupId, String uiId, String uiVersion) {
        PanelDownloader.getInstance().download(deviceBean, groupId, 1, uiId, uiVersion);
    }

    /**
     * The model comes back configured but not started; PanelLoadStep calls start on it with a
     * listener.
     */
    public static I18nUpdateModel createI18nModel(Activity activity, String productId, long i18nTime) {
        final I18nUpdateModel i18nUpdateModel = new I18nUpdateModel();
        i18nUpdateModel.setProduct(productId, i18nTime);
        return i18nUpdateModel;
    }

    /**
     * Returns false for a null bean, an empty product id or an i18n time of zero or less. Returns
     * true when no i18n file exists for that product and time. When the file does exist, returns
     * true only if the file lacks the current language and that language's downloaded flag is
     * unset.
     */
    public static boolean needsI18nUpdate(DeviceBean deviceBean) {
        if (deviceBean == null || TextUtils.isEmpty(deviceBean.getProductId())) {
            L.e(PanelLauncher.class.getSimpleName(), "--DeviceBean or ProductId is Null!!---devBean: " + deviceBean);
            return false;
        }
        if (deviceBean.getI18nTime() <= 0)
            return false;

        if (FileUtil2.hasI18nFile(deviceBean.getProductId(), deviceBean.getI18nTime())) {
            return !isI18nLangSupported(deviceBean) && !isI18nDownloaded(deviceBean);
        }
        return true;
    }

    private static boolean isI18nDownloaded(DeviceBean deviceBean) {
        return PreferenceStore.getBoolean2(MD5Util.md5AsBase64(KEY_I18N_PREFIX + deviceBean.getProductId() + deviceBean.getI18nTime()) + TuyaUtil.getLang(AppServices.getApplication()));
    }

    public static void markI18nDownloaded(DeviceBean deviceBean, boolean downloaded) {
        // Builds the same key as isI18nDownloaded, so the two key formulas must change together.
        PreferenceStore.putBoolean2(MD5Util.md5AsBase64(KEY_I18N_PREFIX + deviceBean.getProductId() + deviceBean.getI18nTime()) + TuyaUtil.getLang(AppServices.getApplication()), downloaded);
    }

    public static boolean isI18nLangSupported(DeviceBean deviceBean) {
        return I18nFileUtils.containsLang(FileUtil2.getI18nFilePath(deviceBean.getProductId(), deviceBean.getI18nTime()), TuyaUtil.getLang(AppServices.getApplication()));
    }

    public static void openRnPanel(Activity activity, DeviceBean deviceBean, long groupId, String uiId, String uiVersion, boolean isSplit, Bundle args) {
        PanelEvents.postDeviceEvent(deviceBean.getDevId(), groupId);
        // args is copied in first, so the fixed keys set below overwrite any same-named entries
        // passed in.
        Bundle bundle = new Bundle();
        if (args != null) {
            bundle.putAll(args);
        }
        bundle.putString("gwId", deviceBean.getDevId());
        bundle.putString("devId", deviceBean.getDevId());
        bundle.putString("uiPath", FileUtil2.getRnPanelPath(uiId, uiVersion, deviceBean.getAppRnVersion()));
        bundle.putBoolean("share", deviceBean.getIsShare());
        bundle.putBoolean("is_split", isSplit);
        bundle.putString("uiid", uiId);
        bundle.putString("uiVERSION", uiVersion);
        if (deviceBean.isBluetooth())
            bundle.putString("ble_address", deviceBean.getUuid());
        // A group id of -1 means no group, so extra_group_id is added only for a real group.
        if (-1L != groupId) {
            bundle.putLong("extra_group_id", groupId);
        }

        AbsFamilyService absFamilyService = (AbsFamilyService)(ServiceManager.getInstance().getService(AbsFamilyService.class.getName()));
        // When b() returns 0, no panel page is opened, although the device event has already been
        // posted.
        if (absFamilyService.b() == 0) {
            return;
        }
        ITuyaHome home = TuyaHomeSdk.newHomeInstance(absFamilyService.b());
        if (home.getHomeBean() != null) {
            List<BlueMeshBean> meshBeanList = home.getHomeBean().getMeshList();
            // Only the home's first mesh id is passed, under the meshId key.
            if (meshBeanList != null && !meshBeanList.isEmpty()) {
                bundle.putString("meshId", meshBeanList.get(0).getMeshId());
            }
        }
        // Camera-capable devices go to the RN camera page with needCamera set; every other device
        // goes to the plain RN page.
        boolean isSupportCamera = supportsCameraPanel(deviceBean);
        if (isSupportCamera) {
            bundle.putBoolean("needCamera", true);
            SchemeRouter.PanelRequestBuilder rnCameraPanel = SchemeRouter.buildRequest(activity, "rn_camera_panel");
            SchemeRouter.openRequest(rnCameraPanel.putExtras(bundle));
        } else {
            SchemeRouter.PanelRequestBuilder rnPanel = SchemeRouter.buildRequest(activity, "panel_rn");
            SchemeRouter.openRequest(rnPanel.putExtras(bundle));
        }
    }

    private static boolean supportsCameraPanel(DeviceBean deviceBean) {
        CameraRCTPackageCallerService cameraRCTPackageService = (CameraRCTPackageCallerService)(ServiceManager.getInstance().getService(CameraRCTPackageCallerService.class.getName()));
        // A missing camera service counts as no camera support.
        return cameraRCTPackageService != null && cameraRCTPackageService.supportsCameraPanel(deviceBean.devId);
    }

    public static void openH5Panel(Activity activity, DeviceBean deviceBean, long groupId) {
        PanelEvents.postDeviceEvent(deviceBean.getDevId(), groupId);
        String gwId = deviceBean.getDevId();
        Bundle bundle = new Bundle();
        bundle.putString("Title", deviceBean.getName());
        bundle.putBoolean("Refresh", false);
        bundle.putBoolean("Toolbar", true);
        bundle.putBoolean("from_pannel", true);
        bundle.putString("gwId", gwId);
        bundle.putString("devId", gwId);
        bundle.putString("version", deviceBean.getVerSw());
        bundle.putBoolean("supportGroup", deviceBean.isSupportGroup());
        bundle.putString("productId", deviceBean.getProductId());
        bundle.putBoolean("share", deviceBean.getIsShare());
        // Points at index.html inside the h5 folder named after the device's ui string, under the
        // deletable cache directory.
        bundle.putString("Uri",
                "file://" + CacheUtils.getDeletableCacheDirectory() + "/h5/" + deviceBean.getUi() + File.separator
                        + "index.html");
        if (-1L != groupId) {
            bundle.putLong("extra_group_id", groupId);
        }
        SchemeRouter.PanelRequestBuilder builder = SchemeRouter.buildRequest(activity, "panel_h5");
        SchemeRouter.openRequest(builder.putExtras(bundle));
    }

    private PanelLauncher() {
    }
}
