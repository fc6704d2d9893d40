/*
 * Puts one country into CloudStandIn's state, opens the "country_list" route from a login
 * activity, and builds the picker from the intent it captures. The picker's countries and
 * CountryUtils2's kept list fill asynchronously, so each is polled for up to 300 idle rounds.
 * Tapping the only row must finish the picker with the country's phone code as its result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.login_country.activity.CountryListActivity;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Choosing a country: the picker route shows the cloud's countries, keeps them, and answers the pick. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CountryListJobsTest {

    @Test
    public void pickerShowsTheCloudsCountriesKeepsThemAndAnswersThePick() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        com.tuya.smart.api.start.LauncherApplicationAgent.getInstance().init(RuntimeEnvironment.getApplication());
        // The record uses short keys; by the assertions below, "n" is the English name and "c" the
        // phone code.
        CloudStandIn.state().put("countries", "NO", new JSONObject().fluentPut("a", "NO").fluentPut("n", "Norway").fluentPut("c", "47").fluentPut("p", "norway"));
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        // The route must resolve to CountryListActivity, started from the login activity.
        ActivityRouter.openRequest(new DialogBundleBuilder(login, "country_list"));
        Intent route = shadowOf(login).getNextStartedActivity();
        assertEquals(CountryListActivity.class.getName(), route.getComponent().getClassName());
        CountryListActivity picker = Robolectric.buildActivity(CountryListActivity.class, route).setup().get();
        for (int i = 0; i < 300 && picker.getCountries().size() != 1; i++) HomeFamilyTestSupport.idle();
        assertEquals("Norway", picker.getCountries().get(0).getEnglish());
        // The kept list is polled on its own, not assumed ready when the picker's list is.
        for (int i = 0; i < 300 && CountryUtils2.getCountryList(picker).size() != 1; i++) HomeFamilyTestSupport.idle();
        assertEquals("47", CountryUtils2.getCountryList(picker).get(0).getCode());
        android.widget.ListView list = (android.widget.ListView) shadowOf(picker).getContentView();
        // Clicks position 0 with no row view; the picker must act on the position alone.
        list.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        // The pick is answered through the result intent's "PHONE_CODE" extra.
        assertEquals("47", shadowOf(picker).getResultIntent().getStringExtra("PHONE_CODE"));
    }
}
