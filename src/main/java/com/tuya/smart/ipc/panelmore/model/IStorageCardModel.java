package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;

public interface IStorageCardModel {

    boolean f();

    void d();

    List<IDisplayableItem> a();

    void a(String str);

    void a(String str, boolean z);

    void b(String str, boolean z);

    void b();

    void c();

    void e();

    String getDevId();
}
