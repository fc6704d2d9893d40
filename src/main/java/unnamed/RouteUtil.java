/*
 * Builds app links in the current scheme and opens account and gesture-lock screens through
 * SchemeRouter. The check methods decide from the logged-in user which screen to show. They open
 * the bind screen when the phone number or email is empty, or the change screen when it is set and
 * the change-bind switch is on. Each gesture method opens one route, with a mode_type extra of "1"
 * for check, "2" for create and "3" for reset.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.tuyatangramapi.TangramApiService;

import java.util.Map;

/**
 * 路由跳转工具类
 */

public class RouteUtil {

    /**
     * Read once when the class loads, so baseUrl does not follow a scheme that SchemeRouter
     * changes later.
     */
    public final static String scheme = SchemeRouter.getLastScheme();

    public final static String baseUrl = RouteUtil.scheme + "://";

    /** A menu row's target: a route name as a link in the app's scheme; a full link stays as it is. */
    public static String toTarget(String route) {
        if (route != null && route.contains("://")) {
            return route;
        }
        return buildUrl(route);
    }

    /**
     * Puts a path under the app scheme with no parameters; for example, "home" becomes scheme +
     * "://home".
     */
    public static String buildUrl(String path) {
        return buildUrlWithParams(baseUrl, path, null);
    }

    /**
     * Parameters are appended as key=value pairs joined by &, in the map's iteration order and as
     * given. For example, path "home" with {a=1, b=2} gives baseUrl + "home?a=1&b=2".
     */
    public static String buildUrlWithParams(String baseUrl, String path, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        sb.append(baseUrl);
        sb.append(path);
        if (params != null && params.size() > 0) {
            sb.append("?");
            for (Map.Entry<String, String> entry : params.entrySet()) {
                sb.append(entry.getKey());
                sb.append("=");
                sb.append(entry.getValue());
                sb.append("&");
            }
            // Removes the trailing & left by the last pair.
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    /**
     * 检查是否绑定手机号
     */
    public static boolean checkBindPhone(Activity context) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        // Returns false only when no user is logged in; otherwise it returns true, whether or not
        // a screen was opened.
        if (user == null) {
            return false;
        }
        boolean isChangeBindSwitchOn = isChangeBindSwitchOn();
        if (TextUtils.isEmpty(user.getMobile())) {
            SchemeRequest schemeRequest = new SchemeRequest(context, "bind_cellphonestyle1");
            // Flag 110 goes with the bind screens and 140 with the change screens, both here and
            // in checkBindEmail.
            schemeRequest.setFlags(110);
            SchemeRouter.openRequest(schemeRequest);
        } else if (isChangeBindSwitchOn) {
            SchemeRequest schemeRequest = new SchemeRequest(context, "change_phone_email");
            schemeRequest.setFlags(140);
            SchemeRouter.openRequest(schemeRequest);
        }

        return true;
    }

    /**
     * 检查绑定邮箱
     */
    public static boolean checkBindEmail(Activity context) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return false;
        }
        boolean isChangeBindSwitchOn = RouteUtil.isChangeBindSwitchOn();
        if (TextUtils.isEmpty(user.getEmail())) {
            SchemeRequest schemeRequest = new SchemeRequest(context, "bind_email_style");
            Bundle bundle = new Bundle();
            // The email variants also pass the localized email label and islogin: false when
            // binding, and true when changing.
            bundle.putString("phoneOrEmailType", context.getString(ResourceIds20.StringIds.login_email));
            bundle.putBoolean("islogin", false);
            schemeRequest.putExtras(bundle);
            schemeRequest.setFlags(110);
            SchemeRouter.openRequest(schemeRequest);
        } else if (isChangeBindSwitchOn) {
            SchemeRequest schemeRequest = new SchemeRequest(context, "change_phone_email");
            Bundle bundle = new Bundle();
            bundle.putString("phoneOrEmailType", context.getString(ResourceIds20.StringIds.login_email));
            // The change screen is shared with the phone flow, so this extra is set to false here.
            bundle.putBoolean("is_change_phone_type", false);
            bundle.putBoolean("islogin", true);
            schemeRequest.putExtras(bundle);
            schemeRequest.setFlags(140);
            SchemeRouter.openRequest(schemeRequest);
        }

        return true;
    }

    /**
     * 读取是否允许更换绑定的开关，默认开启
     */
    public static boolean isChangeBindSwitchOn() {
        boolean isChangeBindSwitchOn = true;
        TangramApiService tangramApiService = AppServices.getInstance().getService(TangramApiService.class.getName());
        // With no Tangram service registered the switch stays on. The config lookup also defaults
        // to true when the value is absent.
        if (tangramApiService != null) {
            isChangeBindSwitchOn = tangramApiService.path("LoginSDK:ChangeBindSwitch")
                    .valueBoolean("ChangeBindSwitch", true);
        }

        return isChangeBindSwitchOn;
    }

    /**
     * 手势解锁
     */
    public static boolean openCheckGesture(Context context, int flags) {
        // Unlike reset and create, this route takes its flags from the caller; it returns false
        // only for a null context.
        if (context != null) {
            SchemeRequest schemeRequest = new SchemeRequest(context, "check_set_gesture");
            Bundle bundle = new Bundle();
            bundle.putString("mode_type", "1");
            schemeRequest.putExtras(bundle);
            schemeRequest.setFlags(flags);
            SchemeRouter.openRequest(schemeRequest);
            return true;
        }
        return false;
    }

    /**
     * 重置手势解锁
     */
    public static boolean openResetGesture(Activity context) {
        if (context != null) {
            SchemeRequest schemeRequest = new SchemeRequest(context, "reset_gesture");
            Bundle bundle = new Bundle();
            bundle.putString("mode_type", "3");
            schemeRequest.putExtras(bundle);
            schemeRequest.setFlags(120);
            SchemeRouter.openRequest(schemeRequest);
            return true;
        }
        return false;
    }

    /**
     * 启动创建手势解锁
     */
    public static boolean openCreateGesture(Activity context, String source) {
        if (context != null) {
            source.equals("gesture_guide");
            // No flags are set on this request, unlike the check and reset routes.
            SchemeRequest schemeRequest = new SchemeRequest(context, "creat_gesture");
            Bundle bundle = new Bundle();
            bundle.putString("mode_type", "2");
            schemeRequest.putExtras(bundle);
            SchemeRouter.openRequest(schemeRequest);
            return true;
        }
        return false;
    }

}
