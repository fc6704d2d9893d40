/*
 * Fetches a panel's files by ui id and version in one cloud API call, writes them to a folder
 * chosen by the product's ui type, and reports the result as a PanelLoadEvent on the SDK event
 * bus. The folder is the RN panel path when the ui type is "RN"; otherwise it is a folder named
 * uiId_uiVersion under the H5 root. One shared instance and one Business serve every download.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Loads a panel's files from the cloud (file name -> content) into the panel folder (RN or H5,
 * by the product's ui type) and posts a PanelLoadEvent when done.
 */
public final class PanelDownloader {
    private static final PanelDownloader INSTANCE = new PanelDownloader();
    private final Business business = new Business();

    public static PanelDownloader getInstance() {
        return INSTANCE;
    }

    public void download(final DeviceBean deviceBean, final long groupId, final int loadState, String uiId, String uiVersion) {
        // A missing product or missing ui info counts as H5.
        boolean rn = deviceBean.getProductBean() != null && deviceBean.getProductBean().getUiInfo() != null
                && "RN".equals(deviceBean.getProductBean().getUiInfo().getType());
        // For H5, uiId "abc" and uiVersion "1.2" give the folder <H5 root>/abc_1.2.
        final String dir = rn ? FileUtil2.getRnPanelPath(uiId, uiVersion, deviceBean.getAppRnVersion())
                : H5PanelUtils.getH5Root() + File.separator + uiId + "_" + uiVersion;
        ApiParams params = new ApiParams("tuya.m.panel.file.get", "1.0");
        params.putPostData("uiId", uiId);
        params.putPostData("uiVersion", uiVersion);
        params.putPostData("type", rn ? "RN" : "H5");
        business.asyncHashMap(params, String.class, new Business.ResultListener<Map<String, String>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Map<String, String> bizResult, String apiName) {
                post(deviceBean, groupId, loadState, false);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Map<String, String> files, String apiName) {
                // A failed request, an empty answer or any write error all end in the same event
                // with success false.
                post(deviceBean, groupId, loadState, write(dir, files));
            }
        });
    }

    static boolean write(String dir, Map<String, String> files) {
        if (files == null || files.isEmpty()) {
            return false;
        }
        try {
            for (Map.Entry<String, String> file : files.entrySet()) {
                File out = new File(dir, file.getKey());
                // Each name must stay inside dir once resolved to a canonical path, so a name like
                // "../x" stops the whole write with false; files already written are kept.
                if (!out.getCanonicalPath().startsWith(new File(dir).getCanonicalPath() + File.separator)) {
                    return false;
                }
                out.getParentFile().mkdirs();
                try (FileOutputStream os = new FileOutputStream(out)) {
                    // Each value is written as UTF-8 text and replaces any file of the same name.
                    os.write(file.getValue().getBytes(StandardCharsets.UTF_8));
                }
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void post(DeviceBean deviceBean, long groupId, int loadState, boolean success) {
        TuyaSmartSdk.getEventBus().post(new PanelLoadEvent(deviceBean.getDevId(), groupId, loadState, success));
    }
}
