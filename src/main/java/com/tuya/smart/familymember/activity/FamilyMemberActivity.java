package com.tuya.smart.familymember.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.tuya.sdk.home.bean.InviteMessageBean;
import com.tuya.smart.family.base.bean.MemberBean;
import com.tuya.smart.family.base.bean.ShareItemBean;
import com.tuya.smart.familymember.view.IFamilyMemberView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.BaseActivity2;
import unnamed.FamilyMemberPresenter;
import unnamed.ShareHelper;

/**
 * A home's members (route "family_member", or "member_info" with one member) in their plainest
 * form: one row per member name. The home is the extra "homeId", else the member's home. An
 * invited member's page invites again and lists the ways to send the new invitation.
 */
public class FamilyMemberActivity extends BaseActivity2 implements IFamilyMemberView {

    private FamilyMemberPresenter presenter;
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        long homeId = getIntent().getLongExtra("homeId", 0);
        MemberBean member = (MemberBean) getIntent().getSerializableExtra("member");
        if (homeId <= 0 && member != null) {
            homeId = member.getHomeId();
        }
        presenter = new FamilyMemberPresenter(this, homeId, this);
        if (ShareHelper.isInvited(member)) {
            Button again = new Button(this);
            again.setText(com.tuya.smart.R.string.s9_invite_again);
            again.setOnClickListener(v -> presenter.updateRole(member.getInvitationId()));
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            ((ViewGroup) listView.getParent()).removeView(listView);
            root.addView(again);
            root.addView(listView);
            setContentView(root);
        }
    }

    public FamilyMemberPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void c(List list) {
        List<String> names = new ArrayList<>();
        for (Object bean : list) {
            names.add(((MemberBean) bean).getMemberName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    private void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override public void g(String arg0, String arg1) { showError(arg0); }
    @Override
    public void a(InviteMessageBean invitation) {
        List<ShareItemBean> items = ShareHelper.getShareItems(false);
        String[] titles = new String[items.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = getString(items.get(i).getTitleRes());
        }
        new AlertDialog.Builder(this).setItems(titles, (dialog, which) ->
                ShareHelper.shareInvitation(this, items.get(which).getShareType(), invitation)).show();
    }

    @Override public void f(String arg0, String arg1) { showError(arg0); }
    @Override public void c(int arg0) { }
    @Override public void i(String arg0, String arg1) { showError(arg0); }
    @Override public void d(String arg0, String arg1) { showError(arg0); }
    @Override public void b(String arg0) { }
    @Override public void e(String arg0, String arg1) { showError(arg0); }
    @Override public void c(String arg0) { }
    @Override public void h(String arg0, String arg1) { showError(arg0); }
    @Override public void j() { }
    @Override public void a(String arg0, String arg1) { showError(arg0); }
    @Override public void i() { }
    @Override public void k() { presenter.loadMembers(); }
    @Override public void j(String arg0, String arg1) { showError(arg0); }
    @Override public void a(HashMap arg0) { }
    @Override public void a(Context arg0, long arg1, long arg2, int arg3, int arg4, boolean arg5, boolean arg6) { }
    @Override public void c(String arg0, String arg1) { showError(arg0); }
    @Override public void b(int arg0) { }
    @Override public void b(String arg0, String arg1) { showError(arg0); }
    @Override public void a(int arg0) { }
}
