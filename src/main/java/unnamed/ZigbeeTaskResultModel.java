/*
 * Unpacks a result map from BaseSceneEditModel's local-scene calls into a success list, a failure
 * list and an error-code map, which the getters return. parseResult also returns the successes
 * followed by the failures as one new list.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.edit.model.ISceneZigbeeModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZigbeeTaskResultModel extends BaseModel implements ISceneZigbeeModel {

    private List<SceneTask> sucTasks = new ArrayList<>();
    private List<SceneTask> failTasks = new ArrayList<>();
    private Map<String, Integer> errorCode = new HashMap<>();

    public ZigbeeTaskResultModel(Context context) {
        super(context);
    }


    public List<SceneTask> parseResult(Map<String, Object> zigbeeTaskInfo) {
        List<SceneTask> sceneTasks = new ArrayList<>();
        // The keys match those the model writes. A map from reconfigLocalScene has no errorCode
        // entry, so errorCode becomes null; a missing sucTasks or failTasks entry makes addAll
        // throw NullPointerException.
        sucTasks = (List<SceneTask>) zigbeeTaskInfo.get("sucTasks");
        failTasks = (List<SceneTask>) zigbeeTaskInfo.get("failTasks");
        errorCode = (Map<String, Integer>) zigbeeTaskInfo.get("errorCode");
        // The fields keep the map's own lists, so later changes to them show through the getters.
        // With sucTasks [A] and failTasks [B, C], the result is the new list [A, B, C].
        sceneTasks.addAll(sucTasks);
        sceneTasks.addAll(failTasks);
        return sceneTasks;
    }

    public Map<String, Integer> getErrorCode() {
        return errorCode;
    }

    public List<SceneTask> getSucTasks() {
        return sucTasks;
    }

    public List<SceneTask> getFailTasks() {
        return failTasks;
    }

    @Override
    public void onDestroy() {

    }
}
