/*
 * The page is fed only through these calls. showLevelOneNames gives plain strings, showGrid gives
 * GrideData rows that mix titles and products, and showError gives a code and a message as
 * strings.
 */
package com.tuya.smart.deviceconfig.base.contract;

import com.tuya.smart.activator.guide.api.bean.TyGuideInfoBean;
import com.tuya.smart.deviceconfig.base.bean.GrideData;

import java.util.List;

/** The product-category page: first-level names, the product grid, the guide tip, errors. */
public interface IDeviceTypeView {
    void showError(String errorCode, String errorMessage);

    void showLevelOneNames(List<String> levelOneNames);

    void showGrid(List<GrideData> grid);

    void showGuideInfo(TyGuideInfoBean guideInfo);
}
