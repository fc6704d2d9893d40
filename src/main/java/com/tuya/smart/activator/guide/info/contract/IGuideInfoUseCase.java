/*
 * Declares the same method as IGuideInfo, so an implementation of one can hand the type and the
 * callback straight to the other.
 */
package com.tuya.smart.activator.guide.info.contract;

import com.tuya.smart.activator.guide.api.bean.TyGuideInfoBean;
import com.tuya.smart.activator.guide.api.callback.IResultResponse;

/** Fetches the guide tip of the add-device list, by kind. */
public interface IGuideInfoUseCase {
    void getGuideInfo(int type, IResultResponse<TyGuideInfoBean> callback);
}
