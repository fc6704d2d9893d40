/*
 * Builds a tab-strip title bound to a ViewPager. The relativeLayout flag chooses between two
 * layouts, and the PagerTab found in the chosen layout is then linked to the pager. The first
 * constructor uses setViewPager, while the second passes the pager together with a typeface
 * through a separate PagerTab call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import androidx.viewpager.widget.ViewPager;

import com.tuya.smart.uispecs.component.tab.PagerTab;

public class PagerTabTitle extends DialogTitle {

    private ViewPager viewPager;

    public PagerTabTitle(Context context, ViewPager viewPager, int availableTabNum, boolean relativeLayout) {
        super(context, relativeLayout ? Res.Layout.uispecs_layout_family_dialog_title_pagertab_colorful : Res.Layout.uispecs_layout_family_dialog_title_pagertab);
        this.viewPager = viewPager;
        bindPager();
    }

    /**
     * relativeLayout 是另一类型title中tab的布局方式，若无特殊情况，flase默认使用常规布局
     */
    public PagerTabTitle(Context context, ViewPager viewPager, int availableTabNum, boolean relativeLayout, Typeface typeface) {
        // Chooses the layout the same way as the other constructor; only the binding step differs.
        super(context, relativeLayout ? Res.Layout.uispecs_layout_family_dialog_title_pagertab_colorful : Res.Layout.uispecs_layout_family_dialog_title_pagertab);
        this.viewPager = viewPager;
        bindPagerWithTypeface(typeface);
    }

    private void bindPager() {
        PagerTab pagerTab = view.findViewById(Res.Id.pagertab);
        pagerTab.setViewPager(viewPager);
    }

    private void bindPagerWithTypeface(Typeface checkedtypeface) {
        PagerTab pagerTab = view.findViewById(Res.Id.pagertab);
        pagerTab.a(viewPager, checkedtypeface);
    }

}
