package com.tuya.smart.family.bean;

public class JoinFamilyResultBean {
}
