package com.tuya.smart.scene.logs.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.tuya.smart.scene.logs.interactor.SceneLogsInteractor;
import com.tuya.smart.scene.logs.interactor.bean.SceneLog;

import java.util.ArrayList;
import java.util.List;

import unnamed.SceneLogsInteractorImpl;
import unnamed.SceneLogsRepositoryImpl;

/**
 * The scene log page (route "scene_log_list", "homeId"): the home's scene runs, newest first, a
 * page at a time through the logs interactor; the button below loads the next page.
 */
public class SceneLogsActivity extends Activity {
    private SceneLogsInteractor interactor;
    private ArrayAdapter<String> adapter;
    private long homeId;
    private int pageNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeId = getIntent().getLongExtra("homeId", 0);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView logList = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        logList.setAdapter(adapter);
        Button more = new Button(this);
        more.setText("\u2026");
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadPage();
            }
        });
        root.addView(logList);
        root.addView(more);
        setContentView(root);
        interactor = new SceneLogsInteractorImpl(new SceneLogsRepositoryImpl(this));
        loadPage();
    }

    private void loadPage() {
        interactor.getSceneLogs(homeId, pageNo + 1, new SceneLogsInteractor.GetSceneLogsCallback() {
            @Override
            public void onSuccess(List<SceneLog> logs) {
                pageNo++;
                for (SceneLog log : logs) {
                    adapter.add(log.getExecMessage());
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                Toast.makeText(SceneLogsActivity.this, unnamed.R.string.ty_no_data, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
