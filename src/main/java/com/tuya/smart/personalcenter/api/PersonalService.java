package com.tuya.smart.personalcenter.api;

public class PersonalService {

    public Object a(String p0) {
        throw new UnsupportedOperationException("PersonalService.a");
    }
}
