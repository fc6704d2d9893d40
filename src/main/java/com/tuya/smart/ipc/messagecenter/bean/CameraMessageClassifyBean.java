package com.tuya.smart.ipc.messagecenter.bean;

public class CameraMessageClassifyBean {
    private boolean selected;

    public void setSelected(boolean p0) {
        this.selected = p0;
    }

    public Object getMsgCode() {
        throw new UnsupportedOperationException("CameraMessageClassifyBean.getMsgCode");
    }
}
