/*
 * Two calls bracket each visit to the tab, each given the hosting activity.
 */
package com.tuya.smart.homepage.trigger.api.listener;

import android.app.Activity;

/**
 * Told when the user enters or leaves the home page's tab.
 */
public interface ITabChangedListener {

    void onTabEnter(Activity activity);

    void onTabLeave(Activity activity);
}
