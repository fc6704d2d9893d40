/*
 * Collects a new member's name, account and rights and hands them to AddMemberPresenter, which
 * answers through the IAddMemberView callbacks. The account is pushed to the presenter on every
 * edit, while name and role are set only when save is tapped, just before submit. Rooms and scenes
 * picked in their own screens come back through onActivityResult and are kept here. They are
 * passed with the role and again to saveMember once onRightsChecked fires. A successful add closes
 * the screen with RESULT_OK.
 */
package com.tuya.smart.familymember.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.family.base.bean.MemberBean;
import com.tuya.smart.familymember.view.IAddMemberView;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;

import java.util.ArrayList;

import unnamed.AddMemberPresenter;
import unnamed.BaseActivity2;

/**
 * Adds a member to a home (routes "add_member", "rn_add_member"; extras "homeId", "familyName",
 * "rn") in its plainest form: name, account, a "custom rights" box (role -1) with its room and
 * scene pickers (request codes 2004 and 2005), and a save button that asks AddMemberPresenter.
 */
public class AddMemberActivity extends BaseActivity2 implements IAddMemberView {

    private AddMemberPresenter presenter;
    private TextView countryView;
    private EditText nameInput;
    private EditText accountInput;
    private CheckBox customRole;
    private Button saveButton;
    /**
     * Both lists stay null until their picker returns RESULT_OK, so a save before that hands null
     * to the presenter.
     */
    private ArrayList<RoomAuthBean> roomAuths;
    private ArrayList<String> sceneAuthIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        countryView = new TextView(this);
        nameInput = new EditText(this);
        nameInput.setHint(com.tuya.smart.R.string.home_s8_member_name);
        accountInput = new EditText(this);
        accountInput.setHint(com.tuya.smart.R.string.home_s8_account);
        customRole = new CheckBox(this);
        customRole.setText("Custom rights");
        Button rooms = new Button(this);
        rooms.setText("Rooms");
        Button scenes = new Button(this);
        scenes.setText("Scenes");
        saveButton = new Button(this);
        saveButton.setText("Save");
        root.addView(countryView);
        root.addView(nameInput);
        root.addView(accountInput);
        root.addView(customRole);
        root.addView(rooms);
        root.addView(scenes);
        root.addView(saveButton);
        setContentView(root);

        // The launching Intent goes to the presenter; this class reads none of its extras itself.
        presenter = new AddMemberPresenter(this, this, getIntent());
        presenter.setHomeId(presenter.getHomeId());
        accountInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sent on every change, so the presenter holds the current text before save is
                // tapped.
                presenter.setAccount(s.toString());
            }
        });
        // The room picker gets the presenter's home id; its answer comes back in onActivityResult
        // under 2004.
        rooms.setOnClickListener(v -> startActivityForResult(new Intent(this, RoomPickActivity.class)
                .putExtra("homeId", presenter.getHomeId()), 2004));
        // The scene picker works the same way, answering under 2005.
        scenes.setOnClickListener(v -> startActivityForResult(new Intent(this, ScenePickActivity.class)
                .putExtra("homeId", presenter.getHomeId()), 2005));
        saveButton.setOnClickListener(v -> {
            presenter.setMemberName(nameInput.getText().toString());
            // -1 marks custom rights and 0 the default; the room and scene lists are passed
            // whatever the box says.
            presenter.setRole(customRole.isChecked() ? -1 : 0, sceneAuthIds, roomAuths);
            // Called last, so submit sees the name and role just set.
            presenter.submit();
        });
    }

    public AddMemberPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2005 && resultCode == Activity.RESULT_OK) {
            // Only an OK result replaces the stored ids; a cancelled picker keeps the earlier
            // pick.
            sceneAuthIds = data.getStringArrayListExtra("extra_args_scene_auth_ids");
        } else if (requestCode == 2004 && resultCode == Activity.RESULT_OK) {
            roomAuths = data.getParcelableArrayListExtra("extra_args_auth_rooms");
        }
        // Every result, whatever its code, is also forwarded to the presenter after the fields
        // here are updated.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The presenter is told before the superclass's onDestroy runs.
        presenter.onDestroy();
        super.onDestroy();
    }

    /** The rights check is done: the member is saved with the picked rooms and scenes. */
    @Override
    public void onRightsChecked(Context context, long familyId, long memberId, int currentRole, int role, boolean auth, boolean link) {
        // Ignores the callback's arguments and saves a bean freshly built by the presenter,
        // together with the rooms and scenes held here.
        presenter.saveMember(presenter.buildMemberBean(), roomAuths, sceneAuthIds);
    }

    @Override
    public void showCountry(String countryName, String countryCode, boolean init) {
        // For example, "France" and "33" show as "France +33".
        countryView.setText(countryName + " +" + countryCode);
    }

    @Override
    public void setSaveAlpha(float alpha) {
        // Only the look changes; the button stays clickable at any alpha.
        saveButton.setAlpha(alpha);
    }

    @Override
    public void showError(String error, String errorCode) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onMemberAdded(MemberBean memberBean) {
        // The caller learns only that a member was added; the bean is not returned.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void showHomeName(String homeName) {
        setTitle(homeName);
    }

    @Override
    public void showPhoneNumber(String phoneNumber) {
        // Setting the text fires the account watcher, so the presenter's account is updated too.
        accountInput.setText(phoneNumber);
    }

    @Override
    public void showSceneAuthError(String error, String errorCode) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAuthorizedSceneCount(int sceneCount) {
    }

    @Override
    public void showRoomAuthError(String error, String errorCode) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAuthorizedRoomCount(int roomCount) {
    }
}
