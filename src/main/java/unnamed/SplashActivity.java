/*
 * Launch screen that first asks for privacy consent where needed, then may show a cached ad, and
 * finally hands control to the push intent handler. onCreate either shows the privacy dialog or
 * calls startSplash. startSplash closes duplicate launcher starts and shows a matching cached ad
 * through AdCache. When online, it also starts the update check, the package check and a fresh ad
 * list request through SplashPresenter. Each path out goes through jumpToMain, which keeps the
 * splash up at least 500 ms after the launcher start time. The presenter calls back into this
 * activity through IViewSplash to open the privacy and service pages.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tuya.android.tracker.core.ViewTrackerAgent;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.api.start.LauncherApplicationAgent;
import com.tuya.smart.shortcuts.AbsShortcutsService;
import com.tuya.smart.splash.bean.SplashAdBean;
import com.tuya.smart.splash.view.AdView;
import com.tuya.smart.splash.view.IViewSplash;
import com.tuya.smart.statapi.StatService;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.upgrade.UpdateUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * the splash activity
 */
public class SplashActivity extends BaseActivity2 implements IViewSplash {

    // startup time
    private long startTime = 0;

    //ad splash view
    private AdView adView = null;

    // splash presenter
    private SplashPresenter presenter;


    /**
     * Created in checkTaskRoot, so jumpToMain and ad clicks rely on startSplash having run first.
     */
    private PushIntentHandler intentHelper;   // push Intent parsing

    /**
     * Set to this activity in onCreate. The dialog, link text and URL page helpers use it.
     */
    private Context context;


    @Override
    protected String getPageName() {
        return "Splash-SplashActivity";
    }

    /**
     * Main-thread handler that holds the delayed launch. onDestroy removes its pending task and
     * sets it to null.
     */
    private Handler handler = new Handler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        presenter = new SplashPresenter(this,this);
        // The prompt is skipped when the stored privacy key equals the current one, or when the
        // manifest region is international. Otherwise startSplash waits for consent in
        // showPrivacyPrompt.
        if (!isPrivacyShown()&&!"international".equals(getRegion())) {
            showPrivacyPrompt();
        }else{
            // isSplashEnabled returns false here, so startSplash runs. A subclass returning true
            // would skip it.
            if (!isSplashEnabled()){
                startSplash();
            }
        }

    }

    private void checkTaskRoot() {
        intentHelper = new PushIntentHandler(getIntent());
        // a second launcher start on top of an existing task is closed again
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String action = intent.getAction();
            // Only a plain launcher start (MAIN action, LAUNCHER category) with no push payload is
            // closed. A push-driven start stays even when it is not the task root.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action) && !intentHelper.hasPushIntent()) {
                L.w("TuyaSplashActivity", "Duplicate start");
                finish();
            }
        }
    }

    protected boolean isSplashEnabled() {
        return false;
    }

    public void startSplash() {
        checkTaskRoot();
        // checkTaskRoot may have called finish(), and then nothing else runs.
        if (isFinishing()) {
            return;
        }
        // The start time comes from the launcher agent rather than this activity, so the 500 ms
        // minimum in jumpToMain counts from application start.
        startTime = LauncherApplicationAgent.getInstance().getStartTime();
        /**
         * 1.show the cached ad if enabled
         */
        boolean isLaunchImageEnabled = SplashConfig.isSplashAdEnabled();
        boolean isSplashAdShowed = false;
        if(isLaunchImageEnabled){
            // True means either the ad view is showing or jumpToMain was already called, so the
            // branches below must not call jumpToMain again.
            isSplashAdShowed = showSplashAd();
        }
        boolean isNetworkAvailable = NetworkUtil.networkAvailable(this);
        /**
         * 2.check update
         */
        if (isNetworkAvailable) {
            checkUpdate();
            checkPackageName();
            /**
             * 3. load the ad list for the screen size
             */
            if(isLaunchImageEnabled){
                int[] screenSizes = ScreenUtils2.getScreenSize(this);
                int navHeight = 0;
                if (ScreenUtils2.hasNavigationBar(this)){
                    navHeight = ScreenUtils2.getNavBarHeight(this);
                }
                // The ad area is the screen height minus 100 dp and any navigation bar. For
                // example, a 1920 px screen where 100 dp converts to 300 px and the bar is 144 px
                // gives 1920-300-144 = 1476.
                int height = screenSizes[1]- ScreenUtils3.dpToPx(this,100.0F)-navHeight;
                // The new list is saved and downloaded for a later launch. The ad shown now, if
                // any, comes from the existing cache.
                adjustLayout(screenSizes[0], height);
            }
            if (!isSplashAdShowed) {
                jumpToMain();
            }
        } else if (!isSplashAdShowed) {
            jumpToMain();
        }
        // 添加下桌面快捷方式
        AbsShortcutsService shortcutsService = (AbsShortcutsService) ServiceManager.getInstance()
                .getService(AbsShortcutsService.class.getName());
        if (shortcutsService != null) {
            shortcutsService.addShortcuts(this);
        }
        // Requested whatever the network state. A failure is only logged by SplashModel.
        presenter.loadCountryCode();
    }

    private boolean showSplashAd() {
        boolean isShow = true;
        /**
         * Check if there is ad content in the cache directory, then show it
         */
        SplashAdBean splashAdBean = AdCache.getMatchedAd();
        if (splashAdBean != null) {
            // Ad files are named by this hash of their uri, the same name
            // SplashPresenter.handleAdList uses when pruning the folder.
            String urlMD5 = FileUtils.md5Base64(splashAdBean.getUri());
            boolean fileExist = FileDownloader.fileExists(new File(AdCache.cacheDir), urlMD5);
            if (fileExist) {
                L.i("Splash-SplashActivity", "fileName : " + urlMD5 + " exist\uff0cshow");

                // The content view is set only in this branch, where an ad file is present.
                setContentView(R.layout.splash_activity_splash);

                String url = AdCache.cacheUrl + "/" + urlMD5;

                final StatService statService = (StatService) AppServices.getServiceManager().getService(StatService.class.getName());
                adView = new AdView(this, splashAdBean.getDuration(), url, splashAdBean.getJumpLink());
                // The map with the ad id is built only when a stat service is registered. The
                // click handler below does the same with a different key.
                if (statService != null) {
                    Map<String, String> map = new HashMap<>(1);
                    map.put("id", splashAdBean.getId());
                    statService.a("4cKGxVYbedZUV3xXheqwH", map);
                }

                adView.show(this, new AdView.OnSplashViewActionListener() {

                    @Override
                    public void onSplashImageClick(String jumpLink) {
                        L.i("Splash-SplashActivity", "onSplashImageClick : " + jumpLink);
                        // An ad with no jump link ignores clicks.
                        if (TextUtils.isEmpty(jumpLink)) {
                            return;
                        }
                        if (statService != null) {
                            Map<String, String> map = new HashMap<>(1);
                            map.put("id", splashAdBean.getId());
                            statService.a("4nakeXvc5pFTzshtA8oZ9", map);
                        }
                        intentHelper.routeUrl(SplashActivity.this, jumpLink);
                    }

                    @Override
                    public void onSplashViewDismiss(boolean isForce) {
                        L.i("Splash-SplashActivity", "onSplashViewDismiss : " + isForce);
                        // A dismissal, forced or not, continues to the launch flow.
                        jumpToMain();
                    }
                });
            } else {
                L.i("Splash-SplashActivity", "fileName : " + urlMD5 + " not exist");
                // A matched ad whose file is not downloaded yet still counts as handled.
                // jumpToMain runs here and isShow stays true, so startSplash does not call it a
                // second time.
                jumpToMain();
            }
        } else {
            isShow = false;
        }

        return isShow;

    }

    @Override
    protected boolean isUseCustomTheme() {
        return false;
    }

    @Override
    protected boolean isDefaultScreenOrientation() {
        // On API level 26 the requested orientation is cleared and the default orientation is
        // declined. Other levels keep the default.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            return false;
        }
        return true;
    }

    private void checkPackageName() {
        String currentPackageName = AppServices.getApplication().getPackageName();
        // Any package name other than the fixed one triggers the experience query in the
        // presenter.
        if (!"com.tuya.smart".equals(currentPackageName)) {
            L.i("Splash-SplashActivity", "this is not tuyasmart.check is perience");
            if (presenter != null) {
                presenter.checkExperience();
            }

        }
    }

    private void checkUpdate() {
        // Check version
        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    JSON js = (JSON) JSON.toJSON(UpdateUtil.a());
                    L.d("Splash-SplashActivity", "update info\uff1a" + js.toJSONString());
                    // The dialog-shown flag is cleared together with storing the fresh update
                    // data.
                    PreferenceStore.putBoolean2("UPDATE_DIALOG_SHOWED", false);
                    PreferenceStore.putString2("updateDOWrapper", js.toJSONString());
                } catch (Exception e) {
                    e.printStackTrace();
                    L.e("Splash-SplashActivity", "CheckVersionTask error:");
                }
            }
        });
    }


    public void adjustLayout(int width, int height) {
        presenter.loadAdSplashes(width, height);
    }

    private void jumpToMain() {
        long endTime = System.currentTimeMillis();
        long currentSplashTime = endTime - startTime;
        // Example: a start 200 ms ago gives a 300 ms delay, while a start 600 ms ago launches at
        // once.
        if (currentSplashTime < 500) {
            long delayMillis = 500 - currentSplashTime;
            handler.postDelayed(delayedStartTask, delayMillis);
        } else {
            /**
             * handle push Intent
             */
            intentHelper.handleLaunch(this);
        }

    }

    private Runnable delayedStartTask = new Runnable() {
        @Override
        public void run() {
            intentHelper.handleLaunch(SplashActivity.this);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        L.i("Splash-SplashActivity", "onDestroy");
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (adView != null) {
            adView.stop();
            adView = null;
        }
        if (handler != null) {
            // Removing the pending task keeps handleLaunch from running after the activity is
            // destroyed.
            handler.removeCallbacks(delayedStartTask);
            handler = null;
        }
    }

    /**
     * Implement show privacy url page
     * @param url
     * @param title
     */
    @Override
    public void showUrlPage(String url, String title) {
        Bundle extra = new Bundle();
        extra.putString("Title", title);
        extra.putBoolean("Login", false);
        // Opens the URL through the scheme router with the title and Login set to false.
        SchemeRouter.openSchemeWithExtras(context, url, extra);
    }

    /**
     * splash activity base dialog
     * should show some detail information about Policy
     * @param dialogListener
     */
    private void showPrivacyDialog(BooleanConfirmAndCancelListener dialogListener) {
        ScrollView scrollView = (ScrollView) LayoutInflater.from(context).inflate(R.layout.splash_dialog_privacy_content, null);
        TextView tvPrivacyLink = (TextView) scrollView.findViewById(R.id.tv_privacy_link);
        setPrivacyText(tvPrivacyLink);
        String title = context.getString(R.string.login_privacy_title);
        String confirm = context.getString(R.string.ty_agree);
        String cancel = context.getString(R.string.ty_disagree);
        // The title and the agree and disagree labels come from resources. The scroll view holding
        // the links is the dialog content.
        SplashDialogs.createDialog(context, title, null, confirm, cancel, false, scrollView, dialogListener);
    }

    private void showPrivacyPrompt() {
        BooleanConfirmAndCancelListener dialogListener = new BooleanConfirmAndCancelListener() {
            @Override
            public boolean onConfirm(Object type) {
                // Saving the current key marks consent. If the launcher agent later returns a
                // different key, isPrivacyShown gives false and the dialog shows again.
                PreferenceStore.putString2("key_splash_privacy_showed", AppServices.getLauncherAgent().getPrivacyKey());
                if (!isSplashEnabled()){
                    startSplash();
                }
                return true;
            }

            @Override
            public boolean onCancel(Object type) {
                // Declining closes the splash without starting anything.
                finish();
                return true;
            }
        };
        showPrivacyDialog(dialogListener);
    }

    public void setPrivacyText(TextView view) {
        SpannableStringBuilder sb = new SpannableStringBuilder();
        final String serviceAgreement = context.getString(R.string.service_agreement);
        final String privacy = context.getString(R.string.privacy);
        sb.append(serviceAgreement).append(privacy);

        SpannableLinkBuilder spb = new SpannableLinkBuilder();
        // The link text reads privacy, " and ", service agreement, at size 15 with theme colors.
        // Each link click is tracked, then the presenter fetches and opens the matching page.
        spb.appendClickableText(privacy, 15, ThemeColorPalette.INSTANCE.resolve(this, R.color.ty_theme_color_m4),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        presenter.showPrivacyPage();
                    }
                });

        spb.appendText(" " + context.getString(R.string.login_and) + " ", 15, ThemeColorPalette.INSTANCE.resolve(this, R.color.ty_theme_color_b4_n2));
        spb.appendClickableText(serviceAgreement, 15, ThemeColorPalette.INSTANCE.resolve(this, R.color.ty_theme_color_m4),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewTrackerAgent.onClick(v);
                        presenter.showServicePage();
                    }
                });

        spb.applyTo(view);
    }

    private boolean isPrivacyShown() {
        String privacyKey = PreferenceStore.getString3("key_splash_privacy_showed");
        String currentPrivacyKey = AppServices.getLauncherAgent().getPrivacyKey();

        // The call runs on the current key, so a stored null value simply yields false.
        return currentPrivacyKey.equals(privacyKey);
    }

    private String getRegion() {
        String region;
        try {
            ApplicationInfo applicationInfo = AppServices.getApplication().getPackageManager().getApplicationInfo(
                    AppServices.getApplication().getPackageName(), PackageManager.GET_META_DATA);
            // If the package info cannot be found, the region falls back to international, which
            // skips the privacy prompt.
            region = applicationInfo.metaData.getString("region");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            region = "international";
        }

        return region;
    }

    @Override
    public void initSystemBarColor() {

    }

    @Override
    public boolean needLogin() {
        // The splash opens without needing a logged-in user.
        return false;
    }
}
