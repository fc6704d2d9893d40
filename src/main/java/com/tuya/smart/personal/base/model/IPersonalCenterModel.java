/*
 * Model contract for the personal centre menu: it supplies the rows, fills each row from its
 * source item, refreshes red dots and is released with onDestroy.
 */
package com.tuya.smart.personal.base.model;

import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;
import java.util.ArrayList;

public interface IPersonalCenterModel {

    void onDestroy();

    void refreshRedDots();

    ArrayList<MenuBean> getMenuList();

    void fillMenuBean(MenuBean menuBean, IMenuBean menuBeanSrc);
}
