/*
 * Uses SwitchSchemaImpl's build and sends its result at once: the bytes go through
 * MeshSessionManager on sessionId, with MeshConfigManager's current mesh id, and callback goes
 * with them.
 */
package com.tuya.sdk.bluetooth;

/**
 * Generic OnOff Get to a group address, sent through the proxy node (the session id) as soon as it
 * is built: every node subscribed to the group answers with its Generic OnOff Status, which is how
 * the group's members are found (LocalGroupResultHandler). The callback hears whether it went out.
 */
public class GroupQueryCommand extends SwitchSchemaImpl {

    @Override
    public void finishInit() {
        super.finishInit();
        // super.finishInit must run first because it fills result. A null or empty result is not
        // sent.
        if (result != null && result.length > 0) {
            MeshSessionManager.getInstance().send(sessionId, MeshConfigManager.getInstance().getMeshId(), result, callback);
        }
    }
}
