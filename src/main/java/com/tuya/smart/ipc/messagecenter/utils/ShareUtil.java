package com.tuya.smart.ipc.messagecenter.utils;

public class ShareUtil {
}
