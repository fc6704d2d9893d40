/*
 * Collects an account and a role and asks LinkAccountPresenter to link them to a home member. The
 * views are built before the presenter starts its three loads, so the country callback finds
 * countryView in place. A success closes the screen with RESULT_OK, and load or rights errors are
 * shown as toasts.
 */
package com.tuya.smart.familymember.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.familymember.view.ILinkAccountView;
import com.tuya.smart.home.sdk.bean.MemberBean;

import unnamed.BaseActivity2;
import unnamed.LinkAccountPresenter;

/**
 * Links an app account to a home member (route "tysh_family_link_member_rn"; extras "homeId",
 * "memberId", "isAdmin") in its plainest form: the country, an account field, a "custom rights"
 * box (role -1) and a save button that asks LinkAccountPresenter.
 */
public class LinkAccountActivity extends BaseActivity2 implements ILinkAccountView {

    private LinkAccountPresenter presenter;
    private TextView countryView;
    private EditText accountInput;
    private CheckBox customRole;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        countryView = new TextView(this);
        accountInput = new EditText(this);
        customRole = new CheckBox(this);
        customRole.setText("Custom rights");
        Button save = new Button(this);
        save.setText("Save");
        root.addView(countryView);
        root.addView(accountInput);
        root.addView(customRole);
        root.addView(save);
        setContentView(root);

        presenter = new LinkAccountPresenter(this, this);
        presenter.loadCountryData();
        presenter.loadHomeMembers();
        // Without a "homeId" extra, the id passed is -1.
        presenter.loadMemberList(getIntent().getLongExtra("homeId", -1));
        // Role is -1 when the box is checked and 0 otherwise. Rooms and scenes are passed as null,
        // so no rights lists go with the request, and the account text is sent untrimmed.
        save.setOnClickListener(v -> presenter.addMember(accountInput.getText().toString(),
                customRole.isChecked() ? -1 : 0, null, null));
    }

    public EditText getAccountInput() {
        return accountInput;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered, and the presenter picks the request codes it
        // handles.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Releases the presenter before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void showCountry(String countryName, String countryCode, boolean init) {
        // Example: name "X" with code "44" shows as "X +44". The init flag is not used here.
        countryView.setText(countryName + " +" + countryCode);
    }

    @Override
    public void showError(String error, String errorCode) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    /** The account is linked. */
    @Override
    public void onAccountLinked(String name) {
        // The caller gets RESULT_OK with no data, so the linked name is not passed back.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /** The home's name. */
    @Override
    public void showHomeName(String homeName) {
        setTitle(homeName);
    }

    @Override
    public void showCurrentMember(MemberBean currentMember) {
    }

    @Override
    public void onRightsChecked(Context context, long familyId, long memberId, int currentRole, int role, boolean auth, boolean link) {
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
