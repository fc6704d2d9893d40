/*
 * A LightModeSetCommand whose constructor and getSubType both use ALT_TYPE_ID (202) instead of the
 * default sub-type.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.sdk.sigmesh.bean.DpCommandBean;

import java.util.List;

public class LightModeSetAlternateCommand extends LightModeSetCommand {

    public static int ALT_TYPE_ID = 202;

    public LightModeSetAlternateCommand(List<DpCommandBean> dpCommands) {
        super(dpCommands, ALT_TYPE_ID);
    }

    @Override
    public int getSubType() {
        return ALT_TYPE_ID;
    }
}
