/*
 * Finds a free mesh group address and applies a batch of membership changes to a mesh group.
 * requestLocalId scans every cached home's groups for addresses already taken in the mesh and
 * answers at once. operateGroup puts adds and removes into one list, and next walks that list by
 * recursion from each SDK callback. Each device's request therefore starts only after the previous
 * one answered, and the listener hears about every device before operateFinish.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.bluemesh.bean.MeshGroupFailBean;
import com.tuya.smart.bluemesh.callback.IMeshGetEnableGroupCallback;
import com.tuya.smart.bluemesh.callback.IMeshOperateGroupListener;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Mesh group membership for the group member page: finds a free group address in a mesh, and
 * adds and removes devices one after the other, reporting each result.
 */
public class MeshGroupOperator {
    /** Group addresses of a mesh run from 0x8001 to 0x80ff. */
    private static final int FIRST_LOCAL_ID = 0x8001;
    private static final int LAST_LOCAL_ID = 0x80ff;

    private final Activity activity;

    public MeshGroupOperator(Activity activity) {
        this.activity = activity;
    }

    /** The lowest group address no group of the mesh uses. */
    public void requestLocalId(String meshId, IMeshGetEnableGroupCallback callback) {
        Set<Integer> used = new HashSet<>();
        for (HomeBean home : TuyaHomeSdk.getDataInstance().getHomeList()) {
            for (GroupBean group : TuyaHomeSdk.getDataInstance().getHomeGroupList(home.getHomeId())) {
                if (TextUtils.equals(meshId, group.getMeshId()) && !TextUtils.isEmpty(group.getLocalId())) {
                    // Local ids are stored as hex text and parsed in base 16. A group in any home
                    // counts when its mesh id matches.
                    used.add(Integer.parseInt(group.getLocalId(), 16));
                }
            }
        }
        for (int localId = FIRST_LOCAL_ID; localId <= LAST_LOCAL_ID; localId++) {
            if (!used.contains(localId)) {
                // The address is written as four lowercase hex digits in the root locale; with
                // 8001 and 8002 in use, the callback gets "8003".
                callback.onSuccess(String.format(Locale.ROOT, "%04x", localId));
                return;
            }
        }
        // This is reached only when all 255 addresses are taken.
        callback.onError("no free group address in the mesh");
    }

    /** Adds, then removes, the devices one at a time; failures are listed at the end. */
    public void operateGroup(ITuyaGroup group, List<DeviceBean> toAdd, List<DeviceBean> toRemove,
                             IMeshOperateGroupListener listener) {
        // The input lists are copied, with adds placed before removes, so index < adds tells them
        // apart. Two adds and one remove give indexes 0 and 1 as adds and 2 as a remove.
        List<DeviceBean> devices = new ArrayList<>(toAdd);
        devices.addAll(toRemove);
        // The cast requires a mesh group; other ITuyaGroup kinds throw ClassCastException.
        next((ITuyaBlueMeshGroup) group, devices, toAdd.size(), 0, 0, new ArrayList<MeshGroupFailBean>(), listener);
    }

    private void next(final ITuyaBlueMeshGroup group, final List<DeviceBean> devices, final int adds, final int index,
                      final int succeeded, final ArrayList<MeshGroupFailBean> failures,
                      final IMeshOperateGroupListener listener) {
        // This runs once after the last device, or at once when both lists are empty, and passes
        // the failures gathered so far.
        if (index >= devices.size()) {
            listener.operateFinish(failures);
            return;
        }
        final DeviceBean device = devices.get(index);
        IResultCallback callback = new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                MeshGroupFailBean fail = new MeshGroupFailBean();
                fail.setName(device.getName());
                fail.setIconUrl(device.getIconUrl());
                fail.setTip(error);
                failures.add(fail);
                // The count passed is the number of successes so far, unchanged by this failure,
                // and the batch goes on with the next device.
                listener.operateFail(device, succeeded);
                next(group, devices, adds, index + 1, succeeded, failures, listener);
            }

            @Override
            public void onSuccess() {
                listener.operateSuccess(device, succeeded + 1);
                next(group, devices, adds, index + 1, succeeded + 1, failures, listener);
            }
        };
        if (index < adds) {
            group.addDevice(device.getDevId(), callback);
        } else {
            group.removeDevice(device.getDevId(), callback);
        }
    }
}
