/*
 * updateValue receives the new value together with the IDpParseBean it belongs to.
 */
package com.tuya.smart.uispecs.component.shortcutview;

import com.tuya.smart.commonbiz.bean.IDpParseBean;

/**
 * A dialog page that takes new values of its data point while it is shown.
 */
public interface IShortcutUpdator {

    void updateValue(Object value, IDpParseBean parseBean);
}
