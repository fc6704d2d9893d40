package com.tuya.smart.deviceconfig.base.model.interfaces;

import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelTwoBean;

import java.util.List;

/**
 * The product-category model of the add-device page: loads report through the presenter's handler
 * (level one, level two, a product's detail, the guide tip); the getters answer from what is kept.
 */
public interface INDeviceTypeModel {
    /** Loads the first-level categories. */
    void loadLevelOne();

    /** The wired gateway product. */
    CategoryLevelThirdBean b();

    /** Loads a first-level category's tags. */
    void loadLevelTwo(String level1Code, int type);

    /** The wired gateway product as kept now. */
    CategoryLevelThirdBean c();

    /** A first-level category's tags as kept now. */
    List<CategoryLevelTwoBean> getLevelTwoList(String level1Code, int type);

    /** Loads a product's pairing detail onto the given bean. */
    void loadLevelThird(CategoryLevelThirdBean levelThirdBean, int bizType, String bizValue);

    /** The Wi-Fi gateway product. */
    CategoryLevelThirdBean d();

    /** A product's pairing detail as kept now. */
    CategoryLevelThirdBean getLevelThird(int bizType, String bizValue);

    /** The Wi-Fi gateway product as kept now. */
    CategoryLevelThirdBean e();

    /** Forgets what was kept. */
    void clearCache();

    /** Loads the guide tip. */
    void loadGuideInfo();
}
