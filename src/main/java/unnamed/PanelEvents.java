/*
 * Static helpers that post a close event or a device-opened event on the SDK's shared event bus.
 */
package unnamed;

import com.tuya.smart.android.base.TuyaSmartSdk;

public final class PanelEvents{

    public static void postCloseEvent(){
        post3(new PanelCloseEvent());
    }

    public static void postDeviceEvent(String devId, long groupId){
        post3(new DeviceEvent3(devId,groupId));
    }

    private static void post3(Object o){
        TuyaSmartSdk.getEventBus().post(o);
    }
}
