package com.tuya.smart.avs.login.ui;

public class AvsLoginEmptyActivity extends unnamed.BaseActivity2 {
}
