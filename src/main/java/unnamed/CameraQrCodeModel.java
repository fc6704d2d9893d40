/*
 * Asks the SDK camera activator to build a QR code from the Wi-Fi SSID, password and pairing
 * token, and relays the outcome to an IDataCallBack. On QR success the URL string goes to
 * onSuccess; errors pass their code and message through unchanged. Activation success is ignored
 * here, and the built activator is not stored anywhere.
 */
package unnamed;

import com.tuya.smart.deviceconfig.data.callback.IDataCallBack;
import com.tuya.smart.deviceconfig.data.imodel.ICameraQRCodeModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaSmartCameraActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

public class CameraQrCodeModel implements ICameraQRCodeModel {
    @Override
    public void createQrCode(String ssid, String password, String token, final IDataCallBack callBack) {
        TuyaHomeSdk.getActivatorInstance().newCameraDevActivator(new TuyaCameraActivatorBuilder().setSsid(ssid).setPassword(password).setToken(token).setListener(new ITuyaSmartCameraActivatorListener() {
            @Override
            public void onQRCodeSuccess(String qrcodeUrl) {
                callBack.onSuccess(qrcodeUrl);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                callBack.onError(errorCode, errorMsg);
            }

            @Override
            public void onActiveSuccess(DeviceBean devResp) {
            }
        })).createQRCode();
    }
}
