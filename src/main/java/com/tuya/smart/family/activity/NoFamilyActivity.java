/*
 * Lets a user without a usable home pick or create one. NoFamilyModel does the work and answers
 * through this activity's handleMessage: 1000 delivers the homes, 1001 the created home and 1002
 * an error. Picking a row and creating a home both end in useFamily, which asks the family service
 * to make the home current and then closes the page.
 */
package com.tuya.smart.family.activity;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.family.bean.FamilyBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.NoFamilyModel;
import unnamed.ServiceManager;

/**
 * The page of a user without a home (route "familyAction", action "no_family"), driven by
 * NoFamilyModel: the homes the user may use (a tap makes one current) and a home's name with a
 * button that creates it; the created home becomes the current one.
 */
public class NoFamilyActivity extends unnamed.BaseActivity2 implements android.os.Handler.Callback {

    private NoFamilyModel model;
    private EditText nameInput;
    private ArrayAdapter<String> rows;
    /**
     * Parallel to the adapter rows and filled in the same order, so a tapped position indexes
     * both.
     */
    private final List<FamilyBean> families = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        nameInput = new EditText(this);
        nameInput.setHint(com.tuya.smart.R.string.home_s8_home_name);
        Button create = new Button(this);
        create.setText(com.tuya.smart.R.string.home_s8_create_home);
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home is created with zero coordinates, an empty place name and no rooms.
                model.createFamily(nameInput.getText().toString(), 0, 0, "", new ArrayList<String>());
            }
        });
        ListView list = new ListView(this);
        rows = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(rows);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                useFamily(families.get(position));
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(nameInput);
        root.addView(create);
        root.addView(list);
        setContentView(root);
        // Built after the layout, with this activity as the SafeHandler's callback, so replies
        // arrive in handleMessage; the homes are requested straight away.
        model = new NoFamilyModel(this, new SafeHandler(this, this));
        model.loadActiveFamilies();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // msg.obj is cast to Result before the code is checked, so every message this handler
        // receives must carry a Result.
        Result result = (Result) msg.obj;
        if (msg.what == 1000) {
            families.clear();
            rows.clear();
            // The new list replaces the old one. For example, homes A and B give rows A and B at
            // positions 0 and 1.
            for (Object family : (List<?>) result.obj) {
                families.add((FamilyBean) family);
                rows.add(((FamilyBean) family).getFamilyName());
            }
        } else if (msg.what == 1001) {
            // A newly created home is made current in the same way as a tapped one.
            useFamily((FamilyBean) result.obj);
        } else if (msg.what == 1002) {
            Toast.makeText(this, result.getError(), Toast.LENGTH_SHORT).show();
        }
        // Returns true for every code, including the ones it ignores.
        return true;
    }

    private void useFamily(FamilyBean family) {
        AbsFamilyService familyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
        // Without the family service the home is not switched, but the page still closes.
        if (familyService != null) {
            familyService.shiftCurrentFamily(family.getHomeId(), family.getFamilyName());
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The model is released after the activity's own teardown.
        model.onDestroy();
    }
}
