/*
 * Pairs the view and model of the add-sub-device screen. The model loads categories by gateway id
 * and is released with onDestroy, and the view shows the categories or a message.
 */
package com.tuya.smart.deviceconfig.wired.view;

import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;

import java.util.List;

/** Adding sub-devices to a gateway: the products it pairs (from the cloud). */
public interface IAddChild {
    interface IAddChildDevView {
        void updateCategories(List<CategoryLevelThirdBean> categories);

        void showToast(String message);
    }

    interface IAddChildDevModel {
        void loadCategories(String gwId);

        List<CategoryLevelThirdBean> getCategories();

        void onDestroy();
    }
}
