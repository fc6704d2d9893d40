package com.tuya.smart.panel.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.panel.base.activity.PanelMoreActivity;

import unnamed.RouteHandler;

/**
 * Route "panelAction": its "action" extra names what to do. "gotoPanelMore" opens the "more" page
 * of the device or group in the extras; other actions are not handled here.
 */
public class PanelActionApp extends RouteHandler {

    @Override
    public void route(Context context, String route, Bundle bundle, int requestCode) {
        if (bundle != null && TextUtils.equals(bundle.getString("action"), "gotoPanelMore")) {
            Intent intent = new Intent(context, PanelMoreActivity.class);
            intent.putExtras(bundle);
            // a link's query gives the group id as text
            if (bundle.get("extra_panel_group_id") instanceof String) {
                intent.putExtra("extra_panel_group_id", Long.parseLong(bundle.getString("extra_panel_group_id")));
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
