package com.tuya.smart.family.base.utils;

public class SizeUtils {
}
