package com.tuya.smart.ipc.panelmore.bean;

public class ShareInfoBean {

    public Object getShareName() {
        throw new UnsupportedOperationException("ShareInfoBean.getShareName");
    }
}
