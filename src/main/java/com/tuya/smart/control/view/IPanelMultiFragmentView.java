package com.tuya.smart.control.view;

import com.tuya.smart.control.bean.GroupExprBean;

import java.util.List;

/**
 * Screen of one multi-control group: a(name) shows the group name, a(list) its switches,
 * a(enabled) sets the enable switch, b() whether it is on, c() the name shown.
 */
public interface IPanelMultiFragmentView {
    void a(String groupName);

    void a(List<GroupExprBean.GroupDetailBean> details);

    void a(boolean enabled);

    boolean b();

    String c();
}
