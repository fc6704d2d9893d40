/*
 * Every method is a command from the presenter and returns nothing: show and hide toggles for the
 * toolbar, dashboard and update button, loadStart and loadFinish around a load, and updateData,
 * which delivers the home property, room tabs and cards together. Errors arrive either as raw
 * codes through onRequestFailure or through updateNoneDataByError.
 */
package com.tuya.smart.homepage.view.api;

import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.HomeProperty;
import com.tuya.smart.homepage.view.bean.RoomUIBean;

import java.util.List;

/** The home page's device list screen as its presenter drives it. */
public interface IHomeListView {

    void updateToolbar(boolean show);

    void updateDashboard(boolean show);

    void updateFamilyName(String name);

    void clearUICache();

    void loadStart();

    void loadFinish();

    void showUpdateBt(boolean show);

    void updateData(HomeProperty property, List<RoomUIBean> rooms, List<HomeItemUIBean> items);

    void showToast(int resId);

    void showToast(String message);

    void onRequestFailure(String errorCode, String errorMsg);

    void updateNoneDataByError();

    void startDeviceDiscovery();

    void hideNetWorkTipView();

    void showNetWorkTipView(int resId);

    void onFamilyUpdated();

    void updateHeadPic();

    void setIpcPreviewVisible(boolean visible);
}
