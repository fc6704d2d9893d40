package com.tuya.smart.camera.uiview.adapter;

import android.os.Bundle;

public interface OnItemOperateListener {

    void onProgressChanged(String s, int i);

    void onThirdSupportClick(String s);
}
