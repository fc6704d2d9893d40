/*
 * A callback that receives the bean of a clicked text row.
 */
package com.tuya.smart.uispec.list.plug.text;

import unnamed.BaseItemBean;

/**
 * Told which row was clicked.
 */
public interface OnTextItemClickListener {

    void onItemClick(BaseItemBean item);
}
