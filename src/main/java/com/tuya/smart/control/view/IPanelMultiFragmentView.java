/*
 * Works both ways: the caller pushes the name, the details and the switch state in, then reads the
 * switch state and the edited name back through the two getters.
 */
package com.tuya.smart.control.view;

import com.tuya.smart.control.bean.GroupExprBean;

import java.util.List;

/**
 * Screen of one multi-control group: the group name, its switches, the enable switch and the name
 * shown.
 */
public interface IPanelMultiFragmentView {
    void showGroupName(String groupName);

    void showGroupDetails(List<GroupExprBean.GroupDetailBean> details);

    void setEnableSwitch(boolean enabled);

    boolean isEnableSwitchOn();

    String getGroupName();
}
