/*
 * Walks a geofence condition from the scene editor through the select page and the map page and
 * back. The scene under edit holds one condition of entity type 10, and clicking it opens the
 * select page. After location permissions and a GPS fix are in place, the select page's second
 * content child starts the map page for a result. On the map the test waits for the place name,
 * zooms out once and presses Next. It then replays the map's result into the select page twice and
 * checks the condition that replaces the old one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.map.geofence.GeoFenceActivity;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.activity.GeofenceSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * Geofence condition: "When leaving" opens the map page through route "map_geofence"; the map centres on the phone's fix,
 * the geocoder names the place, zooming out widens the fence, and the page's answer (result 56789: centre, radius,
 * address) becomes a leave condition of the edited scene; any other result code is ignored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PhoneServices.PlayServices.class, PhoneServices.Geocoding.class}, instrumentedPackages = "com.google.android.gms.common")
public class GeoFenceJobTest {

    @Test
    public void mapPageMakesLeaveCondition() throws Exception {
        com.tuya.stub.cloud.CloudStandIn.start();
        SmartSceneBean editing = new SmartSceneBean();
        editing.setId("s1");
        editing.setConditions(new ArrayList<>());
        SceneCondition old = new SceneCondition();
        old.setEntityType(10);
        editing.getConditions().add(old);
        // The editor reads the scene under edit from this manager, so it is set before the
        // condition click.
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        Activity host = Robolectric.buildActivity(Activity.class).get();
        // The click on this condition is expected to open the geofence select page, which the
        // opened call checks.
        SceneEditorTestSupport.editor(host).onConditionClick(old, 0);
        Activity select = SceneEditorTestSupport.opened(host, GeofenceSelectActivity.class);

        // Permissions and the fix are set before the select page's button is pressed, so the map
        // page has a location to centre on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(52.52);
        fix.setLongitude(13.41);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
        SceneEditorTestSupport.content(select).getChildAt(1).performClick();
        Intent request = shadowOf(select).getNextStartedActivityForResult().intent;
        GeoFenceActivity map = Robolectric.buildActivity(GeoFenceActivity.class, request).setup().get();
        View page = map.getWindow().getDecorView();
        // The geocoded name ends in a space, and text() matches whole strings, so the trailing
        // space is required.
        PanelTestSupport.until(() -> text(page, "Berlin ") != null);
        text(page, "Zoom out").performClick();
        // After one zoom out the page must show exactly this radius text, 236 m.
        PanelTestSupport.until(() -> text(page, "Geofence radius: 236m") != null);
        // tapped again while a geocode of the last stop (on a pool thread) still rebuilds the address
        PanelTestSupport.until(() -> {
            text(page, "Next").performClick();
            return map.isFinishing();
        });

        // Delivered first with RESULT_OK instead of the code the map page set; the list must still
        // hold just the original condition.
        shadowOf(select).callOnActivityResult(56789, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals(1, editing.getConditions().size());
        // Delivered again with the map page's own result code, which puts the leave condition at
        // index 0.
        shadowOf(select).callOnActivityResult(56789, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        SceneCondition condition = editing.getConditions().get(0);
        assertEquals(236, condition.getExtraInfo().getRadius());
        assertEquals(52.52, (Double) condition.getExtraInfo().getCenter().get("latitude"), 1e-6);
        // The expression's first entry is a list whose third element holds the fence direction,
        // here exit.
        assertEquals("exit", ((java.util.List<?>) condition.getExpr().get(0)).get(2));
        assertEquals("When leaving Berlin ", condition.getExprDisplay());
        assertTrue(select.isFinishing());
    }

    // findViewsWithText matches on contained text without regard to case, so the loop keeps only a
    // TextView whose whole text equals the given string. Returns the first such view, or null when
    // none matches.
    private static View text(View page, String text) {
        ArrayList<View> found = new ArrayList<>();
        page.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        return null;
    }
}
