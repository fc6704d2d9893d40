package com.tuya.smart.familymember.view;

import com.tuya.smart.home.sdk.bean.MemberBean;

public interface ILinkAccountView extends IRightSettingView {

    void a(String arg0, String arg1, boolean arg2);

    void a(String arg0, String arg1);

    void a(String arg0);

    void b(String arg0);

    void a(MemberBean arg0);
}
