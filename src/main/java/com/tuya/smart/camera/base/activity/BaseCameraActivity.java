package com.tuya.smart.camera.base.activity;

import unnamed.BaseActivity2;

/** Base of the camera pages: the app's toolbar activity (ApmBaseActivity adds the camera page stack). */
public abstract class BaseCameraActivity extends BaseActivity2 {
}
