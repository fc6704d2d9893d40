/*
 * Presents the outcome of storing scene tasks on Zigbee gateways. showTaskResults reads the task
 * map passed in the launching intent under "zigbeeTask" and sizes the dialog from the parsed task
 * count. It then hands the success and failure lists, with the model's error code, to the view.
 * handleMessage does the same display for message 2001, which carries a Result whose object is
 * such a map.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.bean.scene.SceneTask;
import com.tuya.smart.scene.edit.view.ISceneZigbeeView;

import java.util.List;
import java.util.Map;

public class ZigbeeResultPresenter extends BasePresenter {
    private Activity activity;
    private ZigbeeTaskResultModel model;
    private ISceneZigbeeView zigbeeView;

    public ZigbeeResultPresenter(Context context, ISceneZigbeeView zigbeeView) {
        // The context must be an Activity, otherwise this cast throws ClassCastException.
        this.activity = (Activity) context;
        this.model = new ZigbeeTaskResultModel(context);
        this.zigbeeView = zigbeeView;
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 2001) {
            Result result = (Result) msg.obj;
            Map<String, List<SceneTask>> temp = (Map<String, List<SceneTask>>) result.getObj();
            List<SceneTask> sucTasks = temp.get("sucTasks");
            List<SceneTask> failTasks = temp.get("failTasks");
            zigbeeView.showResults(sucTasks, failTasks, model.getErrorCode());
        }
        return super.handleMessage(msg);
    }

    public void showTaskResults() {
        Intent it = activity.getIntent();
        Map<String, Object> temp = (Map<String, Object>) it.getSerializableExtra("zigbeeTask");
        List<SceneTask> data = model.parseResult(temp);
        // Each task adds 40 to a base of 119, and the view's heights change only from three tasks
        // up. Three tasks give 239 with a list of 120; twelve tasks give 599, which is cut to 550
        // with the list reduced by 49 to 431. Both values go through DensityUtils.dp2px first.
        int undone = data.size() * 40;
        int dialogHeight = undone + 119;

        // the dialog grows with the task list but is capped at 550
        if (dialogHeight > 215) {
            int padding = dialogHeight > 550 ? dialogHeight - 550 : 0;
            int temp2 = undone - padding;
            if (dialogHeight > 550) {
                dialogHeight = 550;
            }


            zigbeeView.setHeights(DensityUtils.dp2px(activity, dialogHeight), DensityUtils.dp2px(activity, temp2));
        }
        List<SceneTask> sucTasks = (List<SceneTask>) temp.get("sucTasks");
        List<SceneTask> failTasks = (List<SceneTask>) temp.get("failTasks");
        zigbeeView.showResults(sucTasks, failTasks, model.getErrorCode());
        // An empty failure list tells the view that every task was stored.
        if (failTasks.isEmpty()) {
            zigbeeView.onAllTasksStored();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public List<SceneTask> getSucTasks() {
        return model.getSucTasks();
    }

    public List<SceneTask> getFailTasks() {
        return model.getFailTasks();
    }
}
