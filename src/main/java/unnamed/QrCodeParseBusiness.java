/*
 * Posts a scanned code to the QR code parse API, version 4.0, and has the reply mapped to a
 * ScanBean for the listener.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.scan.bean.ScanBean;

public class QrCodeParseBusiness extends Business {

    public void parseQrCode(String code, ResultListener<ScanBean> listener){
        ApiParams params = new ApiParams("tuya.m.qrcode.parse", "4.0");
        params.putPostData("code", code);
        asyncRequest(params, ScanBean.class, listener);
    }
}
