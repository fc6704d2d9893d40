/*
 * Model behind adding a member. Besides the add and the home-name lookup, it carries the room and
 * scene rights loads from IRightSettingModel.
 */
package com.tuya.smart.familymember.model;

import com.tuya.smart.family.base.bean.MemberBean;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;

import java.util.List;

public interface IAddMemberModel extends IRightSettingModel {

    /** Adds the member; custom-role members also get these rooms and scenes. */
    void addMember(MemberBean member, List<RoomAuthBean> roomAuths, List<String> sceneIds);

    /** Loads the home's name. */
    void loadHomeName(long homeId);
}
