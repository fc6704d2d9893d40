package com.tuya.smart.message.base.activity.nodisturb;

import android.app.Activity;

/**
 * Choosing the days a do-not-disturb period repeats on (answers "extra_choose_day").
 */
public class NoDisturbTimerOptionActivity extends Activity {
}
