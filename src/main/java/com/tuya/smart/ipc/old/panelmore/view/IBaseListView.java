package com.tuya.smart.ipc.old.panelmore.view;

import android.content.Intent;
import com.tuya.smart.ipc.old.panelmore.adapter.item.IDisplayableItem;
import java.util.List;

public interface IBaseListView {

    void showLoading();

    void hideLoading();

    void a(Object p0);

    void updateItems(List<IDisplayableItem> items);

    void navigateTo(Intent intent);

    String getPageName();
}
