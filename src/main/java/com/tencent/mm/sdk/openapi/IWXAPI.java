package com.tencent.mm.sdk.openapi;

public interface IWXAPI {

    void a();

    void registerApp(String arg0);
}
