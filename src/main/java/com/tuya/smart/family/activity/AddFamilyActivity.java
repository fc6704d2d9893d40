/*
 * Builds the create-home form in code and leaves the work to AddFamilyPresenter. The presenter
 * fills the room list and the location through the IAddFamilyView callbacks. The button sends the
 * name, location and checked room names to the presenter, and either success callback returns the
 * home id to the caller. The presenter is created last in onCreate, and onActivityResult forwards
 * every result to it.
 */
package com.tuya.smart.family.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tuya.smart.family.bean.RoomCheckBean;
import com.tuya.smart.family.view.IAddFamilyView;
import com.tuya.smart.family.bean.FamilyBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AddFamilyPresenter;

/**
 * Creating a home (opened by the home management screen) in its plainest form: the home's name,
 * the checked ones of the recommended rooms, and a button that creates it; the home's id goes
 * back as the result.
 */
public class AddFamilyActivity extends unnamed.BaseActivity2 implements IAddFamilyView {

    private AddFamilyPresenter presenter;
    private EditText nameInput;
    /**
     * A live list handed out by getRoomList. It keeps the same RoomCheckBean objects it was given,
     * so their sel flags are read when the button is clicked.
     */
    private final List<RoomCheckBean> rooms = new ArrayList<>();
    /**
     * Holds an empty name and 0,0 coordinates until updateLocation is called; a create before that
     * call sends these values as they are.
     */
    private String geoName = "";
    private double lat;
    private double lon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameInput = new EditText(this);
        nameInput.setHint(com.tuya.smart.R.string.home_s8_home_name);
        Button create = new Button(this);
        create.setText(android.R.string.ok);
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> names = new ArrayList<>();
                for (RoomCheckBean room : rooms) {
                    // Only checked rooms are sent, in list order. For example, Living (checked),
                    // Kitchen (unchecked) and Bedroom (checked) give [Living, Bedroom].
                    if (room.sel) {
                        names.add(room.name);
                    }
                }
                presenter.createFamily(nameInput.getText().toString(), lat, lon, geoName, names);
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(nameInput);
        root.addView(create);
        setContentView(root);
        // The third argument is true only when the intent's action is "complete_family".
        presenter = new AddFamilyPresenter(this, this, "complete_family".equals(getIntent().getAction()));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.handleActivityResult(requestCode, resultCode, data);
    }

    public EditText getNameInput() {
        return nameInput;
    }

    @Override
    public void onRoomListError(String errorMsg, String errorCode) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreateFamilySuccess(FamilyBean familyBean) {
        // Both success callbacks answer the same way, so the caller reads "home_id" whether a home
        // was created or updated.
        setResult(RESULT_OK, new Intent().putExtra("home_id", familyBean.getHomeId()));
        finish();
    }

    @Override
    public void onCreateFamilyError(String errorMsg, String errorCode) {
        // Only the message is shown; the error code is not used, and the form stays open for
        // another try.
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUpdateFamilySuccess(FamilyBean familyBean) {
        setResult(RESULT_OK, new Intent().putExtra("home_id", familyBean.getHomeId()));
        finish();
    }

    @Override
    public void onUpdateFamilyError(String errorMsg, String errorCode) {
        Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public List<RoomCheckBean> getRoomList() {
        return rooms;
    }

    @Override
    public void updateRoomList(List<RoomCheckBean> list) {
        // A null list empties the rooms instead of failing.
        rooms.clear();
        if (list != null) {
            rooms.addAll(list);
        }
    }

    @Override
    public void updateLocation(String geoName, double lat, double lon) {
        this.geoName = geoName;
        this.lat = lat;
        this.lon = lon;
    }
}
