/*
 * The list screen as its presenter drives it: it is handed new rows, an operation message and
 * intents to open.
 */
package com.tuya.smart.ipc.old.panelmore.view;

import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import android.content.Intent;
import java.util.List;

public interface IBaseListView {

    void onItemOperate(String text, int url);

    void updateItems(List<IDisplayableItem> items);

    void navigateTo(Intent intent);
}
