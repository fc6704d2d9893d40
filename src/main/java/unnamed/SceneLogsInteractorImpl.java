/*
 * Business layer for scene execution logs: it picks a time window, forwards requests to
 * SceneLogsRepository, and passes success or failure to the caller's callback when one is given.
 * startTime and endTime are shared across calls. getSceneLogs resets them every time to the seven
 * days ending now. The search, load-more and detail calls reuse that window and fill in a default
 * only for a bound that is still zero. getSceneLogs therefore normally comes first, and later
 * requests stay inside its window.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.scene.logs.interactor.SceneLogsInteractor;
import com.tuya.smart.scene.logs.interactor.bean.ExecExceptionDetail;
import com.tuya.smart.scene.logs.interactor.bean.SceneLog;
import com.tuya.smart.scene.logs.interactor.bean.SceneLogDetail;
import com.tuya.smart.scene.logs.interactor.repository.SceneLogsRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * description 场景执行日志业务类实现类
 */

public class SceneLogsInteractorImpl implements SceneLogsInteractor {

    private SceneLogsRepository repository;
    /**
     * Epoch milliseconds; 0 means the bound has not been set yet.
     */
    private long startTime = 0L;
    private long endTime = 0L;

    public SceneLogsInteractorImpl(SceneLogsRepository repository) {
        this.repository = repository;
    }

    @Override
    public void getSceneLogs(long homeId, int pageNo, final GetSceneLogsCallback callback) {
        endTime = System.currentTimeMillis();
        //默认一周的日志
        startTime = endTime - 7 * 24 * 3600 * 1000L;
        // Passes an empty name and ID 0, where searchSceneLogs forwards the caller's name and ID
        // as a filter.
        repository.getSceneLogs(homeId, startTime, endTime, pageNo, "", 0, new SceneLogsRepository.GetSceneLogsCallback() {
            @Override
            public void onSuccess(List<SceneLog> data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }


            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    @Override
    public void searchSceneLogs(long homeId, int pageNo, final String sceneName, long sceneId, final GetSceneLogsCallback callback) {
        // An existing window is kept, so a search after getSceneLogs uses that call's end time
        // rather than now.
        if (endTime == 0L) {
            endTime = System.currentTimeMillis();
        }
        if (startTime == 0L) {
            startTime = endTime - 7 * 24 * 3600 * 1000L;
        }
        repository.getSceneLogs(homeId, startTime, endTime, pageNo, sceneName, sceneId, new SceneLogsRepository.GetSceneLogsCallback() {
            @Override
            public void onSuccess(List<SceneLog> data) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    /**
     * Asks for the runs of the window that end no later than the last row shown, newest first, and
     * drops the rows up to and including that row.
     */
    @Override
    public void getMoreSceneLogs(long homeId, final int size, final String lastEventId, final long lastExecTime, final GetSceneLogsCallback callback) {
        // With no window set, the seven days are counted back from lastExecTime instead of from
        // now.
        if (startTime == 0L) {
            startTime = lastExecTime - 7 * 24 * 3600 * 1000L;
        }
        // Always asks for page 1 ending at lastExecTime, so the last shown row and others with the
        // same time can come back again; the loop below removes them.
        repository.getSceneLogs(homeId, startTime, lastExecTime, 1, "", 0, new SceneLogsRepository.GetSceneLogsCallback() {
            @Override
            public void onSuccess(List<SceneLog> data) {
                if (callback == null) {
                    return;
                }
                List<SceneLog> next = new ArrayList<>();
                if (data != null) {
                    boolean seen = false;
                    for (SceneLog log : data) {
                        // Rows older than lastExecTime are kept. Rows at that time are skipped
                        // until the one with lastEventId, and every row after it is kept. Example
                        // with last row B at 50: rows 50, 50 (B), 50, 40 give the first 50
                        // skipped, B marks seen, and the next 50 and 40 kept.
                        if (seen || log.getExecTime() < lastExecTime) {
                            // Caps the result at size rows; further matches in the page are
                            // dropped.
                            if (next.size() < size) {
                                next.add(log);
                            }
                        } else if (TextUtils.equals(log.getEventId(), lastEventId)) {
                            seen = true;
                        }
                    }
                }
                // An empty list is sent when data is null or no row passes the filter.
                callback.onSuccess(next);
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    @Override
    public void getSceneLogDetails(long homeId, String ruleId, int pageNo, final GetSceneLogDetailCallback callback) {
        if (endTime == 0L) {
            endTime = System.currentTimeMillis();
        }
        if (startTime == 0L) {
            startTime = endTime - 7 * 24 * 3600 * 1000L;
        }
        repository.getSceneLogDetails(homeId, ruleId, startTime, endTime, pageNo, new SceneLogsRepository.GetSceneLogDetailsCallback() {
            @Override
            public void onSuccess(List<SceneLogDetail> data) {
                if (callback != null) {
                    // A new list is passed on, empty when data is null, so the callback never
                    // receives null.
                    List<SceneLogDetail> detailList = new ArrayList<>();
                    if (data != null) {
                        detailList.addAll(data);
                    }
                    callback.onSuccess(detailList);
                }
            }

            @Override
            public void onFailure() {
                if (callback != null) {
                    callback.onFailure();
                }
            }
        });
    }

    @Override
    public void getExceptionDetail(String actionId, final GetExceptionDetailCallback callback) {
        // The repository reads exception entries cached by an earlier getSceneLogDetails call, so
        // only actions already loaded there return entries.
        repository.getSceneExceptionDetail(actionId, new SceneLogsRepository.GetSceneExceptionDetailCallback() {
            @Override
            public void onSuccess(List<ExecExceptionDetail> detail) {
                if (callback != null) {
                    callback.onSuccess(detail);
                }
            }
        });
    }

}
