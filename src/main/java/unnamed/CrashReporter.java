/*
 * Sends a message to the crash-reporting service as a Java crash, using the application context.
 * It does nothing when that service is not registered.
 */
package unnamed;

import com.tuya.smart.crashcaught.report.api.TuyaCrashService;
import com.tuya.smart.sdk.TuyaSdk;

public class CrashReporter {

    public static void reportCrashMessage(String message) {
        TuyaCrashService crashService = (TuyaCrashService) AppServices.getServiceManager().getService(TuyaCrashService.class.getName());
        if (crashService != null) {
            crashService.reportJavaCrash(TuyaSdk.getApplication().getApplicationContext(), message);
        }
    }

    public static void reportException(Exception exception) {
        // Only the message is reported, not the stack trace, and getMessage may return null.
        reportCrashMessage(exception.getMessage());
    }

    public static void reportThrowable(Throwable throwable) {
        reportCrashMessage(throwable.getMessage());
    }
}
