package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;
import com.tuyasmart.stencil.bean.MenuBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Personal centre on the shell's "me" tab: its menu rows (the shop's where the site has one), a tap opens the row's page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MeTabJobsTest {

    @After
    public void tearDown() {
        TuyaHomeSdk.stopDeviceChannel();
    }

    /**
     * Kept as a field so the second test can read strings and started activities from the activity
     * that openMeTab built.
     */
    private HomeActivity home;

    private PersonalCenterFragment openMeTab(String mallSite) throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        // Only the first test passes a site; the record is keyed by the same value.
        if (mallSite != null) CloudStandIn.state().put("mallSites", mallSite, new com.alibaba.fastjson.JSONObject());
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        if (mallSite != null) { // a fresh shop service for this user (the registry keeps services across tests)
            ServiceManagerFactory.registerService(com.tuya.smart.tuyamall.api.TuyaMallService.class.getName(), new TuyaMallServiceImpl());
        }
        home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("tab", "me")).setup().get();
        // The tab is selected from an intent carrying the same extra as the launch intent, then
        // idled so the fragment is attached before it is read.
        home.getShell().selectTabFromIntent(new Intent().putExtra("tab", "me"));
        HomeFamilyTestSupport.idle();
        return (PersonalCenterFragment) home.getShell().getCurrentFragment();
    }

    @Test
    public void meTabShowsTheShopsOrdersWhereTheUsersSiteHasTheShop() throws Exception {
        PersonalCenterFragment page = openMeTab("44"); // the shop service asks the cloud when made
        // The mall state is filled asynchronously into a singleton, so the test idles up to 500
        // rounds until both the flag and the URL are set.
        for (int i = 0; i < 500 && !(MallEntranceManager.instance.showMallEntrance
                && !MallEntranceManager.instance.personalCenterUrl.isEmpty()); i++) HomeFamilyTestSupport.idle();
        MenuBean mall = null;
        // The menu is rebuilt after the mall state is known so the mall row can appear.
        for (MenuBean row : page.getPresenter().refreshMenuList()) {
            if ("mall".equals(row.getTag())) mall = row;
        }
        assertNotNull(mall);
        assertEquals(true, mall.getUri().endsWith("/smart_mall/personalCenter"));
    }

    @Test
    public void meTabListsTheMenuAndTheFamilyRowOpensFamilyManagement() throws Exception {
        PersonalCenterFragment page = openMeTab(null);
        // If no row has the "family" tag this stays -1, and get(-1) throws, failing the test.
        int family = -1;
        for (int i = 0; i < page.getRows().size(); i++) {
            if ("family".equals(page.getRows().get(i).getTag())) family = i;
        }
        MenuBean row = page.getRows().get(family);
        assertEquals(home.getString(AppResources10.StringResources.family_manage), row.getTitle());
        // Drains activities started while the shell was set up, so the next one read is the one
        // the tap starts.
        while (shadowOf(home).getNextStartedActivity() != null) { }
        page.getPresenter().onMenuItemClick(family);
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("com.tuya.smart.family.activity.FamilyManageActivity", opened.getComponent().getClassName());
    }
}
