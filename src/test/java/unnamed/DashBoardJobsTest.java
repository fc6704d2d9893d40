/*
 * Before each test, signs in, adds a home at longitude -1.55 and latitude 53.8, one city and two
 * dashboard readings, then waits for the home detail so the SDK has loaded the home. Presenter
 * output goes to a view made by HomeFamilyTestSupport.view, which records each call with its
 * arguments, and awaitCall waits for a named call with an argument of the given type. One test
 * checks the weather and the order of the readings. The other removes the city and expects the
 * presenter to report a weather failure with no arguments.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static unnamed.HomeFamilyTestSupport.awaitCall;
import static unnamed.HomeFamilyTestSupport.calls;
import static unnamed.HomeFamilyTestSupport.view;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.dashboard.bean.DashBoardBean;
import com.tuya.smart.dashboard.bean.WeatherBean;
import com.tuya.smart.dashboard.view.IDashBoardView;
import com.tuya.smart.dashboard.view.IDeviceInfoSortView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** Home dashboard: weather at the home's place, its readings, and their saved order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DashBoardJobsTest {
    private Activity activity;
    private long homeId;

    @Before
    public void setUp() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        homeId = CloudStandIn.state().addHome("Flat", -1.55, 53.8, "Leeds").getLongValue("homeId");
        // The city is at latitude 53.8, longitude -1.5, close to but not equal to the home's
        // -1.55; the first test still expects its weather.
        CloudStandIn.state().put("cities", 1, new JSONObject().fluentPut("city", "Leeds").fluentPut("lat", 53.8)
                .fluentPut("lon", -1.5).fluentPut("condition", "Cloudy").fluentPut("iconUrl", "http://127.0.0.1/cloudy.png"));
        // Id 11 has order 1 and id 12 has order 0, so if the order field sorts the list, 12 ("48")
        // comes first and 11 ("21.5") second, as asserted.
        reading(11, "21.5", 1);
        reading(12, "48", 0);
        final AtomicReference<Object> detail = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String code, String error) { detail.set(code); }
        });
        // Only waits for the detail; whether it succeeded is not checked here.
        HomeFamilyTestSupport.await(detail);
    }

    /**
     * Stores a reading under its id and ties it to the home through gid.
     */
    private void reading(long id, String value, int order) {
        CloudStandIn.state().put("dashboards", id, new JSONObject().fluentPut("id", id).fluentPut("gid", homeId)
                .fluentPut("value", value).fluentPut("order", order));
    }

    @Test
    public void homeDataGivesWeatherAndReadingsInOrder() throws Exception {
        List<HomeFamilyTestSupport.Call> calls = calls();
        DashBoardPresenter presenter = new DashBoardPresenter(activity, view(IDashBoardView.class, calls));
        // The 10 and null arguments are passed as they stand.
        presenter.loadHomeData(homeId, 10, null);
        HomeFamilyTestSupport.Call weather = awaitCall(calls, "showWeather", WeatherBean.class);
        assertNotNull(weather);
        assertEquals("Cloudy", ((WeatherBean) weather.args[0]).getCondition());
        HomeFamilyTestSupport.Call list = awaitCall(calls, "updateDashboardView", ArrayList.class);
        assertNotNull(list);
        // Unchecked cast; the call was awaited with an ArrayList argument.
        List<DashBoardBean> beans = (List<DashBoardBean>) list.args[0];
        assertEquals(Long.valueOf(12), beans.get(0).getId());
        assertEquals("21.5", beans.get(1).getValue());
    }

    @Test
    public void placeWithoutWeatherHidesThePanel() throws Exception {
        // Removes the only city, so the place has no weather record.
        CloudStandIn.state().remove("cities", 1);
        List<HomeFamilyTestSupport.Call> calls = calls();
        // Calls loadWeather directly with the home's coordinates, with no home data loaded.
        new DashBoardPresenter(activity, view(IDashBoardView.class, calls)).loadWeather(-1.55, 53.8);
        HomeFamilyTestSupport.Call hidden = null;
        for (int i = 0; i < 500 && hidden == null; i++) {
            // Matches only a no-argument onWeatherLoadFailed; every recorded call is scanned each
            // round, then the looper idles, for up to 500 rounds.
            for (HomeFamilyTestSupport.Call c : calls) if (c.name.equals("onWeatherLoadFailed") && c.args.length == 0) hidden = c;
            HomeFamilyTestSupport.idle();
        }
        assertNotNull(hidden);
    }
}
