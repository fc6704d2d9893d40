package com.tuya.smart.android.blemesh.callback;

import java.util.List;

/**
 * Answer of a query, through the mesh, for the members of a group: the node ids that answered at
 * the group's address.
 */
public interface ILocalQueryGroupDevCallback {
    void onSuccess(List<String> nodeIds);

    void onError(String code, String msg);
}
