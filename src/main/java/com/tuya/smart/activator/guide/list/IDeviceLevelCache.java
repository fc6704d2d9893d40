/*
 * Interface for reading the add-device category tree at three levels and for keeping four gateway
 * products. The three get methods with an IResultResponse deliver their results through the
 * callback. getLevelTwoList and getLevelThird return a value directly and take the same keys as
 * their callback forms. The gateway products are read by four getters and written or dropped
 * through saveLevelThird and removeLevelThird.
 */
package com.tuya.smart.activator.guide.list;

import com.tuya.smart.activator.guide.api.bean.CategoryLevelOneBean;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelTwoBean;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;

import java.util.List;

/**
 * The add-device categories as the guide service hands them out (kept once loaded), and the
 * default wired gateway (current/selected) and Wi-Fi gateway (last/default) products.
 */
public interface IDeviceLevelCache {
    void getLevelOne(IResultResponse<List<CategoryLevelOneBean>> callback);

    /**
     * levelCode and level together pick one list of second-level tags, the same pair
     * getLevelTwoList takes.
     */
    void getLevelTwo(String levelCode, int level, IResultResponse<List<CategoryLevelTwoBean>> callback);

    /**
     * categoryId and bizValue together name one product detail, the same pair getLevelThird takes.
     */
    void getLevelThirdAsync(int categoryId, String bizValue, IResultResponse<CategoryLevelThirdBean> callback);

    /**
     * Direct form of getLevelTwo, keyed by the same levelCode and level.
     */
    List<CategoryLevelTwoBean> getLevelTwoList(String levelCode, int level);

    CategoryLevelThirdBean getLevelThird(int categoryId, String bizValue);

    CategoryLevelThirdBean getCurrentLevelThird();

    CategoryLevelThirdBean getSelectedLevelThird();

    CategoryLevelThirdBean getLastLevelThird();

    CategoryLevelThirdBean getDefaultLevelThird();

    /**
     * Saves the given product bean, and removeLevelThird drops one.
     */
    void saveLevelThird(CategoryLevelThirdBean bean);

    void removeLevelThird(CategoryLevelThirdBean bean);

    void clearCache();
}
