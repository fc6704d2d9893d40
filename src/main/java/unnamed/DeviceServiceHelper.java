/*
 * Static helpers that look up AbsDeviceService from ServiceManager by class name on every call and
 * forward ids and names to it. When no service is registered, each call silently does nothing.
 */
package unnamed;

import com.tuya.smart.commonbiz.api.AbsDeviceService;

public class DeviceServiceHelper {
    public static void removeDevice(long groupId) {
        AbsDeviceService service = (AbsDeviceService) ServiceManager.getInstance().getService(AbsDeviceService.class.getName());
        if (service != null) {
            // Forwards the long id to a; removeDeviceByDevId uses the String overload of a
            // instead.
            service.a(groupId);
        }
    }


    public static void renameDevice(long mGroupId, String devName) {
        AbsDeviceService service = (AbsDeviceService) ServiceManager.getInstance().getService(AbsDeviceService.class.getName());
        if (service != null) {
            // Forwards the id and name to a_, not to the two-argument a that renameDeviceByDevId
            // uses.
            service.a_(mGroupId, devName);
        }
    }

    public static void removeDeviceByDevId(String devId) {
        AbsDeviceService service = (AbsDeviceService) ServiceManager.getInstance().getService(AbsDeviceService.class.getName());
        if (service != null) {
            service.a(devId);
        }
    }


    public static void updateDevice(long devId) {
        AbsDeviceService service = (AbsDeviceService) ServiceManager.getInstance().getService(AbsDeviceService.class.getName());
        if (service != null) {
            service.b(devId);
        }
    }

    public static void renameDeviceByDevId(String groupId, String devName) {
        AbsDeviceService service = (AbsDeviceService) ServiceManager.getInstance().getService(AbsDeviceService.class.getName());
        if (service != null) {
            // The String argument, named groupId here, becomes the first argument of the
            // two-argument a.
            service.a(groupId, devName);
        }
    }

}
