/*
 * SettingLinkActivity implements this. showLinkInfo rebuilds its rows, while showDpNames only
 * stores the names for the next rebuild.
 */
package com.tuya.smart.control.view;

import com.tuya.smart.control.bean.LinkInfoBean;

import java.util.HashMap;

/**
 * The screen mapping a device's switches to a linked device's: the loaded mapping and the points'
 * names by dp id.
 */
public interface ISettingLinkView {
    void showLinkInfo(LinkInfoBean info);

    void showDpNames(HashMap<String, String> dpNames);
}
