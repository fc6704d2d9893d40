/*
 * A callback that receives the bean of a switch row after its switch state has changed.
 */
package com.tuya.smart.uispec.list.plug.text.switchbt;

import unnamed.BaseItemBean;

/**
 * Told about a switch row whose switch was turned (the row already holds the new state).
 */
public interface OnSwitchListener {

    void onSwitchChanged(BaseItemBean item);
}
