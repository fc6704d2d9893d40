package com.tuya.smart.login.country.api.service;

public abstract class LoginCountryService extends unnamed.Service2 {
}
