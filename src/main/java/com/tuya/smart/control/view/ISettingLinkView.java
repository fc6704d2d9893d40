package com.tuya.smart.control.view;

import com.tuya.smart.control.bean.LinkInfoBean;

import java.util.HashMap;

/**
 * The screen mapping a device's switches to a linked device's: a(info) shows the loaded mapping,
 * a(names) the points' names by dp id.
 */
public interface ISettingLinkView {
    void a(LinkInfoBean info);

    void a(HashMap<String, String> dpNames);
}
