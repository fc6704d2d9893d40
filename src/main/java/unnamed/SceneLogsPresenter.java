/*
 * Connects the scene log screens to their interactors. Each load method passes a callback to an
 * interactor and forwards the result or failure to a view. Log entries are converted with
 * SceneLogConverter2 before display, and paging continues from the last entry shown. The
 * constructor used decides which view and interactors exist, so callers must use the methods that
 * match that view. onDestroy drops the interactors, after which no load method may be called.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.logs.interactor.SceneAndAutoInteractor;
import com.tuya.smart.scene.logs.interactor.SceneLogsInteractor;
import com.tuya.smart.scene.logs.interactor.bean.ExecExceptionDetail;
import com.tuya.smart.scene.logs.interactor.bean.SceneLog;
import com.tuya.smart.scene.logs.interactor.bean.SceneLogDetail;
import com.tuya.smart.scene.logs.presenter.bean.LogStatusBean;
import com.tuya.smart.scene.logs.view.ExceptionDetailView;
import com.tuya.smart.scene.logs.view.SceneLogsView;

import java.util.ArrayList;
import java.util.List;

public class SceneLogsPresenter extends BasePresenter {
    private Context context;
    private SceneLogsInteractor sceneLogsInteractor;
    private SceneAndAutoInteractor sceneAndAutoInteractor;
    private ExceptionDetailView exceptionDetailView;
    private SceneLogsView sceneLogsView;

    /**
     * For the log list screen. It builds both the log interactor and the scene detail interactor
     * but leaves exceptionDetailView null, so loadExceptionDetail does not fit this instance.
     */
    public SceneLogsPresenter(SceneLogsView sceneLogsView, Context context) {
        this.sceneLogsView = sceneLogsView;
        this.context = context;
        SceneLogsRepositoryImpl sceneLogsRepository = new SceneLogsRepositoryImpl(context);
        sceneLogsInteractor = new SceneLogsInteractorImpl(sceneLogsRepository);

        SceneAndAutoRepositoryImpl sceneAndAutoRepository = new SceneAndAutoRepositoryImpl();
        sceneAndAutoInteractor = new SceneAndAutoInteractorImpl(sceneAndAutoRepository);
    }

    /**
     * For the exception detail screen. Only the log interactor is built and sceneLogsView stays
     * null, so only loadExceptionDetail fits this instance; the other load methods need fields
     * left null here.
     */
    public SceneLogsPresenter(ExceptionDetailView exceptionDetailView, Context context) {
        this.context = context;
        this.exceptionDetailView = exceptionDetailView;
        SceneLogsRepositoryImpl sceneLogsRepository = new SceneLogsRepositoryImpl(context);
        sceneLogsInteractor = new SceneLogsInteractorImpl(sceneLogsRepository);
    }

    public void loadLogs(long startTime) {
        // Requests a page of 15 logs from startTime, the same page size loadMoreLogs uses.
        sceneLogsInteractor.getSceneLogs(startTime, 15, new SceneLogsInteractor
                .GetSceneLogsCallback() {
            @Override
            public void onSuccess(List<SceneLog> logs) {
                List<LogStatusBean> statusBeans = new ArrayList<>();
                // A null or empty result still reaches the view as an empty list, so every success
                // gives the view a callback.
                if (logs != null && logs.size() > 0) {
                    for (SceneLog log : logs) {
                        LogStatusBean logStatusBean = SceneLogConverter2.toLogStatusBean(0, log);
                        statusBeans.add(logStatusBean);
                    }
                }
                sceneLogsView.showSceneLogs(statusBeans);
            }

            @Override
            public void onFailure() {
                sceneLogsView.onGetSceneLogsFailed();
            }
        });
    }

    public void loadMoreLogs(long startTime, List<LogStatusBean> statusBeans) {
        // If no entries are shown or the last entry is null, nothing is requested and the view
        // gets no callback.
        if (statusBeans != null && statusBeans.size() > 0) {
            LogStatusBean lastBean = statusBeans.get(statusBeans.size() - 1);
            if (lastBean != null) {
                // The last shown entry's event id and execution time are passed with startTime as
                // the point to continue from.
                sceneLogsInteractor.getMoreSceneLogs(startTime, 15, lastBean.getEventId(),
                        lastBean.getExecTime(), new SceneLogsInteractor.GetSceneLogsCallback() {
                            @Override
                            public void onSuccess(List<SceneLog> logs) {
                                // This local list shadows the parameter, so only the newly fetched
                                // page is converted and sent to the view.
                                List<LogStatusBean> statusBeans = new ArrayList<>();
                                if (logs != null && logs.size() > 0) {
                                    for (SceneLog log : logs) {
                                        LogStatusBean logStatusBean = SceneLogConverter2.toLogStatusBean(0, log);
                                        statusBeans.add(logStatusBean);
                                    }
                                }
                                sceneLogsView.showMoreSceneLogs(statusBeans);
                            }

                            @Override
                            public void onFailure() {
                                sceneLogsView.onGetMoreSceneLogsFailed();
                            }
                        });
            }
        }
    }

    /**
     * Needs the list-view constructor, the only one that builds sceneAndAutoInteractor. On
     * failure, the request id is passed on to the view.
     */
    public void loadSceneDetail(String sceneId) {
        sceneAndAutoInteractor.getSceneAndAutoDetail(sceneId, new SceneAndAutoInteractor.GetSceneAndAutoDetailCallback() {
            @Override
            public void onSuccess(SmartSceneBean sceneBean) {
                sceneLogsView.showSceneDetail(sceneBean);
            }

            @Override
            public void onFailure(int requestID) {
                sceneLogsView.onGetSceneDetailFailed(requestID);
            }
        });
    }

    public void loadLogDetail(long startTime, String eventId) {
        sceneLogsInteractor.getSceneLogDetails(startTime, eventId, 1, new SceneLogsInteractor.GetSceneLogDetailCallback() {
            @Override
            public void onSuccess(List<SceneLogDetail> details) {
                sceneLogsView.showSceneLogDetail(details);
            }

            @Override
            public void onFailure() {
                sceneLogsView.onGetSceneLogDetailFailed();
            }
        });
    }

    public void loadExceptionDetail(String logId) {
        sceneLogsInteractor.getExceptionDetail(logId, new SceneLogsInteractor.GetExceptionDetailCallback() {
            @Override
            public void onSuccess(List<ExecExceptionDetail> execExceptionDetails) {
                exceptionDetailView.showExceptionDetail(execExceptionDetails);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both interactors become null here, so no load method may be called after onDestroy.
        sceneLogsInteractor = null;
        sceneAndAutoInteractor = null;
    }
}
