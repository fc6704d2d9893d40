package com.tuya.smart.ipc.localphotovideo.bean;

public class MediaBean {
}
