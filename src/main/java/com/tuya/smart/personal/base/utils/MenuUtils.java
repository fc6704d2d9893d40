package com.tuya.smart.personal.base.utils;


public class MenuUtils {
}
