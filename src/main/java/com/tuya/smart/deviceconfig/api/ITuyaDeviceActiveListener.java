package com.tuya.smart.deviceconfig.api;

import java.util.List;

/** Outcome of the add-device flow: devices found (ids), done, or failed with a message/action. */
public interface ITuyaDeviceActiveListener {
    void a(List<String> devIds);

    void a();

    void a(String message);
}
