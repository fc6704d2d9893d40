/*
 * Sends a scanned code through QrCodeParseBusiness and turns the reply into BaseModel results.
 * Result 5 carries the ScanBean when the action is one of four device network-connection actions.
 * Result 6 carries the raw code for every other reply, including an unrecognised QR protocol, and
 * result 4 reports any other failure.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.scan.bean.ScanBean;

public class ScanModel extends BaseModel {
    /**
     * 扫码api业务
     */
    private final QrCodeParseBusiness qrCodeBusiness = new QrCodeParseBusiness();

    public ScanModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        // Releases the parse request together with the model.
        qrCodeBusiness.onDestroy();
    }

    /**
     * 解析扫码数据
     */
    public void parseScanCode(final String code) {
        qrCodeBusiness.parseQrCode(code, new Business.ResultListener<ScanBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ScanBean scanBean, String errorMessage) {
                //当前业务特殊处理
                if (bizResponse.getErrorCode().equals("QR_PROTOCOL_NOT_RECOGNIZED")) {
                    resultSuccess(6, code);
                } else {
                    resultError(4, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ScanBean scanBean, String errorMessage) {
                if (scanBean != null && scanBean.getActionName() != null) {
                    // Only these four action names lead to result 5; any other action name falls
                    // through to result 6 with the original code.
                    if (scanBean.getActionName().equals("device_net_conn")
                            || scanBean.getActionName().equals("device_net_conn_multi_ver")
                            || scanBean.getActionName().equals("device_net_conn_bind_nb")
                            || scanBean.getActionName().equals("device_net_conn_virtual")) {
                        resultSuccess(5, scanBean);
                    } else {
                        resultSuccess(6, code);
                    }
                } else {
                    // A null bean or a null action name is handled the same way, passing on the
                    // scanned code.
                    resultSuccess(6, code);
                }
            }
        });
    }
}
