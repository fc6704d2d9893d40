package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.map.geofence.GeoFenceActivity;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;
import com.tuya.smart.scene.condition.activity.GeofenceSelectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * Geofence condition: the editor opens the geofence page; the route "map_geofence" opens the map screen for a result, and the map's
 * answer (result 56789: centre, radius, address) becomes a fence condition of the edited scene;
 * any other result code is ignored.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoFenceJobTest {

    @Test
    public void mapRouteAndResultMakeCondition() throws Exception {
        com.tuya.stub.cloud.CloudStandIn.start();
        SmartSceneBean editing = new SmartSceneBean();
        editing.setId("s1");
        editing.setConditions(new ArrayList<>());
        SceneCondition old = new SceneCondition();
        old.setEntityType(10);
        editing.getConditions().add(old);
        SceneDataModelManager.getInstance().setCurEditSmartSceneBean(editing);
        Activity host = Robolectric.buildActivity(Activity.class).get();
        SceneEditorTestSupport.editor(host).onConditionClick(old, 0);
        Activity activity = SceneEditorTestSupport.opened(host, GeofenceSelectActivity.class);

        SchemeRouter.openRequest(SchemeRouter.buildRequestFull(activity, "map_geofence", new Bundle(), 56789));
        assertEquals(GeoFenceActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        Intent answer = new Intent().putExtra("lat", 30.2).putExtra("lng", 120.1).putExtra("radius", 150)
                .putExtra("address", "Office");
        shadowOf(activity).callOnActivityResult(56789, Activity.RESULT_OK, answer);
        assertEquals(1, editing.getConditions().size());

        shadowOf(activity).callOnActivityResult(56789, 56789, answer);
        SceneCondition condition = editing.getConditions().get(0);
        assertEquals(10, condition.getEntityType());
        assertEquals(150, condition.getExtraInfo().getRadius());
        assertEquals(30.2, (Double) condition.getExtraInfo().getCenter().get("latitude"), 0);
        assertEquals("exit", ((java.util.List<?>) condition.getExpr().get(0)).get(2));
        assertTrue(condition.getExprDisplay().endsWith(" Office"));
        assertTrue(activity.isFinishing());
    }
}
