/*
 * TextUtils.isEmpty treats null and zero-length links alike, so both give null and callers must
 * check for it. Otherwise the bean carries only the link set here.
 */
package com.tuya.smart.pushcenter.utils;

import android.text.TextUtils;

import com.tuya.smart.api.bean.PushBean;

/**
 * Turns the "link" of a push message's data into the PushBean the push services hand on.
 */
public class PushUtil {

    /**
     * A message without a link opens nothing, so it gives no bean.
     */
    public static PushBean parseMessage(String link) {
        if (TextUtils.isEmpty(link)) {
            return null;
        }
        PushBean bean = new PushBean();
        bean.setLink(link);
        return bean;
    }
}
