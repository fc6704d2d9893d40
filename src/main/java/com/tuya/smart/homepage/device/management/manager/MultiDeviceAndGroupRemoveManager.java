/*
 * Removes the checked cards one after another. removeDevices copies the items and starts a chain
 * in which each removal's callback starts the next one, so only one request is open at a time and
 * list order is kept. The counters and the failed list travel as arguments along the chain. One of
 * the two result methods is called after the last item, on whatever thread delivered the last
 * callback.
 */
package com.tuya.smart.homepage.device.management.manager;

import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.DeviceRemover;
import unnamed.GroupDismisser;
import unnamed.HomeItemIdUtil;
import unnamed.ServiceManager;

/**
 * Removes the checked cards of the device-management list one after the other, in list order
 * (sub-devices first, as the presenter puts them): devices are removed (DeviceRemover), groups
 * dismissed (GroupDismisser). Each removal is told to the device service, whose listeners reload.
 */
public class MultiDeviceAndGroupRemoveManager {

    /** The outcome once every item was tried. */
    public interface DeviceRemoveResult {
        /** All were removed; relationCount of them were sub-devices of a gateway. */
        void onRemoveSuccess(int successCount, int relationCount);

        /** These items could not be removed. */
        void onRemoveFail(ArrayList<HomeItemUIBean> removeFailedItems);
    }

    public void removeDevices(List<HomeItemUIBean> items, DeviceRemoveResult result) {
        // The copy keeps later changes to the caller's list out of a running chain; an empty list
        // reports onRemoveSuccess(0, 0) at once.
        removeNext(new ArrayList<>(items), 0, 0, 0, new ArrayList<HomeItemUIBean>(), result);
    }

    private void removeNext(final List<HomeItemUIBean> items, final int index, final int successCount, final int relationCount,
                            final ArrayList<HomeItemUIBean> failed, final DeviceRemoveResult result) {
        // Any failure decides the outcome: three items with one failed report onRemoveFail with
        // that one item and no counts.
        if (index >= items.size()) {
            if (failed.isEmpty()) {
                result.onRemoveSuccess(successCount, relationCount);
            } else {
                result.onRemoveFail(failed);
            }
            return;
        }
        final HomeItemUIBean item = items.get(index);
        // Looked up for each item; a null service only skips the notice sent after a device
        // removal.
        final AbsDeviceService deviceService = ServiceManager.getInstance().getService(AbsDeviceService.class.getName());
        if (item.isGroup()) {
            final long groupId = HomeItemIdUtil.getGroupId(item.getId());
            // GroupDismisser picks the mesh or the cloud path and drops the group from the device
            // service itself.
            new GroupDismisser().execute(String.valueOf(groupId), new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    // The failure is recorded and the chain goes on, so one bad item never stops
                    // the rest.
                    failed.add(item);
                    removeNext(items, index + 1, successCount, relationCount, failed, result);
                }

                @Override
                public void onSuccess() {
                    // Groups add to the success count but never to relationCount.
                    removeNext(items, index + 1, successCount + 1, relationCount, failed, result);
                }
            });
        } else {
            final String devId = HomeItemIdUtil.getDeviceId(item.getId());
            DeviceBean dev = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            // Decided before removal, while the device bean can still be read; a device that is
            // not found counts as not a sub-device.
            final boolean isSubDevice = dev != null && (dev.isZigBeeSubDev() || dev.is433SubDev() || dev.isInfraredSubDev());
            new DeviceRemover().execute(devId, new IResultCallback() {
                @Override
                public void onError(String code, String error) {
                    failed.add(item);
                    removeNext(items, index + 1, successCount, relationCount, failed, result);
                }

                @Override
                public void onSuccess() {
                    if (deviceService != null) {
                        deviceService.a(devId);
                    }
                    // Removing a ZigBee sub-device and a plain device gives successCount 2 and
                    // relationCount 1.
                    removeNext(items, index + 1, successCount + 1, relationCount + (isSubDevice ? 1 : 0), failed, result);
                }
            });
        }
    }
}
