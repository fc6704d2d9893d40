/*
 * Use-case contract for the category tree held in memory and on disk. The three load methods
 * report through IResultResponse, while getLevelTwo and getLevelThird return directly with the
 * same keys. The cable and Wi-Fi gateway products each have a getter, a peek method and a setter,
 * and clearCache drops what is held.
 */
package com.tuya.smart.activator.guide.list.contract;

import com.tuya.smart.activator.guide.api.bean.CategoryLevelOneBean;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelTwoBean;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;

import java.util.List;

/**
 * The add-device categories kept in memory and on disk: loads go to the cloud once and fall back
 * to the saved copy when it fails; the default wired and Wi-Fi gateway products are kept too.
 */
public interface IDeviceLevelCacheUseCase {
    void loadLevelOne(IResultResponse<List<CategoryLevelOneBean>> callback);

    void loadLevelTwo(String levelCode, int type, IResultResponse<List<CategoryLevelTwoBean>> callback);

    void loadLevelThird(int bizType, String bizValue, IResultResponse<CategoryLevelThirdBean> callback);

    /**
     * Direct counterpart of loadLevelTwo, keyed by the same levelCode and type.
     */
    List<CategoryLevelTwoBean> getLevelTwo(String levelCode, int type);

    /**
     * Direct counterpart of loadLevelThird, keyed by the same bizType and bizValue.
     */
    CategoryLevelThirdBean getLevelThird(int bizType, String bizValue);

    CategoryLevelThirdBean getCableGateway();

    CategoryLevelThirdBean peekCableGateway();

    CategoryLevelThirdBean getWifiGateway();

    CategoryLevelThirdBean peekWifiGateway();

    /**
     * Stores the cable gateway product that getCableGateway and peekCableGateway read.
     */
    void setCableGateway(CategoryLevelThirdBean bean);

    /**
     * Stores the Wi-Fi gateway product that getWifiGateway and peekWifiGateway read.
     */
    void setWifiGateway(CategoryLevelThirdBean bean);

    void clearCache();
}
