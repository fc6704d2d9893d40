/*
 * View contract that PersonalInfoActivity implements to show the profile rows and the nickname
 * edit.
 */
package com.tuya.smart.personal.base.model;

import com.tuyasmart.stencil.bean.MenuBean;
import java.util.List;

public interface IPersonalInfoView {

    void updateMenuList(List<MenuBean> menuBeans);

    void updateNickName(String nickName);
}
