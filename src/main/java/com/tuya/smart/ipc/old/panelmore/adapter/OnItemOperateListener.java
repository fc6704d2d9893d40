/*
 * Two-way link between list rows and their screen: rows report a click, check, switch or progress
 * change by row id, and the screen is handed new rows, an operation message and intents to open.
 */
package com.tuya.smart.ipc.old.panelmore.adapter;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import android.content.Intent;
import java.util.List;

public interface OnItemOperateListener {

    void onItemOperate(String text, int url);

    void updateItems(List<IDisplayableItem> items);

    void navigateTo(Intent intent);

    void onItemClick(String p0);

    void onItemChecked(String p0, boolean p1);

    void onItemProgressChanged(String p0, int p1);

    void onItemSwitched(String p0, boolean p1);
}
