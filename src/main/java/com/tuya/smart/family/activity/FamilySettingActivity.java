package com.tuya.smart.family.activity;

import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.family.bean.FamilyBean;

import unnamed.BaseActivity2;
import unnamed.FamilySettingModel;

/**
 * A home's settings (opened by the home management screen) in their plainest form: the home's
 * name and a button that removes the home; removing it ends the screen with RESULT_OK.
 */
public class FamilySettingActivity extends BaseActivity2 {

    private FamilySettingModel model;
    private FamilyBean familyBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        familyBean = (FamilyBean) getIntent().getSerializableExtra("familyBean");
        model = new FamilySettingModel(this, new SafeHandler(this::onResult));
        TextView name = new TextView(this);
        name.setText(familyBean == null ? "" : familyBean.getFamilyName());
        Button remove = new Button(this);
        remove.setText(android.R.string.cancel);
        remove.setOnClickListener(v -> model.removeFamily(familyBean.getHomeId()));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(name);
        root.addView(remove);
        setContentView(root);
    }

    private boolean onResult(Message msg) {
        switch (msg.what) {
            case 4:
                setResult(RESULT_OK);
                finish();
                break;
            case 5:
                Toast.makeText(this, ((Result) msg.obj).getError(), Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        model.onDestroy();
        super.onDestroy();
    }
}
