/*
 * Records the launch time, initializes analytics, then reports start events on a background
 * executor. Two fixed events are sent on every launch. A first-launch event is sent only when no
 * report flag is stored, or when the stored device info differs from the current one. After that
 * check, the flag, the device info and the launch time are written to the global key-value store,
 * where the next launch reads them.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.statsdk.AnalysisManager;

public class AnalyticsStarter {
    public static long startTime;

    public static void initAnalytics(Application app) {
        // Captured before init and before the async task, so the persisted startup time is the
        // moment initAnalytics was entered rather than when the task ran.
        startTime = System.currentTimeMillis();
        AnalyticsInitializer.init(app);

        // Keeps the key-value store reads and the event reports off the calling thread.
        ExecutorHolder.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                reportStartEvents();
                reportStartup();
            }
        });
    }

    private static void reportStartEvents() {
        AnalysisManager.reportEvent("0c8f6addbe9678138904f12722c9a724", "Event", null);
        AnalysisManager.reportEvent("46v1bEhfVLjrv155l08bD", "Event", null);
    }

    private static void reportStartup() {
        String deviceInfo = AppInfoProvider.getDeviceInfo(TuyaSmartNetWork.getAppContext());
        String installedDeviceId = GlobalKeyValueStore.getGlobalString(PreferenceKeys.STARTUP_DEVICE_INFO, "");
        boolean isFirstInstalled = GlobalKeyValueStore.getGlobalBoolean(PreferenceKeys.STARTUP_REPORTED, false);
        // Example: the flag is true but the device info has changed since it was stored, so the
        // event is reported again and the stored info is replaced.
        if (!isFirstInstalled || !TextUtils.equals(deviceInfo, installedDeviceId)) {
            AnalysisManager.reportEvent("40mTBLAujFV0yh61pShvg", "Event", null);
            //标记应用上传第一次启动数据
            GlobalKeyValueStore.putGlobal(PreferenceKeys.STARTUP_REPORTED, true);
            GlobalKeyValueStore.putGlobal(PreferenceKeys.STARTUP_DEVICE_INFO, deviceInfo);
        }
        //记录应用启动时间
        GlobalKeyValueStore.putGlobal("startupTime", startTime);
    }
}
