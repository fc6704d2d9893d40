/*
 * Shows a home's scene log as text rows in a ListView. It fetches pages directly from
 * SceneLogsInteractorImpl, while SceneLogsPresenter handles only a tapped run's detail.
 * SceneLogConverter2 turns each page's SceneLog items into LogStatusBean rows, which are appended
 * through showMoreSceneLogs. That method keeps the beans and the adapter's texts in step. Every
 * failed load shows the same no-data toast.
 */
package com.tuya.smart.scene.logs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.logs.interactor.SceneLogsInteractor;
import com.tuya.smart.scene.logs.interactor.bean.SceneLog;
import com.tuya.smart.scene.logs.interactor.bean.SceneLogDetail;
import com.tuya.smart.scene.logs.presenter.bean.LogStatusBean;
import com.tuya.smart.scene.logs.view.SceneLogsView;

import java.util.ArrayList;
import java.util.List;

import unnamed.SceneLogConverter2;
import unnamed.SceneLogsInteractorImpl;
import unnamed.SceneLogsPresenter;
import unnamed.SceneLogsRepositoryImpl;

/**
 * The scene log page (route "scene_log_list", "homeId", a number or its text): the home's scene
 * runs, newest first, a page at a time through the logs interactor (the button below loads the
 * next page); a tap on a run lists its actions' results (SceneLogsPresenter).
 */
public class SceneLogsActivity extends Activity implements SceneLogsView {
    private SceneLogsPresenter presenter;
    private SceneLogsInteractor interactor;
    /**
     * The number of the last page loaded; it is 0 before the first success, so the first request
     * asks for page 1.
     */
    private int pageNo;
    private ArrayAdapter<String> adapter;
    /**
     * Parallel to the adapter's rows: index i here is the bean behind row i, which the click
     * handler relies on.
     */
    private final List<LogStatusBean> logs = new ArrayList<>();
    private long homeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String homeIdText = getIntent().getStringExtra("homeId");
        // A string extra wins over a long one. A string that is not a number makes Long.parseLong
        // throw, and with neither extra the id is 0.
        homeId = homeIdText != null ? Long.parseLong(homeIdText) : getIntent().getLongExtra("homeId", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView logList = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        logList.setAdapter(adapter);
        // Looks up the tapped row in logs by the same index and asks the presenter for that run's
        // detail by its event id.
        logList.setOnItemClickListener((parent, view, position, id) ->
                presenter.loadLogDetail(homeId, logs.get(position).getEventId()));
        Button more = new Button(this);
        more.setText("\u2026");
        more.setOnClickListener(v -> loadPage());
        root.addView(logList);
        root.addView(more);
        setContentView(root);
        presenter = new SceneLogsPresenter(this, this);
        interactor = new SceneLogsInteractorImpl(new SceneLogsRepositoryImpl(this));
        // The first page loads at once; later pages load from the button.
        loadPage();
    }

    private void loadPage() {
        // Asks for the page after the last one loaded. pageNo advances only on success, so if page
        // 2 fails, the next tap asks for page 2 again.
        interactor.getSceneLogs(homeId, pageNo + 1, new SceneLogsInteractor.GetSceneLogsCallback() {
            @Override
            public void onSuccess(List<SceneLog> page) {
                pageNo++;
                List<LogStatusBean> rows = new ArrayList<>();
                for (SceneLog log : page) {
                    rows.add(SceneLogConverter2.toLogStatusBean(0, log));
                }
                showMoreSceneLogs(rows);
            }

            @Override
            public void onFailure() {
                onGetSceneLogsFailed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showSceneLogs(List<LogStatusBean> list) {
        // Replaces rather than appends: both lists are emptied first, so they stay the same
        // length.
        logs.clear();
        adapter.clear();
        showMoreSceneLogs(list);
    }

    @Override
    public void showMoreSceneLogs(List<LogStatusBean> list) {
        // Appends each bean and its execute message together, keeping logs and the adapter
        // aligned; ArrayAdapter.add refreshes the list view itself.
        for (LogStatusBean log : list) {
            logs.add(log);
            adapter.add(log.getExecuteMessage());
        }
    }

    @Override
    public void onGetSceneLogsFailed() {
        // One shared toast for every failure here: the first page, further pages and a run's
        // detail.
        Toast.makeText(this, unnamed.R.string.ty_no_data, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onGetMoreSceneLogsFailed() {
        onGetSceneLogsFailed();
    }

    @Override
    public void showSceneDetail(SmartSceneBean sceneBean) {
    }

    @Override
    public void onGetSceneDetailFailed(int requestId) {
    }

    /** The actions of the tapped run, each with its result. */
    @Override
    public void showSceneLogDetail(List<SceneLogDetail> details) {
        StringBuilder text = new StringBuilder();
        // One line per action: its entity name, then its error message, or nothing when that is
        // null; trim drops the last newline.
        for (SceneLogDetail detail : details) {
            text.append(detail.getActionEntityName()).append(' ')
                    .append(detail.getErrorMsg() == null ? "" : detail.getErrorMsg()).append('\n');
        }
        Toast.makeText(this, text.toString().trim(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onGetSceneLogDetailFailed() {
        onGetSceneLogsFailed();
    }
}
