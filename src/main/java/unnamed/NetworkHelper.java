/*
 * Static helpers: the online check uses the application context from AppContextHolder, so callers
 * need no context for it, and the error toast uses the caller's context.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.camera.uiview.view.ToastUtil;

/** Whether the phone is online, and the toast telling it is not. */
public final class NetworkHelper {

    private NetworkHelper() {
    }

    public static boolean isNetworkUnavailable() {
        return !NetworkUtil.isNetworkAvailable(AppContextHolder.getAppContext());
    }

    public static void showNetworkError(Context context) {
        ToastUtil.showToast(context, CameraResources2.CameraStrings.network_error);
    }
}
