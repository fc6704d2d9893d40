package com.tuya.smart.ipc.old.panelmore.adapter;

import android.os.Bundle;

public interface OnItemOperateListener {

    void onItemClick(String p0);

    void onItemProgressChanged(String p0, int p1);

    void onItemChecked(String p0, boolean p1);

    void onItemSwitched(String p0, boolean p1);

    void onItemOperate(String text, int url);
}
