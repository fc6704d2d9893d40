package com.tuya.loguploader.init;

public class DotDog {
}
