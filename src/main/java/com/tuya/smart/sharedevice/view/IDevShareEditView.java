/*
 * A callback that hands DevShareEditActivity the shared users to list.
 */
package com.tuya.smart.sharedevice.view;

import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import java.util.List;

public interface IDevShareEditView {

    void updateUserList(List<SharedUserInfoBean> list);
}
