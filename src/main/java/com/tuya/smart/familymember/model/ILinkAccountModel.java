/*
 * Model behind linking an account to a member, with home-name and current-member lookups and the
 * inherited rights loads.
 */
package com.tuya.smart.familymember.model;

import com.tuya.smart.home.sdk.bean.RoomAuthBean;
import java.util.List;

public interface ILinkAccountModel extends IRightSettingModel {

    void addLinkedAccount(Long memberId, long homeId, String account, String nickName, int role, List<RoomAuthBean> roomAuths, List<String> sceneIds);

    void getHomeName(long homeId);

    void findCurrentMember(Long homeId);
}
