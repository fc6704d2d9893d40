package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;
import unnamed.Stabilization;

public interface ICameraChimeModel {

    List<IDisplayableItem> b();

    void a(String funcKey, ICameraFunc.a action, boolean isChecked);

    Object g();

    boolean f();

    Object h();

    boolean e();

    boolean d();

    void a(int p0);

    void c();

    void a(Stabilization p0);
}
