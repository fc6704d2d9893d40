/*
 * A listener the add-device lists call into. onItemClick passes the tapped bean with a type flag
 * that decides how value must be read.
 */
package com.tuya.smart.deviceconfig.base.interfaces;

import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;

/**
 * Taps on the add-device page: a first-level category in the left list (onLevelOneClick: its position), or a
 * product in the grid (onItemClick: type 1 with its product id, type 0 with its category code).
 */
public interface IHandClickCallBack {
    void onLevelOneClick(int position);

    void onItemClick(CategoryLevelThirdBean bean, int type, String value);
}
