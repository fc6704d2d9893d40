package com.tuya.smart.safety.base.utils;

public class MenuUtils {
}
