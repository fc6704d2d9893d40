package com.tuya.smart.login_country.activity;

public class CountryListActivity extends unnamed.BaseActivity2 {
}
