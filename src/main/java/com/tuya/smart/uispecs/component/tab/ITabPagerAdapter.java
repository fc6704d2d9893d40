/*
 * PagerTab uses getPageTitle2 instead of getPageTitle when its pager's adapter implements this
 * interface.
 */
package com.tuya.smart.uispecs.component.tab;

import android.net.Uri;
import android.text.Spanned;

/**
 * A pager adapter whose tabs show a styled title and an icon.
 */
public interface ITabPagerAdapter {

    Spanned getPageTitle2(int position);

    Uri getPageIcon(int position);
}
