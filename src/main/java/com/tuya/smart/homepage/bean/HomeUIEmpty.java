package com.tuya.smart.homepage.bean;

public class HomeUIEmpty {
}
