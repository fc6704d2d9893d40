/*
 * Navigation only: each call opens one screen or runs one action and returns nothing, so callers
 * get no result back.
 */
package com.tuya.smart.homepage.presenter;

import android.app.Activity;

/** The home page's navigation: add device, speech, shares, family and room screens. */
public interface IRouterPresenter {
    void openSpeech();

    void openShares(long id);

    void startDeviceConfig(Activity context, long id);

    void openNetDiagnosis();

    void openRoomManage();

    void openNoFamily(boolean whenFamilyRemove);

    void refreshMesh();

    void openDeviceManagement(long gid, String gwId, Long roomId);

    void openPersonalInfo();
}
