package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.stub.cloud.CloudStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The shell's "scene" tab lists the current home's tap-to-run scenes and automations from the cloud. */
@RunWith(RobolectricTestRunner.class)
public class SceneTabJobTest {

    @Test
    public void sceneTabListsTheHomesScenes() throws Exception {
        CloudStandIn.start();
        CloudStandIn.reset();
        long homeId = CloudStandIn.state().addHome("Home", 120.1, 30.2, "Hangzhou").getLongValue("id");
        scene("s1", "Leave home", homeId, 1);
        scene("s2", "Movie", homeId, 99);
        ((AbsFamilyService) AppServices.getService(AbsFamilyService.class.getName())).shiftCurrentFamily(homeId, "Home");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new SceneTabGetter().c()).commitNow();
        String shown = "";
        for (int i = 0; i < 500 && !(shown.contains("Movie") && shown.contains("Leave home")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            shown = texts(host.findViewById(android.R.id.content), new StringBuilder()).toString();
        }
        assertTrue(shown, shown.contains("Movie") && shown.contains("Leave home"));
    }

    private static void scene(String id, String name, long homeId, int conditionType) {
        JSONArray conditions = new JSONArray();
        conditions.add(new JSONObject().fluentPut("entityType", conditionType).fluentPut("entityId", "dev1"));
        CloudStandIn.state().put("scenes", id, new JSONObject().fluentPut("id", id).fluentPut("name", name)
                .fluentPut("homeId", homeId).fluentPut("conditions", conditions).fluentPut("enabled", true));
    }

    private static StringBuilder texts(View view, StringBuilder out) {
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('|');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
