/*
 * Drives a React Native activity. onCreate builds a launch-options provider from the activity's
 * upgrade target, then either starts normally or routes to the home scheme when the activity is
 * being restored. The started flag then gates resume, pause and destroy. loadApp mounts a new root
 * view on the host's instance manager with options from getLaunchOptions. onDestroy unmounts that
 * view, destroys the provider and clears the host instance.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.facebook.react.ReactActivityDelegate;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.i18nmanager.I18nUtil;

import javax.annotation.Nullable;

/**
 * RN 页面代理，负责创建根视图并传递启动参数
 */
public class ReactDelegate extends ReactActivityDelegate {

    protected ReactNativeHost reactNativeHost;
    private LaunchOptionsProvider launchOptions;
    protected final Activity activity;
    /**
     * True only when onCreate called through to the superclass; the lifecycle callbacks forward to
     * the superclass only in that case.
     */
    protected boolean started;
    ReactRootView rootView;

    public void setRootBackgroundColor(int color) {
        if(null != rootView) {
            rootView.setBackgroundColor(color);
        }
    }

    public ReactDelegate(Activity activity, @Nullable String mainComponentName) {
        super(activity, mainComponentName);
        this.activity = activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IconFontHelper.getInstance().registerIconFontTypeface();
        I18nUtil.getInstance().allowRTL(activity, false);

        // 设置窗口背景为黑色
        DateUtils2.setWindowBackground(activity, Color.parseColor("#000000"));

        UpgradeTarget target = new UpgradeTarget.Builder()
                .setDevId(ActivityExtras.getDevId(activity))
                .setGroupId(ActivityExtras.getGroupId(activity))
                .setEnabled(ActivityExtras.isEnabled(activity))
                .build();
        launchOptions = createLaunchOptionsProvider(target);
        // 非恢复场景正常启动，否则回到首页
        started = savedInstanceState == null || RestoreFlag.getInstance().isSkipRestore() || !savedInstanceState.getBoolean("restore", false);
        if (started) {
            super.onCreate(savedInstanceState);
        } else {
            SchemeRequest request = new SchemeRequest(activity, "home");
            SchemeRouter.openRequest(request);
        }
    }

    @Override
    public void loadApp(String appKey) {
        // Only one app may be loaded per root view; calling loadApp again before onDestroy throws.
        if (rootView != null) {
            throw new IllegalStateException("Cannot loadApp while app is already running.");
        }
        rootView = createRootView();
        rootView.setBackgroundColor(Color.WHITE);
        ReactNativeHost host = getReactNativeHost();
        rootView.startReactApplication(host.getReactInstanceManager(), appKey, getLaunchOptions());
        activity.setContentView(rootView);
    }

    @Override
    public void onResume() {
        if (started) {
            super.onResume();
        }
    }

    @Override
    public void onPause() {
        if (started) {
            super.onPause();
        }
    }

    @Override
    public Bundle getLaunchOptions() {
        // With no provider, for example when the target type matched no case, an empty bundle is
        // returned. Otherwise the provider's bundle gets the devInfo additions, is reported, and
        // has the intent's extraInfo bundle attached.
        Bundle launchOptions = new Bundle();
        if (this.launchOptions != null) {
            launchOptions = this.launchOptions.getOptions();
            addDevInfo(launchOptions);
            StatReporter.reportBundleEvent(launchOptions);

            if (activity.getIntent() != null) {
                Bundle extraInfo = activity.getIntent().getBundleExtra("extraInfo");
                if (extraInfo != null) {
                    launchOptions.putBundle("extraInfo", extraInfo);
                }
            }
        }
        return launchOptions;
    }

    private void addDevInfo(Bundle launchOptions) {
        // Returns early unless the options already hold a devInfo bundle. "ui" joins uiId and the
        // uiVERSION extra, e.g. "abc_1.2", and either part may print as null.
        if (launchOptions == null || launchOptions.getBundle("devInfo") == null) return;
        Bundle devInfo = launchOptions.getBundle("devInfo");
        if (activity != null && activity.getIntent() != null) {
            String uiId = ActivityExtras.getUiId(activity);
            String uiVersion = activity.getIntent().getStringExtra("uiVERSION");
            devInfo.putString("uiId", uiId);
            devInfo.putString("ui", uiId + "_" + uiVersion);
        }

    }

    @Override
    public void onDestroy() {
        if (started) {
            if (rootView != null) {
                rootView.unmountReactApplication();
                rootView = null;
            }
            if (launchOptions != null) {
                launchOptions.onDestroy();
            }
            // onHostDestroy runs before clear, and each is guarded by hasInstance so neither call
            // creates a new instance manager.
            if (getReactNativeHost().hasInstance()) {
                getReactNativeHost().getReactInstanceManager().onHostDestroy(activity);
            }
            if (getReactNativeHost().hasInstance()) {
                getReactNativeHost().clear();
            }
        }
    }


    private LaunchOptionsProvider createLaunchOptionsProvider(UpgradeTarget target) {
        // Types 1 and 2 share the mesh-device provider, 3 uses local options, and 4 uses a
        // fallback for the device id. Any other type yields null.
        switch (target.getType()) {
            case 1:
            case 2:
                return MeshDeviceHelper.getMeshDevice(activity, target.getDevId());
            case 3:
                return new LocalLaunchOptions(activity, null);
            case 4:
                return new FallbackLaunchOptions(activity, target.getDevId());
        }
        return null;
    }

}
