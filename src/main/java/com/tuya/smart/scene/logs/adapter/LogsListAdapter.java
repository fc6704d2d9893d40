/*
 * Declares no rows or binding, only the listener interface a row reports its tap to.
 */
package com.tuya.smart.scene.logs.adapter;

import com.tuya.smart.scene.logs.presenter.bean.LogStatusBean;

/** The scene log list; a tapped row hands its log to the listener. */
public class LogsListAdapter {

    public interface OnItemClickListener {
        void onItemClick(LogStatusBean log);
    }
}
