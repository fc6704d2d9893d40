/*
 * Fetches scene logs and per-action log details from the home SDK's scene manager and converts
 * them with SceneLogConverter. Each request is wrapped in an Observable2 subscribed on the
 * computation scheduler. The SDK callback emits a ResultPair whose second element is the error
 * message; the observer sends a null second to onSuccess and anything else to onFailure. Fetching
 * details also stores each action's raw exception entries as JSON in a key-value store named
 * SCENE_LOG, keyed by action ID. getSceneExceptionDetail later reads them back synchronously.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.asynclib.rx.Observer;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneLogDetailBean;
import com.tuya.smart.home.sdk.bean.scene.SceneLogResBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.scene.logs.interactor.bean.ExecExceptionDetail;
import com.tuya.smart.scene.logs.interactor.bean.SceneLog;
import com.tuya.smart.scene.logs.interactor.bean.SceneLogDetail;
import com.tuya.smart.scene.logs.interactor.repository.SceneLogsRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * description 场景执行日志仓库实现类
 */

public class SceneLogsRepositoryImpl implements SceneLogsRepository {

    /**
     * Used to open the SCENE_LOG key-value store, both when writing the cache and when reading it.
     */
    private final Context context;

    public SceneLogsRepositoryImpl(Context context) {
        this.context = context;
    }

    @Override
    public void getSceneLogs(final long homeId, final long startTime, final long endTime, final int pageNo, final String sceneName, final long sceneId, final GetSceneLogsCallback callback) {
        // subscribeOn makes the SDK request start on a computation-scheduler thread rather than on
        // the caller's thread.
        Observable2.create(new EmitterSource<ResultPair<SceneLogResBean, String>>() {
            @Override
            public void emit(final EmitterSource.Emitter<ResultPair<SceneLogResBean, String>> emitter) {
                TuyaHomeSdk.getSceneManagerInstance().getSceneLogs(homeId, startTime, endTime, pageNo, sceneName, sceneId, new ITuyaResultCallback<SceneLogResBean>() {
                    @Override
                    public void onSuccess(SceneLogResBean data) {
                        emitter.onNext(new ResultPair<>(data, null));
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        // The error code is dropped; only the message is passed on, and a non-null
                        // message is what marks failure.
                        emitter.onNext(new ResultPair<SceneLogResBean, String>(null, errorMessage));
                    }
                });
            }
        }).subscribeOn(Schedulers2.computation())
                .subscribe(new Observer<ResultPair<SceneLogResBean, String>>() {
                    @Override
                    public void onValue(ResultPair<SceneLogResBean, String> result) {
                        if (callback == null) {
                            return;
                        }
                        // A null second means success; first is then converted, and a null datas
                        // list inside it gives an empty list.
                        if (result.second == null) {

                            List<SceneLog> sceneLogs = SceneLogConverter.convertSceneLogs(result.first);
                            callback.onSuccess(sceneLogs);

                        } else {
                            callback.onFailure();
                        }
                    }
                });
    }

    @Override
    public void getSceneLogDetails(final long homeId, final String ruleId, final long startTime, final long endTime, final int pageNo, final GetSceneLogDetailsCallback callback) {
        Observable2.create(new EmitterSource<ResultPair<ArrayList<SceneLogDetailBean>, String>>() {
            @Override
            public void emit(final EmitterSource.Emitter<ResultPair<ArrayList<SceneLogDetailBean>, String>> emitter) {
                TuyaHomeSdk.getSceneManagerInstance().getSceneLogDetail(homeId, ruleId, startTime, endTime, pageNo, new ITuyaResultCallback<ArrayList<SceneLogDetailBean>>() {
                    @Override
                    public void onSuccess(ArrayList<SceneLogDetailBean> data) {
                        emitter.onNext(new ResultPair<>(data, null));
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        emitter.onNext(new ResultPair<ArrayList<SceneLogDetailBean>, String>(null, errorMessage));
                    }
                });
            }
        }).subscribeOn(Schedulers2.computation())
                .subscribe(new Observer<ResultPair<ArrayList<SceneLogDetailBean>, String>>() {

                    @Override
                    public void onValue(ResultPair<ArrayList<SceneLogDetailBean>, String> result) {
                        if (callback == null) {
                            return;
                        }
                        if (result.second == null) {
                            List<SceneLogDetail> sceneLogDetails = SceneLogConverter.convertSceneLogDetails(result.first);
                            // The callback runs before the cache is written, so an exception
                            // lookup made inside onSuccess would not yet find this batch.
                            callback.onSuccess(sceneLogDetails);
                            if (result.first != null && result.first.size() > 0) {
                                for (SceneLogDetailBean bean : result.first) {
                                    List<SceneLogDetailBean.Detail> detailList = bean.getDetail();
                                    String actionId = bean.getActionId();
                                    // Each action's getDetail list is stored as a JSON array
                                    // string under its action ID, replacing any earlier entry for
                                    // that ID.
                                    String detailListStr = JSON.toJSONString(detailList);
                                    KeyValueStore2 keyStore = new KeyValueStore2(context, "SCENE_LOG");
                                    keyStore.putString(actionId, detailListStr);
                                }
                            }
                        } else {
                            callback.onFailure();
                        }
                    }
                });
    }

    /**
     * 获取执行异常信息
     *
     * @param actionId     动作ID
     * @param callback
     */
    @Override
    public void getSceneExceptionDetail(String actionId, GetSceneExceptionDetailCallback callback) {
        // Synchronous: reads and parses the cached JSON on the caller's thread and calls back
        // before returning. A missing key falls back to the given default, and a null parse result
        // becomes an empty list in the converter.
        KeyValueStore2 keyStore = new KeyValueStore2(context, "SCENE_LOG");
        String targetData = keyStore.getString(actionId, "");
        // Entries are parsed as SceneLogDetailBean.Detail, the same type that getSceneLogDetails
        // serialized.
        List<SceneLogDetailBean.Detail> sceneLogDetailBeanList = JSON.parseArray(targetData, SceneLogDetailBean.Detail.class);
        List<ExecExceptionDetail> execExceptionDetailList = SceneLogConverter.convertExecExceptionDetails(sceneLogDetailBeanList);
        if (callback != null) {
            callback.onSuccess(execExceptionDetailList);
        }
    }

}
