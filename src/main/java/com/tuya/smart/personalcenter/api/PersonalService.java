package com.tuya.smart.personalcenter.api;

public class PersonalService {

    public int a(String p0) {
        throw new UnsupportedOperationException("PersonalService.a");
    }
}
