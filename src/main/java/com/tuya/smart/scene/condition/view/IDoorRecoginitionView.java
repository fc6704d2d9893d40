package com.tuya.smart.scene.condition.view;

public interface IDoorRecoginitionView {
    void a(java.util.List<com.tuya.smart.home.sdk.bean.MemberBean> p0);
}
