/*
 * The outer interface only scopes the nested model contract. The model's methods return nothing,
 * so their results reach callers by another path.
 */
package com.tuya.smart.control.view;

/**
 * Multi-control group screen contract.
 */
public interface IDevSyncControl {

    /**
     * Loads a multi-control group's members and saves a member's relation to it.
     */
    interface IDevSyncControlModel {
        void loadSyncControl(long groupId, String specSign);

        /**
         * relation is passed as a long next to the member's handleId and the specCode.
         */
        void saveSyncControl(long groupId, String specCode, long handleId, long relation);

        void onDestroy();
    }
}
