package com.tuya.smart.login_country.activity;

import unnamed.BaseActivity2;

public class CountryListActivity extends unnamed.BaseActivity2 {
}
