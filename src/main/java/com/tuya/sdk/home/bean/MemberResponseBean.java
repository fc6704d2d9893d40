package com.tuya.sdk.home.bean;

public class MemberResponseBean {
}
