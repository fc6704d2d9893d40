package com.tuya.smart.homearmed.protection.api.listener;

public interface OnResultCallbackListener {
}
