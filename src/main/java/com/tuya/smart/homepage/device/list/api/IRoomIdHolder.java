package com.tuya.smart.homepage.device.list.api;

public interface IRoomIdHolder {

    void a();

    void setRoomId(Long arg0);
}
