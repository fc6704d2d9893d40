/*
 * Declares an activity with no members of its own; all of its behaviour comes from BaseActivity2.
 */
package com.tuya.smart.family.activity;

import unnamed.BaseActivity2;

public class UpdateNameActivity extends unnamed.BaseActivity2 {
}
