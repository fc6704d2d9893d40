/*
 * Tracks a scene run and updates the view as its tasks report in, timed through messages on the
 * shared handler. With delays, the constructor posts 912 after the first one; each 912 marks the
 * next delayed task finished and schedules the following delay, and a data-point task also gets a
 * 913 check 10 s later. With no delays a single 910 after 10 s marks timeouts. Messages 909 and
 * 911 only refresh the task list.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.scene.base.bean.SceneTaskWrapper;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.main.model.ISceneExecuteModel;
import com.tuya.smart.scene.main.view.ISceneExecuteView;

import java.util.List;

public class SceneExecutePresenter extends BasePresenter {

    private ISceneExecuteView sceneView;
    private Context context;
    private ISceneExecuteModel sceneModel;
    /**
     * Delays in seconds, consumed from the front with one entry per scheduled 912; sceneTasks is
     * consumed in step, one task per 912.
     */
    private List<Integer> delays;
    private List<SceneTaskWrapper> sceneTasks;

    public SceneExecutePresenter(Context context, ISceneExecuteView sceneView, SmartSceneBean sceneBean) {
        this.sceneView = sceneView;
        this.context = context;
        this.sceneModel = new SceneExecuteModel(context, mHandler, sceneBean);
        this.sceneModel.getTaskWrappers();
        delays = this.sceneModel.getDelayTimes();
        sceneTasks = this.sceneModel.getDelayTasks();
        if (delays != null && !delays.isEmpty()) {
            // A first delay of 5 posts 912 after 5000 ms; the entry is removed so the next 912
            // schedules from the following one.
            mHandler.sendEmptyMessageDelayed(912, delays.get(0) * 1000);
            delays.remove(0);
        } else {
            mHandler.sendEmptyMessageDelayed(910, 10 * 1000);
        }
    }

    /**
     * Refresh execution view with current status cards.
     */
    public void refreshView() {
        List<SceneTaskWrapper> sceneTaskWrapperList = sceneModel.getTaskWrappers();
        int length = sceneTaskWrapperList.size();
        // The list height is 56 dp per unit: 1 plus the task count below 3 tasks, and 3.5 units
        // from 3 tasks on. E.g. 2 tasks give 3 × 56 = 168 dp and an outer height of 112 + 168 =
        // 280 dp, both converted to px.
        float multi = 1f;
        if (length >= 3) {
            multi = 3.5f;
        } else {
            multi += length;
        }
        int height = Float.valueOf(multi * 56).intValue();
        sceneView.setHeights(DensityUtils3.dip2px(context, 112 + height), DensityUtils3.dip2px(context, height));
        sceneView.showSceneName(sceneModel.getSceneName());
        sceneView.showTasks(sceneTaskWrapperList);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 909:
                sceneView.showTasks(sceneModel.getTaskWrappers());
                break;
            case 910: {
                if (sceneModel.markTimeouts()) {
                    sceneView.showTasks(sceneModel.getTaskWrappers());
                }
            }
            break;
            case 911:
                sceneView.showTasks(sceneModel.getTaskWrappers());
                break;
            case 912: {
                // One task is taken per 912, in list order, and marked finished before the view
                // refreshes.
                if ((sceneTasks != null) && (!sceneTasks.isEmpty())) {
                    SceneTaskWrapper sceneTask = sceneTasks.remove(0);
                    sceneModel.markDelayFinish(sceneTask);
                    if (TextUtils.equals(sceneTask.getActionExecutor(), "dpIssue")) {
                        // check this entity again after 10s
                        Message msg1 = mHandler.obtainMessage();
                        msg1.what = 913;
                        msg1.obj = sceneTask.getEntityId();
                        mHandler.sendMessageDelayed(msg1, 10 * 1000);
                        sceneView.showTasks(sceneModel.getTaskWrappers());
                    } else {
                        sceneView.showTasks(sceneModel.getTaskWrappers());
                    }
                }
                if ((delays != null) && (!delays.isEmpty())) {
                    mHandler.sendEmptyMessageDelayed(912, delays.get(0) * 1000);
                    delays.remove(0);
                }
            }
            break;
            case 913: {
                String entityId = (String) msg.obj;
                // The view refreshes only when markTimeout returns true for this entity.
                if (sceneModel.markTimeout(entityId)) {
                    sceneView.showTasks(sceneModel.getTaskWrappers());
                }
            }
            break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }


    @Override
    public void onDestroy() {
        // Pending timeout and delay messages are dropped before the model is destroyed.
        mHandler.removeMessages(910);
        mHandler.removeMessages(912);
        ((BaseModel) sceneModel).onDestroy();
        super.onDestroy();
    }
}
