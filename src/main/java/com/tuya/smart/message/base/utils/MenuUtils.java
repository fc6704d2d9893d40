package com.tuya.smart.message.base.utils;


public class MenuUtils {
}
