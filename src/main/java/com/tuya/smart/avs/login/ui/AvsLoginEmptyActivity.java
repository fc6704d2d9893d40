/*
 * Adds nothing of its own; all behavior is BaseActivity2's.
 */
package com.tuya.smart.avs.login.ui;

import unnamed.BaseActivity2;

public class AvsLoginEmptyActivity extends unnamed.BaseActivity2 {
}
