/*
 * Base model for a camera screen. The constructor looks up the device record by id, chooses a
 * cloud playback implementation from the device's skills and UI name, and creates a storage
 * helper. If the record is missing it calls ActivityStack.finishCamera and returns early, which
 * leaves cloudCamera and storageBusiness null and sdkProvider at 0, so callers must tolerate those
 * values. Of the P2P listener callbacks, only YUV frames are handled, by posting a message to the
 * handler. onDestroy clears the device and tears down the storage helper.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OnP2PCameraListener;
import com.tuya.smart.camera.ipccamerasdk.cloud.ITYCloudCamera;
import com.tuya.smart.camera.ipccamerasdk.cloud.TYCloudCamera;
import com.tuya.smart.camera.ipccamerasdk.utils.CameraConstant;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.lang.reflect.Constructor;
import java.nio.ByteBuffer;

public abstract class BaseCameraModel extends BaseModel implements OnP2PCameraListener {
    protected ITYCloudCamera cloudCamera;
    protected CameraStorageBusiness storageBusiness;
    protected int sdkProvider;
    protected DeviceBean deviceBean;
    protected boolean ready;

    /**
     * Returns null when the device was not found or after onDestroy has cleared it.
     */
    public String getDeviceId() {
        if (deviceBean != null) {
            return deviceBean.getDevId();
        }
        return null;
    }

    /**
     * When the device's gateway is an nvr or dvr, the result is the gateway's UUID, looked up by
     * the device's mesh id, and not the device's own UUID.
     */
    public String getDeviceUuid() {
        if (deviceBean != null) {
            return isNvrOrDvr(deviceBean)
                    ? TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getMeshId()).getUuid()
                    : deviceBean.getUuid();
        }
        return null;
    }

    private void initStorageBusiness() {
        storageBusiness = new CameraStorageBusiness();
    }

    /**
     * True only when the device has a mesh id, that id resolves to a cached device, and that
     * device's product category is exactly "nvr" or "dvr". The comparison is case-sensitive.
     */
    private boolean isNvrOrDvr(DeviceBean deviceBean) {
        if (deviceBean.getMeshId() == null) {
            return false;
        }
        DeviceBean gateWayBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceBean.getMeshId());
        if (gateWayBean == null) {
            return false;
        }
        String category = gateWayBean.getProductBean().getCategory();
        if (category.equals("nvr") || category.equals("dvr")) {
            return true;
        }
        return false;
    }

    public BaseCameraModel(Context context, String devId, SafeHandler safeHandler) {
        super(context, safeHandler);
        deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // Bails out before any field below is set, so a missing device leaves the model
        // half-built.
        if (deviceBean == null) {
            ActivityStack.finishCamera();
            return;
        }
        sdkProvider = CameraConstant.getsdkProvider(deviceBean.getSkills());
        // Only provider 2 combined with the UI name "singleHalfFisheyeCamera" switches to provider
        // 4 and tries the fisheye player. Every other combination uses the default cloud camera.
        if (sdkProvider == 2) {
            if (!TextUtils.isEmpty(deviceBean.getUiName()) && "singleHalfFisheyeCamera".equals(deviceBean.getUiName())) {
                sdkProvider = 4;
                try {
                    // Loading by reflection keeps the fisheye library optional. Any exception from
                    // the class lookup, the constructor or the cast lands in the fallback below.
                    Class fisheyeCloudClass = Class.forName("com.tuya.smart.ipc.fisheye.sdk.EapilCloudPlayer");

                    Constructor constructor = fisheyeCloudClass.getConstructor();
                    cloudCamera = (ITYCloudCamera) constructor.newInstance();

                } catch (Exception e) {
                    //Fisheye sdk not available, fall back to the default cloud camera.
                    cloudCamera = new TYCloudCamera();
                }
            } else {
                cloudCamera = new TYCloudCamera();
            }
        } else {
            //camera center default
            cloudCamera = new TYCloudCamera();
        }
        // Reached only when the device record exists.
        initStorageBusiness();
    }

    @Override
    public void onDestroy() {
        // After this, getDeviceId and getDeviceUuid return null.
        deviceBean = null;
        if (storageBusiness != null) {
            storageBusiness.onDestroy();
        }
    }

    @Override
    public void onReceiveFrameYUVData(int i, ByteBuffer byteBuffer, ByteBuffer byteBuffer1, ByteBuffer byteBuffer2, int i1, int i2, int i3, int i4, long l, long l1, long l2, Object o) {
        // Only the first long argument is forwarded, boxed as the message object with arg 0 under
        // message code 2080. The frame buffers themselves are not passed on.
        Message msg = CameraBase.createMessageWithArgAndObj(2080, 0, Long.valueOf(l));
        mHandler.sendMessage(msg);
    }

    @Override
    public void onSessionStatusChanged(Object o, int i, int i1) {

    }

    @Override
    public void onReceiveSpeakerEchoData(ByteBuffer byteBuffer, int i) {

    }

    @Override
    public void receiveFrameDataForMediaCodec(int i, byte[] bytes, int i1, int i2, byte[] bytes1, boolean b, int i3) {

    }

    @Override
    public void onReceiveAudioBufferData(int i, int i1, int i2, long l, long l1, long l2) {

    }
}
