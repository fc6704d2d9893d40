/*
 * Drives the camera QR pairing screen. The constructor reads SSID, password and token from the
 * launch bundle. createQrCode asks CameraQrCodeModel for the QR content, and showQrCode renders it
 * as a bitmap and hands it to the view on the UI thread. Errors show up as a toast.
 * startResultPage moves on to the result activity and finishes this one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.deviceconfig.base.activity.DeviceConfigAndResultActivity;
import com.tuya.smart.deviceconfig.camera.activity.CameraConfigHelpActivity;
import com.tuya.smart.deviceconfig.camera.view.ICameraView;
import com.tuya.smart.deviceconfig.data.callback.IDataCallBack;
import com.tuya.smart.deviceconfig.data.imodel.ICameraQRCodeModel;
import com.tuya.smart.sdk.api.ITuyaCameraDevActivator;

public class CameraQrCodePresenter extends BasePresenter {

    protected ITuyaCameraDevActivator cameraDevActivator;
    private Activity activity;

    private ICameraView cameraView;
    private ICameraQRCodeModel qrCodeModel;
    private String ssid;
    private String password;
    private String token;

    public CameraQrCodePresenter(Context context, ICameraView iCameraView, Bundle bundle) {
        super(context);
        cameraView = iCameraView;

        // The context must be an Activity; any other context makes this cast throw.
        activity = (Activity) context;
        qrCodeModel = new CameraQrCodeModel();

        // Missing keys leave these fields null; the bundle itself must not be null.
        ssid = bundle.getString("camera_config_ssid");
        password = bundle.getString("camera_config_pass");
        token = bundle.getString("camera_config_token");
    }

    public void createQrCode() {

        qrCodeModel.createQrCode(ssid, password, token, new IDataCallBack() {
            @Override
            public void onSuccess(Object result) {
                // CameraQrCodeModel delivers the QR URL as a String, so this cast holds for its
                // results.
                final String data = (String) result;
                showQrCode(data);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                ToastUtils.showToast(activity, errorMessage);
            }
        });

    }

    public void openHelpPage(Context context) {
        Intent intent = new Intent(context,
                CameraConfigHelpActivity.class);
        // NEW_TASK lets the help page start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startResultPage() {
        // A null or empty SSID picks QC_NO_WIFI (code 11); otherwise QC (code 4).
        DeviceConfigType configType = TextUtils.isEmpty(ssid) ? DeviceConfigType.QC_NO_WIFI : DeviceConfigType.QC;
        DeviceConfigAndResultActivity.a.a(activity, ssid, password, token, configType);
        activity.finish();
    }

    public void showQrCode(String content) {
        // The side length is the screen width minus 50dp converted to pixels.
        int size = DensityUtils.getScreenWidth(activity) - DensityUtils.dip2px(activity, 50.0F);
        Bitmap bitmap = null;
        try {
            // If encoding fails, the bitmap stays null and null is still passed to the view.
            bitmap = QrCodeUtils.createQrCodeBitmap(content, size);
        } catch (com.google.zxing.WriterException e) {
            e.printStackTrace();
        }
        final Bitmap finalBitmap = bitmap;
        // runOnUiThread makes sure the view is touched on the UI thread, whichever thread the
        // model callback arrived on.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cameraView != null) {
                    cameraView.showQrCode(finalBitmap);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraDevActivator != null) {
            cameraDevActivator.onDestroy();
        }
    }

}
