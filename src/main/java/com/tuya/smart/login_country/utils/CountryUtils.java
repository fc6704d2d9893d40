package com.tuya.smart.login_country.utils;

public class CountryUtils {
}
