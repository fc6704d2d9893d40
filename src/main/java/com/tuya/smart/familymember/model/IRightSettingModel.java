/*
 * Loads a member's authorized scenes and rooms, shared by the member models.
 */
package com.tuya.smart.familymember.model;

public interface IRightSettingModel {

    void loadSceneAuthList(long homeId, long memberId);

    void loadRoomAuthList(long homeId, long memberId);
}
