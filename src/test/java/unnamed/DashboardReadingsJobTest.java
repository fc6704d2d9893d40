/*
 * Builds a signed-in home with one device whose data point "2" holds 45, with a schema that makes
 * the point a read-only value with unit "%", and loads the home detail. A new DashBoardView then
 * builds its view and loads the dashboard, and the test polls until the panel becomes visible.
 * Nothing is laid out, so the first reading row is created and bound by hand through the adapter,
 * and its text must join device name, point name and value with unit. Emptying the list through
 * updateDashboardView must leave the adapter with no rows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

/** A new dashboard (as after a restart) shows its panel with the readings of the home's devices' sensor points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DashboardReadingsJobTest {

    @Test
    public void humidifierReadingShownOnTheDashboard() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        TuyaSdk.init(RuntimeEnvironment.getApplication());
        HomeFamilyTestSupport.signIn("ann@example.com", "secret");
        long homeId = CloudStandIn.state().addHome("Flat", -1.55, 53.8, "Leeds").getLongValue("homeId");
        CloudStandIn.state().put("cities", 1, new JSONObject().fluentPut("city", "Leeds").fluentPut("lat", 53.8)
                .fluentPut("lon", -1.5).fluentPut("condition", "Cloudy"));
        // The schema is JSON text in single quotes; with scale 0 the expected text shows 45
        // unchanged, followed by "%".
        CloudStandIn.state().addDevice(homeId, "h1", "Humidifier 1", null, Collections.<String, Object>singletonMap("2", 45))
                .put("schema", "[{'id':'2','name':'Humidity','mode':'ro','property':{'type':'value','scale':0,'unit':'%'}}]");
        AtomicReference<Object> detail = new AtomicReference<>();
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            public void onSuccess(HomeBean bean) { detail.set(bean); }
            public void onError(String code, String error) { detail.set(code); }
        });
        // Waits for the home detail so the SDK holds the device before the dashboard loads.
        HomeFamilyTestSupport.await(detail);

        HomeFamilyTestSupport.startImages();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DashBoardView dashboard = new DashBoardView(activity);
        // The panel and list are looked up in the view returned here, so createView must run
        // before the lookups below.
        View root = dashboard.createView(LayoutInflater.from(activity), null, false);
        dashboard.loadDashBoard(homeId, 10, null);
        View panel = root.findViewById(R.id.fl_dashboard);
        // Up to 500 idle rounds for the dashboard data to arrive and show the panel.
        for (int i = 0; i < 500 && panel.getVisibility() != View.VISIBLE; i++) HomeFamilyTestSupport.idle();
        assertEquals(View.VISIBLE, panel.getVisibility());
        RecyclerView readings = root.findViewById(R.id.rv_deviceinfo_dashboard);
        // View type 0 at position 0: the single row for the one reading.
        RecyclerView.ViewHolder row = readings.getAdapter().createViewHolder(readings, 0);
        readings.getAdapter().bindViewHolder(row, 0);
        // Expected text: device name, point name, then the value and unit with no space between
        // them.
        assertEquals("Humidifier 1 Humidity 45%", ((TextView) row.itemView).getText().toString());
        dashboard.updateDashboardView(new java.util.ArrayList<>()); // no readings left (the device gone): its row goes too
        assertEquals(0, readings.getAdapter().getItemCount());
    }
}
