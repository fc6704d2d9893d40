/*
 * Same signature as IGuideInfoUseCase. The tip, or an error with the message before the code,
 * arrives through IResultResponse.
 */
package com.tuya.smart.activator.guide.info;

import com.tuya.smart.activator.guide.api.bean.TyGuideInfoBean;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;

/** The guide tip of the add-device list, by kind. */
public interface IGuideInfo {
    void getGuideInfo(int type, IResultResponse<TyGuideInfoBean> callback);
}
