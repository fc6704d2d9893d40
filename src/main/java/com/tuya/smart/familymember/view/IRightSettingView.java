/*
 * Rights callbacks shared by the member, link-account and add-member views. They carry the outcome
 * of a role check and the counts of authorized rooms and scenes, each count with its own error
 * callback.
 */
package com.tuya.smart.familymember.view;

import android.content.Context;

public interface IRightSettingView {

    void onRightsChecked(Context context, long familyId, long memberId, int currentRole, int role, boolean auth, boolean link);

    void showSceneAuthError(String error, String errorCode);

    void showAuthorizedSceneCount(int sceneCount);

    void showRoomAuthError(String error, String errorCode);

    void showAuthorizedRoomCount(int roomCount);
}
