package com.tuya.smart.familymember.view;

import com.tuya.smart.family.base.bean.MemberBean;

public interface IAddMemberView extends IRightSettingView {

    void a(String arg0, String arg1, boolean arg2);

    void a(float arg0);

    void a(String arg0, String arg1);

    void a(MemberBean arg0);

    void c(String arg0);

    void b(String arg0);
}
