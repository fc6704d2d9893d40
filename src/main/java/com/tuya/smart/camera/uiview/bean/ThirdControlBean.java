package com.tuya.smart.camera.uiview.bean;

public class ThirdControlBean {

    public Object getAttributeSign() {
        throw new UnsupportedOperationException("ThirdControlBean.getAttributeSign");
    }
}
