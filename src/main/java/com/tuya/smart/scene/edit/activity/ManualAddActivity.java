/*
 * Picks the tap-to-run editor's mode from whether the shared edit bean already has an id, and
 * gives the base activity its presenter.
 */
package com.tuya.smart.scene.edit.activity;

import android.text.TextUtils;

import com.tuya.smart.scene.base.bean.SmartSceneBean;
import com.tuya.smart.scene.base.manager.SceneDataModelManager;

import unnamed.BaseSceneActivity;
import unnamed.SceneEditPresenter2;

/** The editor of a tap-to-run scene: a new one (mode 0), or the one being edited (mode 3). */
public class ManualAddActivity extends BaseSceneActivity {

    @Override
    protected int getSceneMode() {
        SmartSceneBean bean = SceneDataModelManager.getInstance().getCurEditSmartSceneBean();
        // A null bean or an empty id both mean a new scene, giving 0; only a scene that has an id
        // gets 3.
        return bean != null && !TextUtils.isEmpty(bean.getId()) ? 3 : 0;
    }

    @Override
    protected void initPresenter() {
        presenter = new SceneEditPresenter2(this, this);
    }
}
