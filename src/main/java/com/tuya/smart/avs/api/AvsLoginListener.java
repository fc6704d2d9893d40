package com.tuya.smart.avs.api;

public interface AvsLoginListener {

    void a(int arg0, String arg1);

    void a(String arg0, String arg1, String arg2, String arg3, String arg4);

    void a();
}
