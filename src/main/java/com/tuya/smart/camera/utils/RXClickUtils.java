package com.tuya.smart.camera.utils;

public class RXClickUtils {
}
