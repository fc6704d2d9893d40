/*
 * Turns the outcome of a gateway migration, carried as Intent extras, into a localized message for
 * the result screen. handleTransferResult formats a success or failure text from the time, the
 * error code and device names resolved through the SDK's device cache, then hands it to the view.
 * The failure path also stores the source and target gateway ids and the source name, which
 * retryMigration later sends back into the migration flow. retryMigration therefore has data only
 * after handleTransferResult has handled a FAILED status.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.migration.view.IMigrationResultView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class MigrationResultPresenter extends BasePresenter {

    private Context context;
    private IMigrationResultView view;
    /**
     * Read once in the constructor; only FINISH and FAILED produce a message, and any other value
     * shows nothing.
     */
    private String transferStatus;
    private String sourceGwId;
    /**
     * Set only when the source device is found in the cache during a failure.
     */
    private String sourceGwName;
    private String targetGwId;
    private Intent intent;


    public MigrationResultPresenter(Context context, IMigrationResultView view, Intent intent) {
        this.context = context;
        this.view = view;
        this.transferStatus = intent.getStringExtra("transferStatus");
        this.intent = intent;
    }

    public void handleTransferResult() {
        if (intent == null)
            return;
        if (TextUtils.equals(transferStatus, "FINISH")) {
            String sourceGwId = intent.getStringExtra("sourceGwId");
            String targetGwName = intent.getStringExtra("targetGwName");
            // A missing timestamp defaults to 0, which formatTime turns into an empty string.
            long currentTimeMillis = intent.getLongExtra("currentTimeMillis", 0);
            DeviceBean sourceDeviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(sourceGwId);
            String sourceDeviceName = "";
            if (sourceDeviceBean != null) {
                sourceDeviceName = sourceDeviceBean.getName();
            }

            // The format arguments are filled in order: time, source device name, then the target
            // gateway name taken from the extras rather than the cache.
            String text = String.format(context.getResources().getString(MigrationR.string.ty_migration_success_desc),
                    formatTime(currentTimeMillis),
                    sourceDeviceName,
                    targetGwName);
            view.showSuccess(text);
        }
        if (TextUtils.equals(transferStatus, "FAILED")) {
            String sourceGwId = intent.getStringExtra("sourceGwId");
            String targetGwId = intent.getStringExtra("targetGwId");
            long currentTimeMillis = intent.getLongExtra("currentTimeMillis", 0);
            String failedCode = intent.getStringExtra("failedCode");
            DeviceBean sourceDeviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(sourceGwId);
            String sourceDeviceName = "";
            if (sourceDeviceBean != null) {
                sourceDeviceName = sourceDeviceBean.getName();
                this.sourceGwName = sourceDeviceName;
            }
            DeviceBean targetDeviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(targetGwId);
            String targetDeviceName = "";
            if (targetDeviceBean != null) {
                targetDeviceName = targetDeviceBean.getName();
            }
            // A null code becomes an empty string, so the message doesn't print the text null.
            if (TextUtils.isEmpty(failedCode)) {
                failedCode = "";
            }
            String text = String.format(context.getResources().getString(MigrationR.string.ty_migration_fail_desc),
                    formatTime(currentTimeMillis),
                    failedCode,
                    sourceDeviceName,
                    targetDeviceName);
            view.showFailure(text);
            this.sourceGwId = sourceGwId;
            this.targetGwId = targetGwId;
        }
    }

    public void retryMigration() {
        // These keys match what SubDeviceMigrationPresenter reads: dev_id, dev_name, retry, and
        // target_id, which it reads only because retry is true.
        SchemeRequest request = new SchemeRequest(context, "GatewayMigration");
        Bundle bundle = new Bundle();
        bundle.putString("dev_id", sourceGwId);
        bundle.putString("dev_name", sourceGwName);
        bundle.putString("target_id", targetGwId);
        bundle.putBoolean("retry", true);
        bundle.putString("transferStatus", "NONE");
        request.putExtras(bundle);
        // The context must be an Activity, since this screen is finished right after the route
        // opens.
        SchemeRouter.openRequest(request);
        ((Activity) context).finish();
    }

    public void openHome() {
        SchemeRouter.openScheme(context, "tuyaSmart://home");
    }

    /**
     * Renders a millisecond timestamp as the default locale's AM/PM marker followed by 12-hour
     * hours and minutes, for example PM03:07 in an English locale; 0 gives an empty string.
     */
    public static String formatTime(long time) {
        if (time == 0) {
            return "";
        }
        DateFormat dateFormat = new SimpleDateFormat("ahh:mm");
        Date date = new Date(time);
        return dateFormat.format(date);
    }
}
