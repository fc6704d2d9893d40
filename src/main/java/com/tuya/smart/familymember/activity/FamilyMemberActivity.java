/*
 * Shows either a home's member list or one member's edit page, depending on whether the "member"
 * extra is present. Both modes share one FamilyMemberPresenter: clicks call into it, and the
 * IFamilyMemberView callbacks below receive its results and refresh the title, the list or the
 * rights line, or end the screen. The list pass also records the signed-in user's role in myRole,
 * which the role buttons pass on to the rights check. Room and scene pickers are started for
 * result, and an OK result reloads the rights counts.
 */
package com.tuya.smart.familymember.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.sdk.home.bean.InviteMessageBean;
import com.tuya.smart.family.base.bean.MemberBean;
import com.tuya.smart.family.base.bean.ShareItemBean;
import com.tuya.smart.familymember.view.IFamilyMemberView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.FamilyMemberPresenter;
import unnamed.MemberRoleMapper;
import unnamed.ShareHelper;

/**
 * A home's members (route "family_member", or "member_info" with one member) in their plainest
 * form: one row per member name. The home is the extra "homeId", else the member's home. With a
 * member: its name and role, a field that renames it, its role (manager, ordinary or custom, after
 * the rights check), its room and scene rights (the pickers, saved for this member) and a button
 * that removes it; removing ends the screen with RESULT_OK. An invited member's page (named by its code
 * while it has no name) invites again, shows the new code and lists the ways to send it; its remove
 * button cancels the code.
 */
public class FamilyMemberActivity extends BaseActivity2 implements IFamilyMemberView {

    private FamilyMemberPresenter presenter;
    private ListView listView;
    private MemberBean member;
    private long homeId;
    /**
     * The signed-in user's role in this home. It stays 0 until showMembers finds a row whose uid
     * matches the current user, and it goes to checkRights as the current role.
     */
    private int myRole;
    private TextView title;
    private TextView rights;
    /**
     * These hold the last counts from the two rights callbacks. Each callback redraws the line
     * with both counts, so a count not yet received shows as 0.
     */
    private int roomCount;
    private int sceneCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        homeId = getIntent().getLongExtra("homeId", 0);
        member = (MemberBean) getIntent().getSerializableExtra("member");
        // A missing "homeId" extra reads as 0, so a page opened with only a member falls back to
        // that member's own home. This must run before the presenter is built, because the
        // presenter takes the resolved id.
        if (homeId <= 0 && member != null) {
            homeId = member.getHomeId();
        }
        presenter = new FamilyMemberPresenter(this, homeId, this);
        // With no member extra, the bare ListView is the whole screen, and title and rights stay
        // null in this mode.
        if (member == null) {
            setContentView(listView);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Only members that ShareHelper.isInvited accepts get the invite-again button, and it sits
        // above the title.
        if (ShareHelper.isInvited(member)) {
            addButton(root, com.tuya.smart.R.string.s9_invite_again).setOnClickListener(v -> presenter.updateRole(member.getInvitationId()));
        }
        title = new TextView(this);
        root.addView(title);
        showMember();
        EditText nameInput = new EditText(this);
        nameInput.setHint(com.tuya.smart.R.string.home_s8_member_name);
        root.addView(nameInput);
        // The typed name is written into the bean before the save. The title is redrawn only when
        // onMemberUpdated arrives, and an empty field is sent as it is.
        addButton(root, com.tuya.smart.R.string.home_s8_rename).setOnClickListener(v -> {
            member.setMemberName(nameInput.getText().toString());
            presenter.editMember(member);
        });
        // Adds one button per role in the order 1, 0, -1. The clicked role goes to checkRights
        // together with myRole and whether the member has an account, and onRightsChecked applies
        // it.
        for (int role : new int[]{1, 0, -1}) {
            addButton(root, MemberRoleMapper.getRoleNameRes(role)).setOnClickListener(v -> presenter.checkRights(
                    this, homeId, member.getMemberId(), myRole, role, !TextUtils.isEmpty(member.getAccount())));
        }
        rights = new TextView(this);
        root.addView(rights);
        // Request codes 2004 and 2005 are not told apart on return: onActivityResult reloads both
        // counts for any OK result.
        addButton(root, com.tuya.smart.R.string.home9_s9_rooms).setOnClickListener(v -> startActivityForResult(
                new Intent(this, RoomPickActivity.class).putExtra("homeId", homeId).putExtra("memberId", member.getMemberId()), 2004));
        addButton(root, com.tuya.smart.R.string.home9_s9_scenes).setOnClickListener(v -> startActivityForResult(
                new Intent(this, ScenePickActivity.class).putExtra("homeId", homeId).putExtra("memberId", member.getMemberId()), 2005));
        // Invited members are removed by cancelling their invitation and other members by member
        // id. onInvitationCodeCancelled then follows the same path as onMemberRemoved.
        addButton(root, com.tuya.smart.R.string.home9_s9_remove_member).setOnClickListener(v -> {
            if (ShareHelper.isInvited(member)) {
                presenter.cancelInvitationCode(member.getInvitationId());
            } else {
                presenter.removeMember(member.getMemberId());
            }
        });
        root.addView(listView);
        setContentView(root);
        // Loads the room and scene counts for the rights line for the first time.
        presenter.updateRights(homeId, member.getMemberId());
    }

    private Button addButton(LinearLayout root, int text) {
        Button button = new Button(this);
        button.setText(text);
        root.addView(button);
        return button;
    }

    private void showMember() {
        // TextUtils.isEmpty treats null and "" alike, so in both cases a member with no name is
        // titled by its invitation code.
        String name = TextUtils.isEmpty(member.getMemberName()) ? member.getInvitationCode() : member.getMemberName();
        title.setText(name + " (" + getString(MemberRoleMapper.getRoleNameRes(member.getRole())) + ")");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a member page has rights to refresh. A cancelled picker leaves the counts as they
        // are.
        if (member != null && resultCode == Activity.RESULT_OK) {
            presenter.updateRights(homeId, member.getMemberId());
        }
    }

    public FamilyMemberPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showMembers(List list) {
        List<String> names = new ArrayList<>();
        // With no signed-in user, uid stays null and myRole keeps its last value.
        String uid = TuyaHomeSdk.getUserInstance().getUser() == null ? null : TuyaHomeSdk.getUserInstance().getUser().getUid();
        for (Object bean : list) {
            names.add(((MemberBean) bean).getMemberName());
            if (uid != null && uid.equals(((MemberBean) bean).getUid())) {
                myRole = ((MemberBean) bean).getRole();
            }
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override public void showMemberDevicesError(String error, String errorCode) { showError(error); }
    @Override
    public void onMemberReinvited(InviteMessageBean invitation) {
        // The new code replaces the old one on the bean, but the title shows it only while the
        // member has no name.
        member.setInvitationCode(invitation.getInvitationCode());
        showMember();
        // The dialog rows are built in the same order as items, so the clicked index picks the
        // matching share type.
        List<ShareItemBean> items = ShareHelper.getShareItems(false);
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = getString(items.get(i).getTitleRes());
        }
        new AlertDialog.Builder(this).setItems(titles, (dialog, which) ->
                ShareHelper.shareInvitation(this, items.get(which).getShareType(), invitation)).show();
    }
    @Override public void f(String error, String errorCode) { showError(error); }
    @Override public void onMemberRoleUpdated(int role) { }
    @Override public void showCancelInvitationError(String error, String errorCode) { showError(error); }
    @Override public void showUpdateMemberError(String error, String errorCode) { showError(error); }
    /** The member's name (or role) is saved. */
    @Override public void onMemberUpdated(String memberName) {
        // Redraws the title from the bean, which already carries the new name or role, and reloads
        // the list so its rows and myRole catch up.
        showMember();
        presenter.loadMembers();
    }
    @Override public void e(String error, String errorCode) { showError(error); }
    @Override public void c(String arg0) { }
    @Override public void showReinviteError(String error, String errorCode) { showError(error); }
    /** The invitation code is cancelled. */
    @Override public void onInvitationCodeCancelled() { onMemberRemoved(); }
    @Override public void showUpdateRoleError(String error, String errorCode) { showError(error); }
    @Override public void i() { }
    /**
     * On a member page, removal finishes with RESULT_OK for the caller. In list mode, the list is
     * reloaded instead.
     */
    @Override public void onMemberRemoved() {
        if (member != null) {
            setResult(Activity.RESULT_OK);
            finish();
            return;
        }
        presenter.loadMembers();
    }
    @Override public void showRemoveMemberError(String error, String errorCode) { showError(error); }
    @Override public void showMemberDevices(HashMap memberDevices) { }
    /** The rights check is done: the member gets the picked role. */
    @Override public void onRightsChecked(Context context, long familyId, long memberId, int currentRole, int role, boolean auth, boolean link) {
        // Admin follows the role: role 1 sets admin true, while 0 and -1 set it false. The whole
        // bean is then saved through editMember, the same call that renaming uses.
        member.setRole(role);
        member.setAdmin(role >= 1);
        presenter.editMember(member);
    }
    @Override public void showSceneAuthError(String error, String errorCode) { showError(error); }
    @Override public void showAuthorizedSceneCount(int scenes) {
        sceneCount = scenes;
        // Example: if rooms arrived earlier as 3 and scenes now arrive as 2, the line is formatted
        // with 3 and 2.
        rights.setText(getString(com.tuya.smart.R.string.home9_s9_rights, roomCount, sceneCount));
    }
    @Override public void showRoomAuthError(String error, String errorCode) { showError(error); }
    @Override public void showAuthorizedRoomCount(int rooms) {
        roomCount = rooms;
        rights.setText(getString(com.tuya.smart.R.string.home9_s9_rights, roomCount, sceneCount));
    }
}
