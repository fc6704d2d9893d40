package com.tuya.smart.api.tab;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * One tab of the app shell: its tab view (a) and its page (c).
 */
public interface ITabGetter {

    View a(Context context);

    Fragment c();
}
