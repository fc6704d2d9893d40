/*
 * Renders one home's settings in code and passes each action to FamilySettingModel. The model's
 * answers come back as Messages through a SafeHandler into onResult. The member list is fetched on
 * every resume. showMembers rebuilds members and the adapter rows together and finds the signed-in
 * user's own entry, me. That entry decides whether admin-only buttons are refused and whether the
 * remove button removes or leaves the home. Until the members arrive, me is null and the user is
 * treated as an admin.
 */
package com.tuya.smart.family.activity;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.family.base.bean.MemberBean;
import com.tuya.smart.family.bean.FamilyBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.FamilySettingModel;
import unnamed.SchemeRouter;
import unnamed.ShareHelper;

/**
 * A home's settings (opened by the home management screen; without a home in the extras, the
 * current one) in their plainest form, driven by FamilySettingModel: the home's name and a field
 * that renames it, the rooms' and a new member's screens, the members and pending invitations (a
 * tap opens the member), and a button that removes the home (its admin) or leaves it (a member);
 * an ordinary member is refused the administrators' actions (renaming, rooms, adding or inviting);
 * removing or leaving ends the screen with RESULT_OK.
 */
public class FamilySettingActivity extends BaseActivity2 {

    private FamilySettingModel model;
    private FamilyBean familyBean;
    private TextView name;
    private EditText nameInput;
    private Button remove;
    private ArrayAdapter<String> rows;
    /**
     * Parallel to the adapter's rows and kept in the same order, so a tapped position indexes
     * both.
     */
    private final List<MemberBean> members = new ArrayList<>();
    /**
     * The signed-in user's entry in the member list; null before the members load or when the user
     * is not listed.
     */
    private MemberBean me;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        familyBean = (FamilyBean) getIntent().getSerializableExtra("familyBean");
        // The model is built first because the fallback below asks it for the current home.
        model = new FamilySettingModel(this, new SafeHandler(this::onResult));
        if (familyBean == null) {
            familyBean = model.getFamilyInfo();
        }
        name = new TextView(this);
        name.setText(familyBean.getFamilyName());
        nameInput = new EditText(this);
        nameInput.setHint(com.tuya.smart.R.string.home_s8_home_name);
        Button rename = button(com.tuya.smart.R.string.home_s8_rename);
        rename.setOnClickListener(v -> {
            if (notAdmin()) return;
            // The local bean is renamed before the request is sent. The title shows the new name
            // only once message 8 arrives.
            familyBean.setFamilyName(nameInput.getText().toString());
            model.updateFamily(familyBean);
        });
        Button rooms = button(com.tuya.smart.R.string.sl_homepage_room_manager);
        rooms.setOnClickListener(v -> {
            if (notAdmin()) return;
            Bundle extras = new Bundle();
            extras.putLong("homeId", familyBean.getHomeId());
            // The rooms screen gets the home id as a long under "homeId".
            SchemeRouter.openRequest(SchemeRouter.buildRequest(this, "room_manage", extras));
        });
        Button add = button(com.tuya.smart.R.string.home_s8_add_member);
        add.setOnClickListener(v -> {
            if (notAdmin()) return;
            Bundle extras = new Bundle();
            extras.putLong("homeId", familyBean.getHomeId());
            extras.putString("familyName", familyBean.getFamilyName());
            SchemeRouter.openRequest(SchemeRouter.buildRequest(this, "add_member", extras));
        });
        // an invitation by code: a pending member whose page sends it
        Button invite = button(com.tuya.smart.R.string.s9_invite);
        invite.setOnClickListener(v -> {
            // Nothing is shown from here; message 34 makes the member list reload.
            if (!notAdmin()) model.queryInvitationMessage(familyBean.getHomeId());
        });
        remove = button(com.tuya.smart.R.string.home_s8_remove_home);
        remove.setOnClickListener(v -> {
            // A null me takes the remove branch, so before the members load the button acts as it
            // would for an admin.
            if (me != null && !me.isAdmin()) {
                model.leaveFamily(familyBean.getHomeId(), me.getMemberId());
            } else {
                model.removeFamily(familyBean.getHomeId());
            }
        });
        ListView list = new ListView(this);
        rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(rows);
        list.setOnItemClickListener((parent, view, position, id) -> {
            MemberBean member = members.get(position);
            Bundle extras = new Bundle();
            // Invited members open "family_member" with the home id as a long and the whole bean.
            // Other members open "member_info", where every extra, the home id included, is a
            // String.
            if (ShareHelper.isInvited(member)) {
                extras.putLong("homeId", familyBean.getHomeId());
                extras.putSerializable("member", member);
                SchemeRouter.openRequest(SchemeRouter.buildRequest(this, "family_member", extras));
                return;
            }
            extras.putString("homeId", String.valueOf(familyBean.getHomeId()));
            extras.putString("memberId", String.valueOf(member.getMemberId()));
            extras.putString("role", String.valueOf(member.getRole()));
            SchemeRouter.openRequest(SchemeRouter.buildRequest(this, "member_info", extras));
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(name);
        root.addView(nameInput);
        root.addView(rename);
        root.addView(rooms);
        root.addView(add);
        root.addView(remove);
        root.addView(invite);
        root.addView(list);
        setContentView(root);
    }

    /** An ordinary member is told that only the home's administrators rename it, manage its rooms and add or invite members. */
    private boolean notAdmin() {
        // A null me means the role is unknown, and an unknown role is let through; only a loaded
        // non-admin entry is refused.
        if (me == null || me.isAdmin()) return false;
        FamilyDialogUtils.a(this, getString(com.tuya.smart.R.string.ty_member_not_operate),
                getString(com.tuya.smart.R.string.ty_contact_manager), (FamilyDialogUtils.ConfirmAndCancelListener) null);
        return true;
    }

    private Button button(int text) {
        Button button = new Button(this);
        button.setText(text);
        return button;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume picks up changes made on the screens opened from here.
        model.queryMembers(familyBean.getHomeId());
    }

    @SuppressWarnings("unchecked")
    private boolean onResult(Message msg) {
        switch (msg.what) {
            case 2:
                showMembers((List<MemberBean>) ((Result) msg.obj).obj);
                break;
            case 8:
                // Shows familyBean's name, which the rename click has already changed, so no reply
                // data is read.
                name.setText(familyBean.getFamilyName());
                break;
            case 34:
                model.queryMembers(familyBean.getHomeId());
                break;
            case 4:
            case 6:
                // Both codes end the screen with RESULT_OK and no data.
                setResult(RESULT_OK);
                finish();
                break;
            case 3:
            case 5:
            case 7:
            case 9:
            case 68:
                // Each of these codes carries a Result whose error text is toasted.
                Toast.makeText(this, ((Result) msg.obj).getError(), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        // Every message counts as handled, whether its code is known or not.
        return true;
    }

    private void showMembers(List<MemberBean> list) {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        members.clear();
        rows.clear();
        // me is reset first, so a user who is no longer listed falls back to the admin behaviour.
        me = null;
        for (MemberBean member : list) {
            members.add(member);
            // For example, "Ann", an admin with invitation code ABC123, shows as "Ann (admin)
            // ABC123", and without a code as "Ann (admin)". trim only removes spaces at the edges,
            // such as those left by a blank name.
            String state = member.getInvitationCode() != null ? " " + member.getInvitationCode() : "";
            rows.add((member.getMemberName() + (member.isAdmin() ? " (admin)" : "") + state).trim());
            // A null user leaves me null.
            if (user != null && TextUtils.equals(user.getUid(), member.getUid())) {
                me = member;
            }
        }
        // The button says leave only for a known non-admin; everyone else, including a null me,
        // sees remove.
        remove.setText(me != null && !me.isAdmin() ? com.tuya.smart.R.string.home_s8_leave_home
                : com.tuya.smart.R.string.home_s8_remove_home);
    }

    @Override
    protected void onDestroy() {
        // The model is released before the activity's own teardown.
        model.onDestroy();
        super.onDestroy();
    }
}
