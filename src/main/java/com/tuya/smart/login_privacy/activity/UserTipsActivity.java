/*
 * Has no code of its own; all its behaviour comes from BaseActivity2.
 */
package com.tuya.smart.login_privacy.activity;

import unnamed.BaseActivity2;

public class UserTipsActivity extends unnamed.BaseActivity2 {
}
