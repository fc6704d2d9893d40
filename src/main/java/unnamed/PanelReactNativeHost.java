/*
 * Serves as the base React Native host for device panels. It assembles the package list from the
 * main package plus plugin packages registered for the "panel" business type, and builds the
 * ReactInstanceManager from a bundle file or an asset. When developer support is off, it installs
 * a native-module exception handler that gathers device context and reports the crash.
 * createReactInstanceManager calls the overridable createBuilder, which calls getPackages,
 * getJSBundleFile and getInitialLifecycleState, so subclasses change behaviour by overriding
 * those. The HostConfig passed in is kept and exposed through getConfig.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.shell.MainReactPackage;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.xplatform.PlatformPluginManager;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PanelReactNativeHost extends ReactNativeHost {

    private HostConfig config;

    PanelReactNativeHost(Application application, HostConfig config) {
        super(application);
        this.config = config;
    }

    @Override
    public boolean getUseDeveloperSupport() {
        // RnHelper decides from the config whether developer support is on. createBuilder reads
        // this twice: once for the builder flag and once to choose whether to install the crash
        // handler.
        return RnHelper.isRnDebugEnabled(config);
    }

    /**
     * The set is static, so constructors found by the plugin lookup are shared by every host
     * instance, and the lookup runs only while the set is empty.
     */
    private static Set<Constructor<ReactPackage>> cachedConstructors = new HashSet<>();

    @Override
    public List<ReactPackage> getPackages() {
        List<ReactPackage> packages = new ArrayList<>();
        packages.add(new MainReactPackage());
        // The plugin registry is queried only when the cache is empty. If the registry returns no
        // classes, the lookup is tried again on the next call.
        if (cachedConstructors.size() == 0) {
            Set<Class> classSet = PlatformPluginManager.instance(getApplication()).getRctPackageByBizType("panel");
            if (classSet != null && classSet.size() > 0) {
                for (Class<? extends ReactPackage> rctPackageClass : classSet) {
                    try {
                        // Only public no-argument constructors are cached; a class without one is
                        // logged and skipped.
                        Constructor<? extends ReactPackage> constructor = rctPackageClass.getConstructor();
                        cachedConstructors.add((Constructor<ReactPackage>)constructor);
                    } catch (NoSuchMethodException exception) {
                        L.e("getPackages", exception.getMessage());
                    }
                }
            }
        }
        ReactPackage mapPackage = null;
        if (cachedConstructors.size() > 0) {
            for (Constructor<ReactPackage> constructor : cachedConstructors) {
                try {
                    // Each call creates a fresh package instance from every cached constructor, so
                    // each host gets its own package objects. A constructor that fails is logged
                    // and its package is left out.
                    ReactPackage rctPackage = constructor.newInstance();
                    String simpleName = rctPackage.getClass().getSimpleName();
                    // The package whose simple class name is TYRCTAMapPackage is held back here so
                    // it can be appended after all the others.
                    if("TYRCTAMapPackage".equals(simpleName)) {
                        mapPackage = rctPackage;
                    }else {
                        packages.add(rctPackage);
                    }
                }catch (java.lang.InstantiationException exception) {
                    L.e("getPackages", exception.getMessage());
                }catch (IllegalAccessException exception) {
                    L.e("getPackages", exception.getMessage());
                }catch (java.lang.reflect.InvocationTargetException exception) {
                    L.e("getPackages", exception.getMessage());
                }
            }
        }
        // 保证其他 package 全部 add 完，再 add 地图 package
        if(null != mapPackage) {
            packages.add(mapPackage);
        }
        return packages;
    }

    @Override
    public String getJSMainModuleName() {
        return "index.android";
    }

    @Override
    public ReactInstanceManager createReactInstanceManager() {
        ReactInstanceManagerBuilder builder = createBuilder();
        return builder.build();
    }

    protected ReactInstanceManagerBuilder createBuilder() {

        // The builder copies its settings from the host's own getters, so subclass overrides of
        // getUseDeveloperSupport or getInitialLifecycleState take effect here.
        ReactInstanceManagerBuilder builder = ReactInstanceManager.builder()
                .setApplication(getApplication())
                .setJSMainModulePath(getJSMainModuleName())
                .setUseDeveloperSupport(getUseDeveloperSupport())
                .setRedBoxHandler(getRedBoxHandler())
                .setJavaScriptExecutorFactory(getJavaScriptExecutorFactory())
                .setUIImplementationProvider(getUIImplementationProvider())
                .setInitialLifecycleState(getInitialLifecycleState());
                // With developer support on, no handler is set, so native-module exceptions go to
                // React Native's default handling instead of the crash report path below.
                if (!getUseDeveloperSupport()) {
                    builder.setNativeModuleCallExceptionHandler(createExceptionHandler());
                }

        for (ReactPackage reactPackage : getPackages()) {
            builder.addPackage(reactPackage);
        }

        String jsBundleFile = getJSBundleFile();
        // The chosen path, even when null, is stored in preferences under rn_jsbundle_file_path
        // before it is used.
        AppPreferencesUtil.set("rn_jsbundle_file_path", jsBundleFile);
        if (jsBundleFile != null) {
            builder.setJSBundleFile(jsBundleFile);
        } else {
            // Without a bundle file, the asset name must be non-null, or Assertions.assertNotNull
            // throws while the builder is being made.
            builder.setBundleAssetName(Assertions.assertNotNull(getBundleAssetName()));
        }
        return builder;
    }

    public LifecycleState getInitialLifecycleState() {
        return LifecycleState.BEFORE_CREATE;
    }

    private NativeModuleCallExceptionHandler createExceptionHandler() {
        return new NativeModuleCallExceptionHandler() {
            @Override
            public void handleException(Exception e) {
                ReactContext reactContext = getReactInstanceManager().getCurrentReactContext();
                if (reactContext == null) return;
                final Activity activity = reactContext.getCurrentActivity();
                HashMap<String, Object> attrs = new HashMap<>();
                if (null != activity) {
                    String deviceId = ActivityExtras.getDevId(activity);
                    String uiId = ActivityExtras.getUiId(activity);
                    if (null != uiId)
                        attrs.put("uiId", uiId);
                    String uiVersion = ActivityExtras.getUiVersion(activity);
                    if (null != uiVersion)
                        attrs.put("uiVersion", uiVersion);
                    String mode = ActivityExtras.isModeEnabled(activity) ? "1" : "0";
                    attrs.put("mode", mode);
                    long groupId = ActivityExtras.getGroupId(activity);
                    if (null != deviceId && !TextUtils.isEmpty(deviceId)) {
                        attrs.put("devId", deviceId);
                        DeviceBean bean = null;
                        // Device fields are added only when an activity is attached and has a
                        // device id. A group id of -1 means the device bean is looked up directly.
                        // Otherwise the first device of the group supplies rnVersion and pId, and
                        // an empty group adds neither.
                        if(groupId == -1) {
                            bean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
                        }else {
                            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
                            if(null != groupBean && null != groupBean.getDeviceBeans() && groupBean.getDeviceBeans().size() > 0) {
                                bean = groupBean.getDeviceBeans().get(0);
                            }
                        }
                        if(null != bean) {
                            attrs.put("rnVersion", bean.getAppRnVersion());
                            attrs.put("pId", bean.getProductId());
                        }
                    }
                }
                // The thread name is recorded even when no activity or device data was found.
                attrs.put("errorThread", Thread.currentThread().getName());
                final String stackTrace = getStackTraceText(e);
                reportCrash(reactContext, activity, attrs, stackTrace);
            }
        };
    }

    private void reportCrash(ReactContext reactContext, final Activity activity, HashMap<String, Object> attrs, final String stackTrace) {
        // The crash is reported first. If an activity is attached, a tip toast is then shown and
        // that activity is finished on the UI queue thread. In debug builds the stack trace is
        // also logged.
        StatReporter.reportJavaCrash(reactContext, attrs, stackTrace);
        if (null != activity) {
            reactContext.runOnUiQueueThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils3.showToast(getApplication(), getApplication().getString(R.string.ty_device_crash_tips));
                    activity.finish();
                }
            });
        }

        if (RnHelper.isDebug()) {
            L.e("ReactNativeCrash", stackTrace);
        }
    }

    /**
     * Throwable 转 String
     */
    private String getStackTraceText(Throwable e) {
        // Prints the throwable's stack trace into a string. If that fails, the secondary
        // exception's message is returned instead, which may be null.
        String text = "";
        try{
            StringWriter sw=new StringWriter();
            PrintWriter pw=new PrintWriter(sw);
            e.printStackTrace(pw);
            text = sw.toString();
            pw.close();
            sw.close();
        }catch (Exception e1) {
            text = e1.getMessage();
        }
        return text;
    }

    public HostConfig getConfig() {
        return config;
    }
}
