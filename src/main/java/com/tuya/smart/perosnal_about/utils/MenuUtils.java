package com.tuya.smart.perosnal_about.utils;


public class MenuUtils {
}
