/*
 * Gives other SDK parts a group model to act on groups and the group cache to read them.
 */
package com.tuya.smart.interior.api;

import com.tuya.smart.home.sdk.api.ITuyaGroupModel;

public interface ITuyaGroupPlugin {

    ITuyaGroupModel newGroupModelInstance();

    ITuyaGroupCache getGroupCacheInstance();
}
