/*
 * Sends callers to PreconditionActivity by retargeting the intent they pass, so any extras already
 * on it, such as the scene id, go along with it.
 */
package com.tuya.smart.scene.precondition;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.scene.precondition.activity.PreconditionActivity;
import com.tuya.smart.scene.precondition.api.PreconditionService;

import unnamed.ActivityNavigator;

/**
 * Opens the effective period page of the scene being edited (the caller's "extra_scene_id").
 */
public class PreconditionServiceImpl extends PreconditionService {

    @Override
    public void gotoPreconditionActivity(Activity activity, Intent intent, int requestCode) {
        // setClass changes the caller's own intent object in place.
        intent.setClass(activity, PreconditionActivity.class);
        ActivityNavigator.startActivityWithIntent(activity, intent, requestCode, false);
    }
}
