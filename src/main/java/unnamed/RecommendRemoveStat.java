/*
 * Looks up StatService by class name from the app's service manager. If one is found, it records
 * the event scene_recommend_remove with the scene id.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.statapi.StatService;

import java.util.HashMap;
import java.util.Map;

/** Counts a recommendation the user turned down, with the app's statistics service. */
public class RecommendRemoveStat {
    public void recordRemove(Activity activity, String sceneId) {
        StatService statService = (StatService) AppServices.getServiceManager().getService(StatService.class.getName());
        // With no StatService registered, the call does nothing.
        if (statService != null) {
            Map<String, String> params = new HashMap<>();
            params.put("scene_id", sceneId);
            statService.a("scene_recommend_remove", params);
        }
    }
}
