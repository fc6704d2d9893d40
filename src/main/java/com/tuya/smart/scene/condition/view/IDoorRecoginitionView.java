/*
 * Receives the home members to list for a door-recognition condition.
 */
package com.tuya.smart.scene.condition.view;

public interface IDoorRecoginitionView {
    void showMembers(java.util.List<com.tuya.smart.home.sdk.bean.MemberBean> members);
}
