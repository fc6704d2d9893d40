package com.tuya.smart.sdk.bean.message;

public class NodisturbDevicesBean {
}
