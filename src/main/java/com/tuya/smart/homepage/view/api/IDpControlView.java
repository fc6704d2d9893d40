/*
 * showBottomSheetDpDialog returns the DialogView it opens, so the caller keeps a handle to it;
 * showToast takes a string resource id.
 */
package com.tuya.smart.homepage.view.api;

import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;

import java.util.List;

import unnamed.DialogView;

/**
 * The home page as the quick control sees it: shows the points' dialog (for a device its id is
 * given, so its reports can update the dialog) and short notices.
 */
public interface IDpControlView {
    DialogView showBottomSheetDpDialog(List<ContentViewPagerBean> dpList, String devId);

    void showToast(int resId);
}
