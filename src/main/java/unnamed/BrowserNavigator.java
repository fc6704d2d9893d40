/*
 * Two unrelated static helpers: one opens BrowserActivity with the caller's bundle as extras, the
 * other fills a TrackConfig with device and app identifiers and initializes Tracker for the online
 * environment.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.android.common.utils.PhoneUtil;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuyasmart.stencil.base.activity.BrowserActivity;

public class BrowserNavigator {

    public static void startBrowser(Context context, Bundle bundle) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtras(bundle);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, because there is no existing task to join.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void reportDeviceInfo() {
        // The environment is set before init so the tracker starts with the online setting.
        Tracker.setEnvironment(TrackEnvironment.ONLINE);
        TrackConfig deviceInfo = new TrackConfig();
        deviceInfo.imei = PhoneUtil.getImei(AppInfo.getContext());
        deviceInfo.imsi = PhoneUtil.getImsi(AppInfo.getContext());
        deviceInfo.deviceId = PhoneUtil.getDeviceID(AppServices.getApplication());
        deviceInfo.appKey = AppInfo.getAppKey();
        deviceInfo.appId = TuyaSmartNetWork.mAppId;
        deviceInfo.channel = "";
        deviceInfo.appVersion = AppInfo.getAppVersion();
        Tracker.init(AppServices.getApplication(), "vendor", 0, deviceInfo);
    }

}
