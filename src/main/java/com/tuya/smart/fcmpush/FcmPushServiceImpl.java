/*
 * Turns a tapped FCM notification into a routed page. parsePushBean builds the message from the
 * launch intent's "link" extra, and handlePush passes the bean's link to the app's router activity
 * as its "url" extra.
 */
package com.tuya.smart.fcmpush;

import android.app.Application;
import android.content.Intent;

import com.tuya.smart.api.bean.PushBean;
import com.tuya.smart.push.api.FcmPushService;
import com.tuya.smart.pushcenter.utils.PushUtil;

import unnamed.AppServices;

/**
 * The FCM channel's launch service. A tapped FCM notification starts the launcher activity with
 * the message's data as intent extras; its "link" (the key FcmManager reads from the data) is
 * the page the message opens, handed to the router as a deep link is.
 */
public class FcmPushServiceImpl extends FcmPushService {

    @Override
    public PushBean parsePushBean(Intent intent) {
        return PushUtil.parseMessage(intent.getStringExtra("link"));
    }

    @Override
    public void handlePush(PushBean bean) {
        Application app = AppServices.getApplication();
        Intent routerIntent = new Intent("com.tuya.smart.action.router");
        // Pinned to this app's package, so the router action resolves only to this app's own
        // activities.
        routerIntent.setPackage(app.getPackageName());
        routerIntent.putExtra("url", bean.getLink());
        // Starting an activity from the Application context, not from an Activity, needs
        // FLAG_ACTIVITY_NEW_TASK.
        routerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(routerIntent);
    }
}
