package com.tuya.smart.login.country.api.bean;

public class CountryDataRespBean {
}
