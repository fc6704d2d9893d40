/*
 * Assembles the check chain that runs before a panel opens, choosing one of three fixed layouts.
 * Because setNext returns its argument, each chained call appends a step after the previous one.
 * Device chains start with the environment check and choose the Bluetooth layout from
 * device.isBluetooth(). Group chains put GroupDeviceChecker at the head, with the environment
 * check behind it.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

public final class DeviceCheckChainFactory {
    /**
     * create Chain of Responsibility for Check Device before open panel.
     */
    public static DeviceCheckHandler createChain(final Activity activity,
                                                 DeviceBean device,
                                                 Bundle startingArgs,
                                                 Bundle option) {
        // Only the choice of layout depends on the device; the device itself reaches the steps
        // later through handle().
        if (device.isBluetooth()) {
            return createBluetoothChain(activity, device, startingArgs, option);
        } else {
            return createNonBluetoothChain(activity, startingArgs, option);
        }
    }

    private static DeviceCheckHandler createNonBluetoothChain(
            final Activity activity, Bundle startingArgs, Bundle option) {
        // Head of the chain: if its check returns anything but 2, no later step runs.
        EnvironmentChecker dummyChecker = new EnvironmentChecker();
        dummyChecker.setNext(new CameraRouteChecker(activity))
                .setNext(new VersionCheckStep(activity))
                .setNext(new UiInfoFetchStep(activity, startingArgs))
                .setNext(new PanelLoadStep(activity))
                .setNext(new SplitBundleStep(activity))
                .setNext(new RnPanelStep(activity, startingArgs, option))
                .setNext(new DirectPanelStep(activity));
        return dummyChecker;
    }

    private static DeviceCheckHandler createBluetoothChain(
            final Activity activity, DeviceBean device, Bundle startingArgs, Bundle option) {
        EnvironmentChecker dummyChecker = new EnvironmentChecker();
        // Bluetooth devices skip camera routing, the version check and the direct panel step, and
        // get the BLE online and permission step right after the environment check.
        dummyChecker.setNext(new BleDeviceOnlineChecker(activity))
                .setNext(new UiInfoFetchStep(activity, startingArgs))
                .setNext(new PanelLoadStep(activity))
                .setNext(new SplitBundleStep(activity))
                .setNext(new RnPanelStep(activity, startingArgs, option));
        return dummyChecker;
    }

    /**
     * create Chain of Responsibility for Check GroupDevice before open panel.
     */
    public static DeviceCheckHandler createGroupChain(Activity activity, GroupBean group,
                                                      boolean showDialogs,
                                                      Bundle startingArgs,
                                                      Bundle option) {
        GroupDeviceChecker groupChecker = new GroupDeviceChecker(activity, showDialogs);
        // setEnvironmentChecker returns the environment checker, so the following steps hang off
        // it rather than off groupChecker; the group checker's own next stays null, and the
        // environment checker's successors receive the member device it picks, while the group id
        // reaches them through their constructors.
        groupChecker.setEnvironmentChecker(new EnvironmentChecker())
                .setNext(new VersionCheckStep(activity))
                .setNext(new PanelLoadStep(activity, group.getId()))
                .setNext(new SplitBundleStep(activity))
                .setNext(new RnPanelStep(activity, startingArgs, option, group.getId()))
                .setNext(new DirectPanelStep(activity, group.getId()));
        return groupChecker;
    }
}
