/*
 * Opens a URI either as a routed web page or inside a ResetFragment, both carrying it under the
 * Uri bundle key, and neither does anything useful for an empty URI.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.deviceconfig.bluetooth.fragment.ResetFragment;

/**
 * 网页导航器
 */
public final class WebNavigator {
    /**
     * 打开网页
     *
     * @param sourceActivity     源活动
     * @param uri                网页地址
     * @param title              网页标题
     */
    public static void openWebPage(Context sourceActivity,String uri, String title) {
        if (TextUtils.isEmpty(uri)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("Uri", uri);
        // Title is optional here, while createResetFragment stores it even when it is empty or
        // null.
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("Title", title);
        }
        bundle.putBoolean("Login", true);
        bundle.putBoolean("Toolbar", true);
        // The request targets the tuyaweb route with the login and toolbar flags both on.
        SchemeRouter.openRequest(SchemeRouter.buildRequestWithExtras(sourceActivity,
                "tuyaweb", bundle));
    }
    /**
     * 创建重置Fragment
     *
     * @param uri                网页地址
     * @param title              网页标题
     */
    public static ResetFragment createResetFragment(String uri, String title) {
        if (TextUtils.isEmpty(uri)) {
            // Callers must handle the null returned for a null or empty URI.
            return null;
        }
        ResetFragment resetFragment = new ResetFragment();
        Bundle bundle = new Bundle();
        bundle.putString("Uri", uri);
        bundle.putString("Title", title);
        resetFragment.setArguments(bundle);
        return resetFragment;
    }
}
