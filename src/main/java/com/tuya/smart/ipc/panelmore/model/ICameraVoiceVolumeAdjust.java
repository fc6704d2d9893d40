package com.tuya.smart.ipc.panelmore.model;

import com.tuya.smart.camera.uiview.adapter.item.IDisplayableItem;
import java.util.List;

public interface ICameraVoiceVolumeAdjust {

    void a(String id);

    void a(String id, int value);

    List<IDisplayableItem> b();
}
