package com.tuya.smart.familymember.view;

import com.tuya.sdk.home.bean.InviteMessageBean;
import java.util.HashMap;
import java.util.List;

public interface IFamilyMemberView extends IRightSettingView {

    void g(String arg0, String arg1);

    void a(InviteMessageBean arg0);

    void f(String arg0, String arg1);

    void c(int arg0);

    void i(String arg0, String arg1);

    void d(String arg0, String arg1);

    void b(String arg0);

    void e(String arg0, String arg1);

    void c(String arg0);

    void h(String arg0, String arg1);

    void c(List arg0);

    void j();

    void a(String arg0, String arg1);

    void i();

    void k();

    void j(String arg0, String arg1);

    void a(HashMap arg0);
}
