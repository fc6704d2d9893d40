/*
 * Passes a failed request's code and message to NetworkErrorHelper and returns its answer
 * unchanged.
 */
package unnamed;

import android.content.Context;

/**
 * Helpers of the linkage screens: a failed request is reported through the app's network error
 * handling.
 */
public class IpcUtil {

    public static boolean handleNetworkError(Context context, String errorCode, String errorMsg) {
        return NetworkErrorHelper.handleNetworkError(context, errorCode, errorMsg);
    }
}
