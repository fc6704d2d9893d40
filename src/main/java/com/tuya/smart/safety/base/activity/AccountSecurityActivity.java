/*
 * Builds its screen in code: a ListView with a SimpleAdapter over two parallel lists, which
 * refresh fills from model.getMenuList(). refresh runs on every onResume and whenever the model's
 * handler receives message 100, so the list follows the model. Taps go to open, which picks a
 * route by the row's tag. The model is created in onCreate with the activity and a SafeHandler,
 * and is torn down in onDestroy before the superclass.
 */
package com.tuya.smart.safety.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login.base.activity.VerificationCodeInputActivity;
import com.tuya.smart.safety.base.model.IAccountModel;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AccountSecurityModel;
import unnamed.RouteUtil;
import unnamed.SchemeRouter;

/**
 * Account and security (route "account_and_safety", the profile's security row) in its plainest
 * form: one row a menu entry of AccountSecurityModel (its title over its value), drawn again when
 * shown. A tap on the phone or e-mail rows binds one,
 * or shows the bound one to change it (RouteUtil), on the password row the code screen that
 * resets the password; other rows open their link. The model's message 100 (region known) redraws.
 */
public class AccountSecurityActivity extends unnamed.BaseActivity2 {

    private IAccountModel model;
    private final List<Map<String, String>> rowTexts = new ArrayList<>();
    private SimpleAdapter rowAdapter;
    /**
     * rows and rowTexts are parallel: index i of each describes the same row. That is why refresh
     * clears and fills them together, and why taps read rows by the adapter's position.
     */
    private final List<MenuBean> rows = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        rowAdapter = new SimpleAdapter(this, rowTexts, android.R.layout.simple_list_item_2,
                new String[]{"title", "value"}, new int[]{android.R.id.text1, android.R.id.text2});
        list.setAdapter(rowAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(rows.get(position));
            }
        });
        setContentView(list);
        // The callback returns true for every message, marking it handled, but only message 100
        // redraws.
        model = new AccountSecurityModel(this, new SafeHandler(msg -> {
            if (msg.what == 100) {
                refresh();
            }
            return true;
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    protected void onDestroy() {
        ((AccountSecurityModel) model).onDestroy();
        super.onDestroy();
    }

    /** The rows as shown. */
    public List<MenuBean> getRows() {
        // Returns the live list, not a copy, so its contents change on the next refresh.
        return rows;
    }

    private void refresh() {
        rows.clear();
        rowTexts.clear();
        for (MenuBean row : model.getMenuList()) {
            rows.add(row);
            Map<String, String> texts = new HashMap<>();
            texts.put("title", row.getTitle() == null ? "" : row.getTitle());
            // Null texts show as blank. The subtitle is turned into a String because the adapter's
            // maps hold Strings only.
            texts.put("value", row.getSubTitle() == null ? "" : row.getSubTitle().toString());
            rowTexts.add(texts);
        }
        rowAdapter.notifyDataSetChanged();
    }

    private void open(MenuBean row) {
        // May be null. Only the password branch uses it, and there a null user means the tap does
        // nothing.
        User user = TuyaHomeSdk.getUserInstance().getUser();
        // A null tag falls through to the link branch.
        String tag = row.getTag() == null ? "" : row.getTag();
        switch (tag) {
            case "bindPhone":
            case "phoneNumber":
                RouteUtil.checkBindPhone(this);
                break;
            case "bindEmail":
            case "email":
                RouteUtil.checkBindEmail(this);
                break;
            case "password":
                if (user != null) {
                    Intent intent = new Intent(this, VerificationCodeInputActivity.class);
                    intent.putExtra("mode", 3);
                    // Sends the e-mail when it is set, otherwise the mobile number, with the phone
                    // code as countryCode.
                    intent.putExtra("account", TextUtils.isEmpty(user.getEmail()) ? user.getMobile() : user.getEmail());
                    intent.putExtra("countryCode", user.getPhoneCode());
                    startActivity(intent);
                }
                break;
            default:
                // A row with no link does nothing when tapped.
                if (!TextUtils.isEmpty(row.getUri())) {
                    SchemeRouter.openScheme(this, row.getUri());
                }
                break;
        }
    }
}
