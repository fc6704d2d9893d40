/*
 * Supplies the presenters and view callbacks that ConditionListBaseActivity needs for the
 * condition list page. The intent's "devId" extra decides between a device-condition presenter and
 * the base class's own, while the list presenter is always a WeatherConditionPresenter. Menu rows,
 * errors and close requests from the presenters go to the base class's updateFuncList, showToast
 * and finish.
 */
package com.tuya.smart.scene.condition.activity;

import java.util.List;

import com.tuyasmart.stencil.bean.MenuBean;

import unnamed.ConditionListBaseActivity;
import unnamed.ConditionListPresenter;
import unnamed.ConditionListPresenter2;
import unnamed.DeviceConditionListPresenter;
import unnamed.WeatherConditionPresenter;

/**
 * The condition kinds page of the scene editor (AbsSceneConditionService.startConditionActivity):
 * the home's weather and sun condition kinds (WeatherConditionPresenter), a row each, or the
 * points of a device that can start a scene (DeviceConditionListPresenter).
 */
public class ConditionListActivity extends ConditionListBaseActivity {

    /** With a device ("devId"): that device's points; else the home's weather kinds. */
    @Override
    protected ConditionListPresenter2 createPresenter() {
        return getIntent().getStringExtra("devId") != null ? new DeviceConditionListPresenter(this, this) : super.createPresenter();
    }

    @Override
    protected ConditionListPresenter createListPresenter() {
        return new WeatherConditionPresenter(this, this);
    }

    @Override
    public void showFuncList(List<MenuBean> menuBeans) {
        // The rows are copied into a new ArrayList, so later changes to menuBeans by the caller do
        // not reach the page's list.
        updateFuncList(new java.util.ArrayList<>(menuBeans));
    }

    @Override
    public void showError(String message) {
        showToast(message);
    }

    @Override
    public void finishActivity() {
        finish();
    }
}
