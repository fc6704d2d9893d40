/*
 * Menu entry for echo whose visibility is decided once, at construction, from
 * DeviceUtils.isEchoSupported; later changes are not picked up.
 */
package unnamed;

import com.tuya.smart.sdk.bean.DeviceBean;

public class EchoFunc extends BaseCameraFunc {

    private boolean echoOn = false;

    public EchoFunc(int messageWhat, DeviceBean deviceBean) {
        super(messageWhat);
        echoOn = DeviceUtils.isEchoSupported(AppInfoUtils.getAppContext(), deviceBean);
    }

    @Override
    public boolean b() {
        return echoOn;
    }


    @Override
    public int A_() {
        return AppStrings.menu_title_echo;
    }
}
