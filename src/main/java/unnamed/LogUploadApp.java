/*
 * route ignores every bundle whose action differs, then shows a confirm dialog, and only its
 * confirm button starts upload. upload builds the record on the calling thread, sends it on the
 * shared executor and posts the toast back to the main looper. That split keeps the blocking
 * network call off the UI thread while the toast still appears on it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.business.BusinessResult;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.Collections;

/**
 * Route "upload_log_action" (the about page's "Upload log" row): action "showLogUploadDialog" asks
 * the user, then sends the app's log record (build, version, contact and time, as AppSupport
 * gives them) to the cloud's log API and toasts the result.
 */
public class LogUploadApp extends RouteHandler {

    @Override
    public void route(final Context context, String route, Bundle bundle, int requestCode) {
        // A null bundle or any other action does nothing, so other requests routed here are
        // silently dropped.
        if (bundle == null || !TextUtils.equals(bundle.getString("action"), "showLogUploadDialog")) {
            return;
        }
        FamilyDialogUtils.a(context, context.getString(ResourceIds25.StringIds.action_upload_log),
                context.getString(ResourceIds25.StringIds.log_upload_content), context.getString(android.R.string.ok),
                context.getString(ResourceIds25.StringIds.cancel), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        // Cancelling leaves nothing behind; only confirming sends the log.
                        upload(context);
                    }

                    @Override
                    public void onCancelClick() {
                    }
                });
    }

    private void upload(final Context context) {
        final JSONObject log = AppSupport.buildInfo(context);
        log.put("versionName", AppSupport.versionName(context));
        log.put("versionCode", AppSupport.versionCode(context));
        log.put("contact", AppSupport.contactInfo());
        // Seconds, not milliseconds: 12345 ms becomes 12.
        log.put("time", System.currentTimeMillis() / 1000L);
        // Created here and bound to the main looper, so the worker can hand its result back to the
        // UI thread.
        final Handler main = new Handler(Looper.getMainLooper());
        ExecutorHolder.getExecutor().execute(() -> {
            // The record is wrapped in a one-element list, so the cloud receives a JSON array.
            BusinessResult<Boolean> result = new RealTimeLogBusiness().uploadLog(JSON.toJSONString(Collections.singletonList(log)));
            // Success needs a result, a response and that response's success flag; a missing
            // result or response counts as failure.
            boolean ok = result != null && result.getBizResponse() != null && result.getBizResponse().isSuccess();
            String text = ok ? context.getString(ResourceIds25.StringIds.success)
                    : result == null || result.getBizResponse() == null ? null : result.getBizResponse().getErrorMsg();
            main.post(() -> ToastUtils3.showToast(context, text));
        });
    }
}
