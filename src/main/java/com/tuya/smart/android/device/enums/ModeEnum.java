package com.tuya.smart.android.device.enums;

public class ModeEnum {

}
