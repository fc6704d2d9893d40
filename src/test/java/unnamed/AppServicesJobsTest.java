package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.social.amazon.activity.AlexaAuthActivity;
import com.tuya.social.amazon.fragment.AmazonAlexaAuthFragment;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuya.stub.cloud.CloudState;
import com.tuyasmart.stencil.base.activity.BrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/**
 * App-wide services, through the program's own classes against the cloud stand-in: push keep-alive
 * guide, Alexa app-to-app authorisation, the Alexa skill tip, Facebook sign-in's configuration rule.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppServicesJobsTest {

    private CloudState cloud;
    private Application app;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        cloud = CloudStandIn.state();
        app = RuntimeEnvironment.getApplication();
        TuyaSdk.init(app);
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(app);
        HomeFamilyTestSupport.signIn("ann@example.com", "secret1");
    }

    @Test
    public void keepAliveGuideOpensInTheBrowser() throws Exception {
        // Guides are keyed by the device brand in upper case, taken with Locale.ROOT so the key
        // does not change with the default locale.
        String brand = Build.BRAND.toUpperCase(Locale.ROOT);
        cloud.put("keepAliveGuides", brand, new JSONObject().fluentPut("url", "https://help.example/keepalive"));
        CheckItemsViewModel vm = KeepAliveCheckFactory.INSTANCE.create(app).create(CheckItemsViewModel.class);
        // The guide URL arrives asynchronously, so this polls for at most 500 idle rounds; on a
        // timeout the assertion below fails rather than the loop.
        for (int i = 0; i < 500 && vm.getGuideUrl().getValue() == null; i++) HomeFamilyTestSupport.idle();
        assertEquals("https://help.example/keepalive", vm.getGuideUrl().getValue());
        // hasNoItems may still be unset (null), and when set it must be true, since no check items
        // are seeded.
        assertTrue(vm.getHasNoItems().getValue() == null || vm.getHasNoItems().getValue());

        // Opening the guide must start BrowserActivity with the URL in the "Uri" extra, which is
        // read from the application's started-activity queue.
        vm.openGuideUrl();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://help.example/keepalive", started.getStringExtra("Uri"));
    }

    @Test
    public void keepAliveGuideMissingForBrandIsAFailure() throws Exception {
        // Stores a guide only under a brand that the Robolectric device does not report, so the
        // lookup misses and the view model must publish failures and leave the URL null.
        CloudStandIn.state().put("keepAliveGuides", "another-brand", new com.alibaba.fastjson.JSONObject().fluentPut("url", "https://guide.example/a"));
        CheckItemsViewModel vm = KeepAliveCheckFactory.INSTANCE.create(app).create(CheckItemsViewModel.class);
        for (int i = 0; i < 500 && vm.getFailures().getValue() == null; i++) HomeFamilyTestSupport.idle();
        assertNotNull(vm.getFailures().getValue());
        assertNull(vm.getGuideUrl().getValue());
    }

    private static Intent alexaLink() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/alexa/auth?client_id=alexa1"
                + "&response_type=code&state=s1&scope=profile&redirect_uri=https%3A%2F%2Falexa.example%2Fcb"));
    }

    @Test
    public void alexaAppToAppAuthorisationAnswersTheRedirect() throws Exception {
        // setup() runs the activity through create, start and resume, so the fragment is added
        // from the link before the first idle.
        AlexaAuthActivity host = Robolectric.buildActivity(AlexaAuthActivity.class, alexaLink()).setup().get();
        HomeFamilyTestSupport.idle();
        AmazonAlexaAuthFragment page = (AmazonAlexaAuthFragment) host.getSupportFragmentManager()
                .findFragmentById(R.id.amazon_login_fl_container);
        assertNotNull(page);

        // Approving starts a redirect. getNextStartedActivity removes the intent it returns, so
        // the loop both idles and polls until one shows up or 500 rounds pass.
        page.authorize("allow");
        Intent redirect = null;
        for (int i = 0; i < 500 && redirect == null; i++) {
            HomeFamilyTestSupport.idle();
            redirect = shadowOf(host).getNextStartedActivity();
        }
        Uri uri = redirect.getData();
        // Only scheme, host and path are compared, because the query also carries the generated
        // code alongside state.
        assertEquals("https://alexa.example/cb", uri.getScheme() + "://" + uri.getHost() + uri.getPath());
        assertEquals("s1", uri.getQueryParameter("state"));
        assertNotNull(cloud.get("alexaAuthCodes", uri.getQueryParameter("code")));
        assertTrue(host.isFinishing());
    }

    @Test
    public void alexaLinkWithoutTheAuthParametersClosesThePage() {
        // The link carries only state, without client_id, redirect_uri and the rest, so the
        // activity must finish at once and never add its fragment.
        AlexaAuthActivity host = Robolectric.buildActivity(AlexaAuthActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/alexa/auth?state=s1"))).setup().get();
        assertTrue(host.isFinishing());
        assertNull(host.getSupportFragmentManager().findFragmentById(R.id.amazon_login_fl_container));
    }

    @Test
    public void alexaSkillTipShowsOncePerUser() throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // User id 1 is passed both times, so the second request below is a repeat for the same
        // user.
        SocialLoginProvider.getAmazonLogin().requestSkillTip(home, 1L);
        Dialog tip = null;
        for (int i = 0; i < 500 && tip == null; i++) {
            HomeFamilyTestSupport.idle();
            tip = ShadowDialog.getLatestDialog();
        }
        // The tip must be the app's own dialog type and not merely any dialog.
        assertTrue(tip instanceof AlexaGuideDialog);
        tip.dismiss();

        SocialLoginProvider.getAmazonLogin().requestSkillTip(home, 1L);
        // Nothing is expected this time, so it waits a fixed 50 rounds and then checks that the
        // latest dialog is still the dismissed one, meaning no new tip was shown.
        for (int i = 0; i < 50; i++) HomeFamilyTestSupport.idle();
        assertEquals(tip, ShadowDialog.getLatestDialog());
    }

    @Test
    public void deepLinkOpensItsPageThroughTheRouter() {
        // Selects the scheme name that links must carry. linkOfAnotherSchemeIsNotRouted shows that
        // a different scheme is ignored.
        ActivityRouter.openSchemeByName("smartlife");
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        new PushIntentHandler(new Intent(Intent.ACTION_VIEW,
                Uri.parse("smartlife://tuyaweb?Uri=https%3A%2F%2Fhelp.example%2Fa"))).handleLaunch(splash);
        // Routing takes two hops: the handler starts the generic router action, and RouterActivity
        // turns it into the browser page and finishes.
        Intent router = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.tuya.smart.action.router", router.getAction());

        RouterActivity page = Robolectric.buildActivity(RouterActivity.class, router).setup().get();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://help.example/a", web.getStringExtra("Uri"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void linkOfAnotherSchemeIsNotRouted() {
        ActivityRouter.openSchemeByName("smartlife");
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        new PushIntentHandler(new Intent(Intent.ACTION_VIEW, Uri.parse("other://tuyaweb?Uri=x"))).handleLaunch(splash);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Passes when nothing was started or when whatever started is not the router action.
        assertTrue(next == null || !"com.tuya.smart.action.router".equals(next.getAction()));
    }

    @Test
    public void homeRouteBuildsTheTabShellFromItsConfig() {
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        // The "home" route name must resolve to HomeActivity.
        SchemeRouter.openScheme(splash, "home");
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());

        HomeFamilyTestSupport.startImages(); // the home page's dashboard shows Fresco views
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, started).setup().get();
        AppShellView shell = home.getShell();
        assertTrue(shell instanceof MultiPageView);
        // The config yields three tabs, and the first, titled "home", is selected on start.
        assertEquals(3, shell.getFragments().size());
        assertEquals("home", ((PlainTabFragment) shell.getCurrentFragment()).getTitle());

        android.view.ViewGroup tabs = home.findViewById(TabResources.Id.tab_widget);
        // A click on the third tab widget child selects "me", and an intent extra "tab" of "home"
        // switches the selection back.
        tabs.getChildAt(2).performClick();
        assertEquals("me", ((PlainTabFragment) shell.getCurrentFragment()).getTitle());
        shell.selectTabFromIntent(new Intent().putExtra("tab", "home"));
        assertEquals("home", ((PlainTabFragment) shell.getCurrentFragment()).getTitle());
    }

    @Test
    public void debugStringsAreListedByLanguageThenByKey() throws Exception {
        java.util.Map<String, String> texts = new java.util.HashMap<>();
        texts.put("home_title", "Maison");
        texts.put("ok", "D'accord");
        // Two fr_FR strings go straight into the debug repository, so the terms list should show
        // one language with a count of 2.
        LanguageDebugManager.getInstance().mRepository.putEntries("fr_FR", texts);
        final java.util.concurrent.atomic.AtomicReference<java.util.ArrayList<com.tuyasmart.stencil.bean.MenuBean>> terms =
                new java.util.concurrent.atomic.AtomicReference<>();
        // The presenter loads as it is built and hands its list to the callback. The
        // AtomicReference carries the list across threads, and await blocks until it is set.
        new ChangeTermsPresenter(app, terms::set);
        HomeFamilyTestSupport.await(terms);
        assertEquals(1, terms.get().size());
        assertEquals("fr_FR", terms.get().get(0).getTag());
        assertEquals("2", terms.get().get(0).getSubTitle().toString());

        final java.util.concurrent.atomic.AtomicReference<java.util.ArrayList<com.tuyasmart.stencil.bean.MenuBean>> keys =
                new java.util.concurrent.atomic.AtomicReference<>();
        // Lists the keys of fr_FR only, which gives one row per entry, two here.
        new SpecificResourcePresenter(app, keys::set, "fr_FR").loadResources();
        HomeFamilyTestSupport.await(keys);
        assertEquals(2, keys.get().size());
        // The manager is a singleton, so its repository is cleared to keep these strings out of
        // later tests.
        LanguageDebugManager.getInstance().mRepository.clear();
    }

    /**
     * Scans the statEvents table on every round and returns the first row whose eventID matches,
     * idling between scans. After 500 empty rounds it returns null, which callers then fail on.
     */
    private JSONObject awaitStatEvent(String eventId) throws Exception {
        for (int i = 0; i < 500; i++) {
            for (JSONObject e : cloud.table("statEvents").values()) {
                if (eventId.equals(e.getString("eventID"))) return e;
            }
            HomeFamilyTestSupport.idle();
        }
        return null;
    }

    @Test
    public void usageAndPageViewsAreUploaded() throws Exception {
        StatsManager.getInstance().init(app);
        // AnalyticsInitializer registers it once a process (at app start); this test has its own Application.
        app.registerActivityLifecycleCallbacks(new PageViewTracker());
        StatsManager.getInstance().reportEvent("home_opened");
        assertNotNull(awaitStatEvent("home_opened"));

        HomeFamilyTestSupport.startImages();
        // pause and stop end the page visit. The tracker then uploads a PageView event under the
        // activity's simple name, with its duration.
        Robolectric.buildActivity(HomeActivity.class).setup().pause().stop();
        JSONObject pageView = awaitStatEvent("HomeActivity");
        assertEquals("PageView", pageView.getString("type"));
        assertNotNull(pageView.getJSONObject("attributes").getString("duration"));
    }

    @Test
    public void linkEventIsReportedWithItsTimeRange() throws Exception {
        StatsManager stats = StatsManager.getInstance();
        stats.init(app);
        // The event is keyed by "t1" from begin to end. The step map added in between must appear
        // among the final attributes.
        stats.beginEvent("panel_load", "t1", null, null, null);
        java.util.Map<String, Object> step = new java.util.HashMap<>();
        step.put("step", "render");
        stats.trackEvent("t1", null, step);
        // The interceptor rewrites the parameters before upload. The checks below expect begin and
        // end times added, the step flattened into the attributes, and no "list" key left.
        stats.endEvent("t1", null, null, params -> new TimeRangeInterceptor().onInterceptor(params));
        JSONObject attributes = awaitStatEvent("panel_load").getJSONObject("attributes");
        assertNotNull(attributes.get("beginTime"));
        assertNotNull(attributes.get("endTime"));
        assertEquals("render", attributes.getString("step"));
        assertFalse(attributes.containsKey("list"));
    }

    @Test
    public void devicesAreSharedWithAPersonListedAndTheShareEnded() throws Exception {
        // A second account, bob, is added so that an existing user can receive the share.
        cloud.addUser("bob@example.com", "secret2", "44");
        JSONObject home = cloud.addHome("Flat", 0, 0, "Town");
        cloud.addDevice(home.getLongValue("id"), "dev1", "Lamp", "p1", new java.util.HashMap<String, Object>());
        com.tuya.smart.commonbiz.api.family.AbsFamilyService family = AppServices.getService(com.tuya.smart.commonbiz.api.family.AbsFamilyService.class.getName());
        final java.util.concurrent.atomic.AtomicReference<Object> detail = new java.util.concurrent.atomic.AtomicReference<>();
        // The observer fires for any home's details, so only the new home's bean is kept and await
        // waits for the switch to complete.
        family.a(new com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver() { // shares are made and listed in the current home
            public void a(com.tuya.smart.home.sdk.bean.HomeBean bean) { if (bean.getHomeId() == home.getLongValue("id")) detail.set(bean); }
        });
        family.shiftCurrentFamily(home.getLongValue("id"), "Flat");
        HomeFamilyTestSupport.await(detail);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        java.util.Map<String, Object> answers = new java.util.HashMap<>();
        // The stubbed view answers getAccount with bob's address. The presenter reads the
        // recipient from it.
        answers.put("getAccount:String", "bob@example.com");
        new AddPersonSharePresenter(screen, HomeFamilyTestSupport.view(com.tuya.smart.sharedevice.view.IAddNewPersonShareView.class,
                HomeFamilyTestSupport.calls(), answers)).shareDevices(new java.util.ArrayList<>(java.util.Collections.singletonList("dev1")));
        // A finishing screen marks a successful share. Polling stops after 500 rounds and the
        // assertion then reports the failure.
        for (int i = 0; i < 500 && !screen.isFinishing(); i++) HomeFamilyTestSupport.idle();
        assertTrue(screen.isFinishing());

        final java.util.concurrent.atomic.AtomicReference<java.util.ArrayList<com.tuya.smart.home.sdk.bean.SharedUserInfoBean>> sent =
                new java.util.concurrent.atomic.AtomicReference<>();
        SharedSentPresenter list = new SharedSentPresenter(Robolectric.buildActivity(Activity.class).setup().get(),
                new com.tuya.smart.sharedevice.view.ISharedSentView() {
                    public void showUsers(java.util.ArrayList<com.tuya.smart.home.sdk.bean.SharedUserInfoBean> users) { sent.set(users); }
                    public void finishLoading() { }
                    public void showLoadFailed() { }
                });
        list.reloadUsers();
        HomeFamilyTestSupport.await(sent);
        assertEquals(1, sent.get().size());
        assertEquals("bob@example.com", sent.get().get(0).getUserName());

        // The member id of the listed share, under the bean's getMemeberId name, is what
        // filterUsers takes.
        String relation = String.valueOf(sent.get().get(0).getMemeberId());
        // Clearing the reference first makes await wait for the new list and not return the old
        // one.
        sent.set(null);
        list.filterUsers(relation);
        HomeFamilyTestSupport.await(sent);
        // After filtering by that member the list comes back empty, so bob's share no longer
        // shows.
        assertTrue(sent.get().isEmpty());
    }

    @Test
    public void shareToAnInvalidAccountIsNotSent() throws Exception {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        java.util.Map<String, Object> answers = new java.util.HashMap<>();
        // A string that is not a valid account: the screen must stay open and no row may reach the
        // shares table.
        answers.put("getAccount:String", "not an account");
        new AddPersonSharePresenter(screen, HomeFamilyTestSupport.view(com.tuya.smart.sharedevice.view.IAddNewPersonShareView.class,
                HomeFamilyTestSupport.calls(), answers)).shareDevices(new java.util.ArrayList<>(java.util.Collections.singletonList("dev1")));
        for (int i = 0; i < 20; i++) HomeFamilyTestSupport.idle();
        assertFalse(screen.isFinishing());
        assertTrue(cloud.table("shares").isEmpty());
    }

    @Test
    public void languageBucketStringsAreDownloaded() throws Exception {
        // The bucket maps each language tag to its strings, here one French string under
        // app_debug.
        JSONObject files = new JSONObject().fluentPut("fr_FR", new JSONObject().fluentPut("home_title", "Maison"));
        cloud.put("languageBuckets", "app_debug", new JSONObject().fluentPut("files", files));
        final java.util.concurrent.atomic.AtomicReference<java.util.ArrayList<com.tuya.smart.multilingual.bean.LanguageBean>> languages =
                new java.util.concurrent.atomic.AtomicReference<>();
        LanguageDebugPresenter page = new LanguageDebugPresenter(app, new com.tuya.smart.multilingual.model.ILanguageDebugView() {
            public void showLoading() { }
            public void hideLoading() { }
            public void showLanguages(java.util.ArrayList<com.tuya.smart.multilingual.bean.LanguageBean> list) { languages.set(list); }
        });
        HomeFamilyTestSupport.await(languages);
        // The French entry is expected at index 1 of the loaded language list.
        assertEquals("fr", languages.get().get(1).getLanguageCode());

        page.fetchLanguageBucket();
        // Completion is signalled through the stored flag debug_resource_is_download, so this
        // polls that flag instead of a callback.
        for (int i = 0; i < 500 && !com.tuya.smart.android.base.database.StorageHelper.getBooleanValue("debug_resource_is_download", false); i++) {
            HomeFamilyTestSupport.idle();
        }
        assertEquals("Maison", LanguageDebugManager.getInstance().getString("fr_FR", "home_title"));
        LanguageDebugManager.getInstance().mRepository.clear();
    }

    private static com.tuya.smart.splash.bean.SplashAdBean ad(String id, long start, long end, String uid, String link) {
        com.tuya.smart.splash.bean.SplashAdBean ad = new com.tuya.smart.splash.bean.SplashAdBean();
        ad.setId(id);
        ad.setStartTime(start);
        ad.setEndTime(end);
        ad.setUid(uid);
        ad.setContentType(1);
        ad.setJumpLink(link);
        ad.setUri("https://ad.example/" + id + ".png");
        return ad;
    }

    @Test
    public void splashAdIsChosenForTheUserAndItsLinkRouted() {
        // Three ads test the matching: "over" has already ended, "other user" belongs to another
        // uid, and only "mine" is both current and for the signed-in user.
        long now = System.currentTimeMillis();
        String uid = com.tuya.smart.home.sdk.TuyaHomeSdk.getUserInstance().getUser().getUid();
        java.util.ArrayList<com.tuya.smart.splash.bean.SplashAdBean> ads = new java.util.ArrayList<>();
        ads.add(ad("over", now - 2000, now - 1000, uid, "smartlife://tuyaweb?Uri=old"));
        ads.add(ad("other user", now - 1000, now + 60000, "someone else", "smartlife://tuyaweb?Uri=x"));
        ads.add(ad("mine", now - 1000, now + 60000, uid, "smartlife://tuyaweb?Uri=https%3A%2F%2Fad.example"));
        AdCache.saveAdList(ads);
        com.tuya.smart.splash.bean.SplashAdBean chosen = AdCache.getMatchedAd();
        assertEquals("mine", chosen.getId());

        ActivityRouter.openSchemeByName("smartlife");
        Activity splash = Robolectric.buildActivity(Activity.class).setup().get();
        // routeUrl needs no launch intent, hence null. The router intent must carry the chosen
        // link unchanged in its "url" extra.
        new PushIntentHandler(null).routeUrl(splash, chosen.getJumpLink());
        Intent router = shadowOf(splash).getNextStartedActivity();
        assertEquals(chosen.getJumpLink(), router.getStringExtra("url"));
        // Saving an empty list clears the ad cache so later tests do not match these ads.
        AdCache.saveAdList(new java.util.ArrayList<com.tuya.smart.splash.bean.SplashAdBean>());
    }

    @Test
    public void mistPageOpensWithItsTemplate() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        java.util.Map<String, Object> param = new java.util.HashMap<>();
        param.put("name", "scene_card");
        param.put("info", "{}");
        param.put("scroll", true);
        // The "name" parameter becomes the template id extra, and the page opens with the
        // need-login flag set.
        new MistClientInfoProvider().openPage(home, "Scenes", param, null);
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(com.tuya.smart.mistbase.MistReactPageActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("scene_card", page.getStringExtra("_template_id_"));
        assertTrue(page.getBooleanExtra("_needlogin_", false));
    }

    /**
     * Builds by hand the row layout the presenter looks up by id, a recycler and an indicator, and
     * registers one third-party control for device dev1.
     */
    private ControlListPresenter controlRow(Activity screen) {
        android.widget.FrameLayout row = new android.widget.FrameLayout(screen);
        androidx.recyclerview.widget.RecyclerView list = new androidx.recyclerview.widget.RecyclerView(screen);
        list.setId(AppResources2.ActionIds.rv_recycler_available_control);
        row.addView(list);
        com.tuya.smart.panel.base.view.horizontalPage.CircleIndicator dots = new com.tuya.smart.panel.base.view.horizontalPage.CircleIndicator(screen);
        dots.setId(AppResources2.ActionIds.indicator_available_control);
        row.addView(dots);
        ControlListPresenter presenter = new ControlListPresenter(row, screen, "dev1");
        com.tuya.smart.panel.base.bean.ThirdControlBean control = new com.tuya.smart.panel.base.bean.ThirdControlBean();
        control.setAttributeKey("IFTTT");
        control.setUrl("smartlife://tuyaweb?Uri=https%3A%2F%2Fifttt.example");
        ThirdControlItem item = new ThirdControlItem();
        item.setThirdControlBeans(java.util.Collections.singletonList(control));
        presenter.setItemTag(item);
        return presenter;
    }

    @Test
    public void thirdPartyControlOpensItsPageForTheDevice() {
        ActivityRouter.openSchemeByName("smartlife");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        controlRow(screen).onControlClick("IFTTT", "smartlife://tuyaweb?Uri=https%3A%2F%2Fifttt.example");
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://ifttt.example", page.getStringExtra("Uri"));
        // The presenter adds its device id to the browser intent, so the page knows which device
        // it controls.
        assertEquals("dev1", page.getStringExtra("deviceid"));
    }

    @Test
    public void guestCannotOpenThirdPartyControls() throws Exception {
        // The user type is set to 0 both in the cloud's user and in the saved local user, so the
        // app sees a guest wherever it reads from.
        cloud.user.put("userType", 0);
        com.tuya.smart.android.user.bean.User user = com.tuya.smart.home.sdk.TuyaHomeSdk.getUserInstance().getUser();
        user.setUserType(0);
        com.tuya.smart.home.sdk.TuyaHomeSdk.getUserInstance().saveUser(user);
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        controlRow(screen).onControlClick("IFTTT", "smartlife://tuyaweb?Uri=x");
        // Twenty idle rounds give any asynchronous open time to happen. Only BrowserActivity is
        // ruled out; another page may start.
        for (int i = 0; i < 20; i++) HomeFamilyTestSupport.idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertTrue(next == null || !BrowserActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void facebookSignInIsOffWithoutAppKeys() {
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        assertTrue(SocialLoginProvider.getFacebookLogin() instanceof FacebookLoginImpl);
        // Without configured app keys the Facebook login is present but reports itself
        // unavailable.
        assertFalse(SocialLoginProvider.getFacebookLogin().isAvailable(login));
    }
}
