package com.tuya.smart.homepage.api;

public interface HomepageServiceListener {
}
