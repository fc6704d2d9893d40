/*
 * Routes network error handling to an error handler service looked up through ServiceManager when
 * the class loads. Each method delegates to that service and, if none was found, logs a warning
 * and returns a default value instead of failing.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.tuya.smart.network.error.api.AbsNetworkErrorHandlerService;

/**
 * 全局网络异常处理辅助类
 */
public class NetworkErrorHelper {

    /**
     * Assigned a single time in the static initializer, so a service registered later is never
     * seen and the fallback branches stay in effect for the life of the process.
     */
    private static AbsNetworkErrorHandlerService networkErrorService =
            (AbsNetworkErrorHandlerService) ServiceManager.getInstance().getService(
                    AbsNetworkErrorHandlerService.class.getName());

    /**
     * 处理异常码的逻辑
     *
     * @param context   上下文
     * @param errorCode 异常码
     * @return 服务不存在时返回`false`
     */
    public static boolean handleNetworkError(Context context, String errorCode) {
        if (null == networkErrorService) {
            Log.w("NetworkErrorHandler", "---- can not find AbsNetworkErrorHandlerService!");
            return false;
        }
        return networkErrorService.handleNetworkError(context, errorCode);
    }

    /**
     * 处理异常码的逻辑
     *
     * @param context   上下文
     * @param errorCode 异常码
     * @param errorMsg  异常信息
     * @return 服务不存在时返回`false`
     */
    public static boolean handleNetworkError(
            Context context,
            String errorCode, String errorMsg) {
        if (null == networkErrorService) {
            Log.w("NetworkErrorHandler", "---- can not find AbsNetworkErrorHandlerService!");
            return false;
        }
        return networkErrorService.handleNetworkError(context, errorCode, errorMsg);
    }

    /**
     * 通过错误码获取错误信息
     *
     * @param context   上下文
     * @param errorCode 错误码
     * @return 获取的错误信息，服务不存在时为空字符串
     */
    public static String getErrorMessage(Context context, String errorCode) {
        if (null == networkErrorService) {
            Log.w("NetworkErrorHandler", "---- can not find AbsNetworkErrorHandlerService!");
            return "";
        }
        return networkErrorService.getErrorMessage(context, errorCode);
    }
}
