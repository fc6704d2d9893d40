/*
 * Lists the home's members in a MemberAdapter and sends the checked ones to a
 * DoorRecognitionPresenter on save. The presenter loads the members after the page is built, and
 * showMembers then checks those the condition already names, by id. Saving always signals the
 * scene editor to finish, but it signals a scene change only when at least one member is checked.
 */
package com.tuya.smart.scene.condition.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.scene.condition.view.IDoorRecoginitionView;

import java.util.List;

import unnamed.DoorRecognitionPresenter;
import unnamed.MemberAdapter;

/**
 * The door-lock condition page (DoorRecognitionPresenter): the home's members whose unlocking
 * starts the scene (MemberAdapter, those of the edited condition checked), and a save button.
 */
public class DoorRecognitionActivity extends Activity implements IDoorRecoginitionView {
    private DoorRecognitionPresenter presenter;
    private MemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        RecyclerView members = new RecyclerView(this);
        members.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MemberAdapter(this);
        members.setAdapter(adapter);
        Button save = new Button(this);
        save.setText(android.R.string.ok);
        save.setOnClickListener(v -> {
            List<MemberBean> checked = adapter.getCheckedMembers();
            presenter.onMembersSelected(checked);
            // saved: the condition pages close (a new automation goes on to its editor)
            unnamed.SceneEditorHelper.notifyFinish();
            if (!checked.isEmpty()) {
                unnamed.SceneEditorHelper.notifySceneChanged();
            }
            finish();
        });
        // Height 0 with weight 1 lets the list take all the height left above the save button.
        root.addView(members, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(save);
        setContentView(root);
        presenter = new DoorRecognitionPresenter(this, this);
        presenter.loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showMembers(List<MemberBean> list) {
        adapter.setMembers(list);
        // The checks are applied after setMembers, so each id refers to a row of the new list.
        for (Long id : presenter.getSelectedMemberIds()) {
            adapter.toggleChecked(id);
        }
    }
}
