/*
 * Cloud-facing contract with three loads, each reporting through an IResultResponse callback.
 */
package com.tuya.smart.activator.guide.list.contract;

import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;
import com.tuya.smart.activator.guide.api.bean.CategoryLevelTwoBean;
import com.tuya.smart.activator.guide.api.bean.CategoryResultBean;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;

import java.util.List;

/** The add-device categories as the cloud gives them: first page, a category's tags, a product's detail. */
public interface IDeviceLevelUseCase {
    /**
     * The first level comes wrapped in a CategoryResultBean, not as a List<CategoryLevelOneBean>
     * as in IDeviceLevelCacheUseCase.
     */
    void loadLevelOne(IResultResponse<CategoryResultBean> callback);

    void loadLevelTwo(String levelCode, int type, IResultResponse<List<CategoryLevelTwoBean>> callback);

    void loadLevelThird(int bizType, String bizValue, IResultResponse<CategoryLevelThirdBean> callback);
}
