package com.tuya.smart.ipc.localphotovideo.bean;

public interface IMediaBean {
}
