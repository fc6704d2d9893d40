/*
 * Settings screen model: user info, language choice by index, the push switch, sign-out, the menu
 * rows, cache size and clearing, and the login state check.
 */
package com.tuya.com.personal_setting.model;

import com.tuyasmart.stencil.bean.MenuBean;
import java.util.List;

public interface ISettingModel {

    void updateUserInfo();

    String[] getLanguageNames();

    int getLanguageIndex();

    void setLanguageIndex(int languageIndex);

    void updatePushSwitch(boolean pushSwitch);

    void logout();

    List<MenuBean> getMenuList();

    String getCacheSize();

    void clearCache();

    void checkLoginState();
}
