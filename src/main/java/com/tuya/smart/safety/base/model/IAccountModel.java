/*
 * One method: AccountSecurityActivity reads the rows afresh from getMenuList on every refresh.
 */
package com.tuya.smart.safety.base.model;

import com.tuyasmart.stencil.bean.MenuBean;
import java.util.List;

public interface IAccountModel {

    List<MenuBean> getMenuList();
}
