/*
 * Maps a list of LocalSceneResBean one-to-one, in order, to new LocalSceneBean objects. A null
 * list gives a fresh empty list rather than null, so callers can always iterate the result.
 */
package com.tuya.sdk.scenelib;

import com.tuya.sdk.scene.bean.LocalSceneResBean;
import com.tuya.smart.home.sdk.bean.scene.LocalSceneBean;

import java.util.ArrayList;
import java.util.List;

/** Turns the cloud's gateway-scene answer into the SDK's local scene beans, in order. */
public final class LocalSceneConverter {
    private LocalSceneConverter() {
    }

    public static List<LocalSceneBean> convert(List<LocalSceneResBean> list) {
        List<LocalSceneBean> out = new ArrayList<>();
        if (list == null) {
            return out;
        }
        // A null element is not skipped: getRuleId() is called on it and throws. ruleId is copied
        // to id, and name and localSceneId are copied unchanged.
        for (LocalSceneResBean res : list) {
            LocalSceneBean bean = new LocalSceneBean();
            bean.setId(res.getRuleId());
            bean.setName(res.getName());
            bean.setLocalSceneId(res.getLocalSceneId());
            out.add(bean);
        }
        return out;
    }
}
