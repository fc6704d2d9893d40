package com.tuya.smart.homepage.service;

public class HomepageServiceImpl {
}
