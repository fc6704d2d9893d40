package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.android.mist.api.MistCore;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.base.database.StorageHelper;
import com.tuya.smart.android.base.provider.ApiUrlProvider;
import com.tuya.smart.android.common.task.Coordinator;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.PhoneUtil;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.user.api.INeedLoginWithTypeListener;
import com.tuya.smart.android.user.bean.Domain;
import com.tuya.smart.android.user.bean.LoginOutBean;
import com.tuya.smart.commonbiz.api.login.AbsLoginEventService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.debug.AbstractDebugConfigService;

/**
 * Tuya SDK bootstrap and environment initialization
 */
public class AppBootstrap {

    /**
     * Initialize SDK with environment configuration
     * Entry point for application initialization
     *
     * @param app Application instance
     * @param appKey SDK app key
     * @param secretKey SDK secret key
     * @param env Environment configuration
     * @param appStoreChannel Value passed to the router
     * @param version Version string
     * @param isDebug Debug mode flag
     */
    public static void init(Application app, final String appKey, final String secretKey,
                             ModeHolder env, String appStoreChannel, final String version, boolean isDebug) {
        // Initialize logging
        L.setLogSwitcher(isDebug);

        // Initialize scheme router
        ActivityRouter.openSchemeByName(appStoreChannel);

        // Main SDK initialization
        initSdk(app, appKey, secretKey, env, version, isDebug);

        // Usage statistics and page views
        StatsManager.getInstance().init(app);
        AnalyticsStarter.initAnalytics(app);
        ViewListenerRegistry.getInstance().getListeners().add(new ViewClickTracker());
        // Page startup, page performance and app-health monitors
        ApmStarter.start(app);

        // Initialize Mist rendering engine
        initMist(app);

        // No-op hook
        placeholderInit(app);

        // Start all registered initializers
        AppInitializer.startServices();
    }

    /**
     * Resolve current environment configuration
     * Loads from debug config service or defaults to online
     *
     * @param isDebug Debug mode flag
     * @param app Application instance
     * @return ModeHolder with current environment
     */
    public static ModeHolder resolveEnv(boolean isDebug, Application app) {
        // Initialize core SDK first
        initCoreSdk(isDebug, app);

        // Try to load debug config service
        AbstractDebugConfigService debugService = (AbstractDebugConfigService)
                ServiceFinder.getService(AbstractDebugConfigService.class.getName());

        // The debug config service is optional; when it is not registered the app always falls
        // back to the online environment.
        if (debugService != null) {
            // Use configured environment
            return new ModeHolder(debugService.getEnvironment());
        } else {
            // Default to online environment
            L.d("SmartApplication", "envName:" + ModeHolder.Environment2.ONLINE.name());
            return new ModeHolder(ModeHolder.Environment2.ONLINE);
        }
    }

    /**
     * Initialize core SDK
     *
     * @param isDebug Debug mode flag
     * @param app Application instance
     */
    public static void initCoreSdk(boolean isDebug, Application app) {
        // Enable/disable debug mode
        AppInitializer.setDebugEnabled(isDebug);

        // Initialize core SDK
        AppInitializer.init(app, new LoggerAdapter(), ExecutorHolder.getExecutor());
    }

    /**
     * Initialize Mist rendering engine
     * Loads Mist style configuration
     *
     * @param context Application context
     */
    private static void initMist(Context context) {
        // Configure Mist
        MistConfig mistConfig = new MistConfig();
        // Providers must be registered on the config before it is handed to MistCore, which
        // receives it only once here.
        mistConfig.initProviders();

        // Initialize Mist core
        MistCore.getInstance().init(mistConfig);

        // Load Mist style configuration
        MistConfigLoader.getInstance().loadConfig(context, "mist_style_config.json");
    }

    /**
     * Main SDK initialization
     * Initializes TuyaSmartSdk, services, and core SDK
     *
     * @param app Application instance
     * @param appKey SDK app key
     * @param secretKey SDK secret
     * @param env Environment configuration
     * @param version Version string
     * @param isDebug Debug mode flag
     */
    private static void initSdk(Application app, final String appKey, final String secretKey,
                                ModeHolder env, final String version, boolean isDebug) {
        // Initialize base SDK
        TuyaSmartSdk.init(app);

        // Initialize services if launcher enabled
        if (ServiceFinder.getLauncherAgent().isEnabled()) {
            // Lifecycle callbacks, language and app info are set up only when the launcher agent
            // is enabled; otherwise this step is skipped entirely.
            initServices(version, isDebug);
        }

        // Initialize device ID in background
        Coordinator.postTask(new Coordinator.TaggedRunnable("initDeviceId") {
            @Override
            public void run() {
                // The device ID read runs off the startup path; any exception is printed and
                // swallowed so a failure never aborts initialization.
                try {
                    PhoneUtil.getDeviceID(ServiceFinder.getApplication());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Configure version string for SDK network mode
        String versionTag = version;
        // In SDK network mode the caller's version string is replaced, for example
        // "sdk_1.2.0@key123" for version name 1.2.0 and app key key123.
        if (TuyaSmartNetWork.mSdk) {
            versionTag = "sdk_" + AppInfo.getVersionName() + "@" + appKey;
        }

        // Apply client configuration
        ClientConfig.init(app, appKey, secretKey, versionTag, env);

        // Initialize Tuya SDK
        initTuyaSdk(appKey, secretKey, versionTag, LevelTagProvider.getTag());
    }

    /**
     * Initialize Tuya SDK with configuration
     * Sets up URL providers and home SDK
     *
     * @param appKey SDK app key
     * @param secretKey SDK secret
     * @param versionTag Version tag
     * @param levelTag Level tag
     */
    private static void initTuyaSdk(String appKey, String secretKey, String versionTag, String levelTag) {
        // Register login listener
        registerLoginListener();

        // Check for debug config
        ApiUrlProvider provider = null;
        // Debug settings are applied before the assets domain check, so a userRegion.json in
        // assets overrides the provider chosen by the debug service.
        AbstractDebugConfigService debugService = (AbstractDebugConfigService)
                ServiceFinder.getServiceManager().getService(AbstractDebugConfigService.class.getName());

        if (debugService != null) {
            // Get custom URL provider from debug config
            provider = debugService.getApiUrlProvider(ServiceFinder.getApplication());

            // Apply debug settings
            String envTag = debugService.getNetworkEnvTag();
            boolean packetCaptureEnabled = debugService.isPacketCaptureEnabled();

            // An empty env tag from the debug service leaves the existing network env tag
            // untouched, while packet capture is always overwritten.
            if (!TextUtils.isEmpty(envTag)) {
                TuyaSmartNetWork.envTag = envTag;
            }
            TuyaSmartNetWork.mPacketCaptureEnabled = packetCaptureEnabled;
        }

        // Check for assets configuration
        Domain domain = DomainApiUrlProvider.loadDomainFromAssets(ServiceFinder.getApplication());
        // A valid assets domain always wins over any debug provider; a null provider is passed
        // through when neither source supplies one.
        if (domain != null) {
            provider = new DomainApiUrlProvider(ServiceFinder.getApplication(), domain);
        }

        // Configure home SDK
        if (ServiceFinder.getLauncherAgent().isEnabled()) {
            TuyaSmartNetWork.setHomeSdkConfig(new HomeSdkConfigImpl());
        }

        // Initialize main SDK
        TuyaSdk.init(ServiceFinder.getApplication(), appKey, secretKey, versionTag, levelTag, provider);
    }

    /**
     * Register login state listener
     * Handles session expiration and re-login
     */
    private static void registerLoginListener() {
        // One listener handles all forced logouts: with no current activity the app exits,
        // otherwise the session is invalidated and a toast is shown.
        TuyaHomeSdk.setOnNeedLoginWithTypeListener(new INeedLoginWithTypeListener() {
            @Override
            public void onNeedLogin(LoginOutBean bean) {
                // With no activity to show a message in, the login service is notified and the app
                // exits instead of showing a toast.
                if (AppExiter.getCurrentActivity() == null) {
                    // Nothing current - notify login service
                    AbsLoginEventService loginService = (AbsLoginEventService)
                            ServiceFinder.getService(AbsLoginEventService.class.getName());

                    if (loginService != null) {
                        loginService.a(ServiceFinder.getApplication());
                    }

                    AppExiter.exit();
                } else {
                    // Handle session expiration
                    Application app = ServiceFinder.getApplication();
                    handleSessionInvalid(app, false);

                    // Determine appropriate error message
                    int loginMessageId = ResourceIds10.StringIds.login_session_expired;
                    // Unknown or missing "from" values keep the session-expired message;
                    // "modifyPwd" maps to that same message.
                    if (bean != null && !TextUtils.isEmpty(bean.getFrom())) {
                        switch (bean.getFrom()) {
                            case "accountChange":
                                loginMessageId = ResourceIds10.StringIds.initializer_multi_devices_relogin_tip;
                                break;
                            case "modifyPwd":
                                loginMessageId = ResourceIds10.StringIds.login_session_expired;
                                break;
                            case "applyLogout":
                                loginMessageId = ResourceIds10.StringIds.initializer_apply_logout_tip;
                                break;
                            case "denyLoginWithMultipleDevice":
                                loginMessageId = ResourceIds10.StringIds.initializer_multi_devices_apply_login_tip;
                                break;
                        }
                    }

                    ToastUtils.show(ServiceFinder.getApplication(),
                            ServiceFinder.getApplication().getString(loginMessageId));
                }
            }
        });
    }

    /**
     * Handle session invalidation
     * Logs event and triggers re-login flow
     *
     * @param context Application context
     * @param fromQueue Flag passed to the login event service
     */
    private static void handleSessionInvalid(Context context, boolean fromQueue) {
        // The session-invalid event is logged to the server and locally before the login service
        // is asked to start re-login.
        JSONObject logData = new JSONObject();
        logData.put("location", "wgine");
        L.logServer("session_invalid", logData.toJSONString());
        L.i("reloginTag", logData.toJSONString());

        AbsLoginEventService loginService = (AbsLoginEventService)
                ServiceFinder.getService(AbsLoginEventService.class.getName());

        // A missing login event service is tolerated and only logged locally; no re-login flow
        // starts in that case.
        if (loginService != null) {
            loginService.a(context, fromQueue);
        } else {
            L.logInLocal("SmartApplication", "No login event service found");
        }
    }

    /**
     * Initialize additional services
     * Sets up lifecycle callbacks, image loading, language
     *
     * @param version Version string
     * @param isDebug Debug mode flag
     */
    private static void initServices(String version, boolean isDebug) {
        // Register lifecycle callbacks
        ServiceFinder.getLauncherAgent().register(new LauncherListener());
        ActivityLifecycleWatcher.getInstance().register();
        // Lifecycle callbacks are registered before language and app info are set, so activities
        // created later see the registered callbacks.
        ServiceFinder.getApplication().registerActivityLifecycleCallbacks(new AppLifecycleCallbacks());

        // Initialize image loading
        ActivityRouter.openRequest(ActivityRouter.buildRequest(ServiceFinder.getApplication(), "panelAction")
                .putParam("action", "initFresco"));

        // Initialize language
        int langCode = StorageHelper.getIntValue("TY_LANG", 0);
        // A missing "TY_LANG" value falls back to 0.
        SystemUtils.setLanguage(ServiceFinder.getApplication(), langCode);

        // Initialize app info
        AppInfo.init(ServiceFinder.getApplication(), version, isDebug);

        // The meshes follow the current home and the app's foreground
        MeshGlobalManager.getInstance().registerFamilyObservers();
        MeshGlobalManager.getInstance().registerLifecycleCallbacks();

        // The anti-lost tags of the user's current home: find-phone ring, disconnect alert,
        // background beacon scan and location reports. The manager lives as long as the process
        // and signs in once.
        if (!TuyaSmartSdk.getEventBus().isRegistered(AntiLostManager.INSTANCE)) {
            AntiLostManager.INSTANCE.onUserLogin();
        }
    }

    /**
     * Does nothing
     *
     * @param context Application context
     */
    private static void placeholderInit(Context context) {
    }
}
