/*
 * Controls one mesh group. Its name, members, dismissal and listener go to the SDK's cloud group
 * made in the constructor. Data points and status queries go over the mesh to the group's local
 * id, through a mesh handle built from the group's cached bean. Membership changes start from the
 * SDK's cached member list and write the whole list back with updateDeviceList. For a SIG group
 * the node is first subscribed or unsubscribed through a SigMeshLocalGroup, and the cloud list is
 * touched only after that step succeeds, so a failed node step leaves the cloud list unchanged.
 */
package com.tuya.sdk.bluetooth;

import com.tuya.smart.android.blemesh.api.ITuyaBlueMeshGroup;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGroupListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaGroup;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A group inside a home mesh (TuyaHomeSdk.newBlueMeshGroupInstance): the group as the cloud keeps
 * it (name, members, dismissal, listener) through the SDK's group, and its data points sent to the
 * group's mesh address (its local id) through the mesh. In a SIG mesh a member is first subscribed
 * to (or unsubscribed from) the group's address on the node itself ({@link SigMeshLocalGroup}).
 */
public class TuyaBlueMeshGroup implements ITuyaBlueMeshGroup {
    /**
     * Cloud id of the group. Every bean and member lookup goes through it; no bean is stored.
     */
    private final long groupId;
    private final ITuyaGroup group;
    private final boolean sigMesh;

    /**
     * Plain Bluetooth mesh group: localGroup() then always returns null, so membership changes go
     * straight to the cloud.
     */
    public TuyaBlueMeshGroup(long groupId) {
        this(groupId, false);
    }

    public TuyaBlueMeshGroup(long groupId, boolean sigMesh) {
        this.groupId = groupId;
        this.sigMesh = sigMesh;
        this.group = TuyaHomeSdk.newGroupInstance(groupId);
    }

    /**
     * Read from the SDK's cache on every call, so a renamed, re-addressed or dismissed group is
     * seen. Returns null when the cache has no such group.
     */
    private GroupBean bean() {
        return TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
    }

    @Override
    public void publishDps(String dps, IResultCallback callback) {
        GroupBean bean = bean();
        // A missing bean ends with error 11001 and nothing is sent. A null callback is allowed on
        // this path.
        if (bean == null) {
            if (callback != null) {
                callback.onError("11001", "group not found");
            }
            return;
        }
        // Multicast to the group's local id within its mesh; the group's category is passed along
        // with the dps.
        new TuyaBlueMeshDevice(bean.getMeshId(), sigMesh).multicastDps(bean.getLocalId(), bean.getCategory(), dps, callback);
    }

    @Override
    public void renameGroup(String name, IResultCallback callback) {
        group.renameGroup(name, callback);
    }

    @Override
    public void dismissGroup(IResultCallback callback) {
        group.dismissGroup(callback);
    }

    @Override
    public void updateDeviceList(List<String> devIds, IResultCallback callback) {
        group.updateDeviceList(devIds, callback);
    }

    @Override
    public void registerGroupListener(IGroupListener listener) {
        group.registerGroupListener(listener);
    }

    @Override
    public void unRegisterGroupListener() {
        group.unRegisterGroupListener();
    }

    @Override
    public void onDestroy() {
        group.onDestroy();
    }

    /** Adds the device to the group's member list in the cloud (in a SIG mesh once the node subscribes to the group). */
    @Override
    public void addDevice(final String devId, final IResultCallback callback) {
        // Null unless this is a SIG group whose bean exists, so a missing SIG group falls through
        // to the cloud-only path.
        final SigMeshLocalGroup local = localGroup();
        if (local != null) {
            local.addDevice(devId, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    callback.onError(code, error);
                }

                @Override
                public void onSuccess() {
                    // The local group is released only here, after the node step succeeded and
                    // before the cloud list is written.
                    local.onDestroy();
                    addMember(devId, callback);
                }
            });
            return;
        }
        addMember(devId, callback);
    }

    private void addMember(String devId, IResultCallback callback) {
        List<String> members = members();
        // members() is a fresh copy, so adding to it does not touch the cache. The contains check
        // keeps an id already in the group from being listed twice, and the unchanged list is
        // still sent.
        if (!members.contains(devId)) {
            members.add(devId);
        }
        // The whole list replaces the cloud's member list, so it must hold every current member.
        // For example, cached [a, b] plus c sends [a, b, c].
        group.updateDeviceList(members, callback);
    }

    @Override
    public void removeDevice(final String devId, final IResultCallback callback) {
        final SigMeshLocalGroup local = localGroup();
        if (local != null) {
            local.removeDevice(devId, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    callback.onError(code, error);
                }

                @Override
                public void onSuccess() {
                    local.onDestroy();
                    removeMember(devId, callback);
                }
            });
            return;
        }
        removeMember(devId, callback);
    }

    private void removeMember(String devId, IResultCallback callback) {
        List<String> members = members();
        // Removing an id that is not in the list changes nothing, yet the list is still written
        // back.
        members.remove(devId);
        group.updateDeviceList(members, callback);
    }

    /** The group's address in its SIG mesh; null for a Bluetooth mesh group or one not found. */
    private SigMeshLocalGroup localGroup() {
        GroupBean bean = sigMesh ? bean() : null;
        return bean == null ? null : new SigMeshLocalGroup(bean.getLocalId(), bean.getMeshId(), bean.getCategory());
    }

    /** Asks the members, through the mesh, for their state; the answers reach the mesh listener. */
    @Override
    public void queryGroupStatus(IResultCallback callback) {
        GroupBean bean = bean();
        if (bean == null) {
            if (callback != null) {
                callback.onError("11001", "group not found");
            }
            return;
        }
        // The arguments here are category then local id, the reverse of the order multicastDps
        // takes.
        new TuyaBlueMeshDevice(bean.getMeshId(), sigMesh).querySubDevStatusByLocal(bean.getCategory(), bean.getLocalId(), callback);
    }

    private List<String> members() {
        List<String> ids = new ArrayList<>();
        // Built from the SDK's cached group device list, so it reflects the cache rather than the
        // cloud at this moment.
        for (DeviceBean device : TuyaHomeSdk.getDataInstance().getGroupDeviceList(groupId)) {
            ids.add(device.getDevId());
        }
        return ids;
    }
}
