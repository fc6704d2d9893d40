package com.tuya.smart.familymember.view;

import android.content.Context;

public interface IRightSettingView {

    void a(Context arg0, long arg1, long arg2, int arg3, int arg4, boolean arg5, boolean arg6);

    void c(String arg0, String arg1);

    void b(int arg0);

    void b(String arg0, String arg1);

    void a(int arg0);
}
