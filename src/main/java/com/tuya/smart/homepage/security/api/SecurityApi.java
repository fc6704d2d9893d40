package com.tuya.smart.homepage.security.api;

public class SecurityApi {
}
