/*
 * Entry point for device pairing. getActivatorToken fetches a pairing token asynchronously, and
 * each factory method turns a builder into the activator object for one pairing mode. The usual
 * order is token first, then a builder that carries it, then an activator from one of the new...
 * methods. The class keeps no state, so every call returns a fresh object.
 * getSupportLightningActiveDevices reads the cached home device list, not the cloud.
 */
package com.tuya.smart.home.sdk;

import com.tuya.sdk.hardware.ActiveTokenRequest;
import com.tuya.sdk.hardware.ApActivator;
import com.tuya.sdk.hardware.CameraDevActivator;
import com.tuya.sdk.hardware.GwActivator;
import com.tuya.sdk.hardware.LightningActiveManager;
import com.tuya.sdk.hardware.MultiAutoConnectPresenter;
import com.tuya.sdk.hardware.NewEzActivator;
import com.tuya.sdk.hardware.QrCodeActivator;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.TuyaSmartNetWork;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.api.ITuyaLightningActivator;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaAutoConfigActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaCameraActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaGwActivatorBuilder;
import com.tuya.smart.home.sdk.builder.TuyaQRCodeActivatorBuilder;
import com.tuya.smart.interior.config.bean.ActiveTokenBean;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

/**
 * Pairing entry of the SDK (TuyaHomeSdk.getActivatorInstance()): pairing tokens for a home and
 * Wi-Fi activators (EZ, AP) that pair with such a token.
 */
public class TuyaActivatorManager {

    /**
     * Asks the cloud for a token for the home; the answer is region + token + secret, the form
     * the devices join with.
     */
    public void getActivatorToken(long homeId, final ITuyaActivatorGetToken callback) {
        new ActiveTokenRequest(homeId).execute(new Business.ResultListener<ActiveTokenBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ActiveTokenBean bizResult, String apiName) {
                // With a null callback, the outcome is dropped.
                if (callback != null) {
                    callback.onFailure(bizResponse.getErrorCode(), bizResponse.getErrorMsg());
                }
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ActiveTokenBean bizResult, String apiName) {
                if (callback != null) {
                    // If the reply has no region, the network layer's current region is used.
                    String region = bizResult.getRegion() != null ? bizResult.getRegion() : TuyaSmartNetWork.getRegion();
                    // Example: region "r", token "t1" and secret "s9" are joined with no separator
                    // into "rt1s9".
                    callback.onSuccess(region + bizResult.getToken() + bizResult.getSecret());
                }
            }
        });
    }

    /** A single-device Wi-Fi activator for the builder's mode, using the builder's token. */
    public ITuyaActivator newActivator(ActivatorBuilder builder) {
        // Only TY_AP selects ApActivator; every other mode in the builder gets NewEzActivator.
        if (builder.getActivatorModel() == ActivatorModelEnum.TY_AP) {
            return new ApActivator(builder);
        }
        return new NewEzActivator(builder);
    }

    /** EZ pairs every device that hears the broadcast; each one is reported as it comes online. */
    public ITuyaActivator newMultiActivator(ActivatorBuilder builder) {
        // The builder's mode is not checked here; this always returns an EZ activator.
        return new NewEzActivator(builder);
    }

    /** Pairs the device with the builder's uuid (already online) into the builder's home. */
    public ITuyaActivator newQRCodeDevActivator(TuyaQRCodeActivatorBuilder builder) {
        return new QrCodeActivator(builder);
    }

    /**
     * The home's online gateways (Wi-Fi devices with a ZigBee radio): lightning pairing searches
     * and activates through them.
     */
    public java.util.List<String> getSupportLightningActiveDevices(long homeId) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        java.util.List<com.tuya.smart.sdk.bean.DeviceBean> devices = TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId);
        // A missing device list gives an empty result, never null.
        if (devices != null) {
            for (com.tuya.smart.sdk.bean.DeviceBean device : devices) {
                // getIsOnline is a Boolean; comparing with Boolean.TRUE counts null as offline
                // without unboxing it.
                if (device.isZigBeeWifi() && Boolean.TRUE.equals(device.getIsOnline())) {
                    ids.add(device.getDevId());
                }
            }
        }
        return ids;
    }

    /** Lightning pairing: search through gateways, then activate what they found. */
    public ITuyaLightningActivator newLightningActivator() {
        return new LightningActiveManager();
    }

    /** Devices already in the home (the builder's devIds) hand the token on to new devices nearby. */
    public ITuyaActivator newAutoConfigDevActivator(TuyaAutoConfigActivatorBuilder builder) {
        return new MultiAutoConnectPresenter(builder);
    }

    /** The same through the home's gateways that route for new devices. */
    public ITuyaActivator newGatewayRouterDevActivator(TuyaAutoConfigActivatorBuilder builder) {
        // This returns the same class as newAutoConfigDevActivator; only what the builder carries
        // differs.
        return new MultiAutoConnectPresenter(builder);
    }

    /**
     * EZ pairing that binds nothing: with a token of no home the devices only activate and are
     * found; they are bound to a home afterwards.
     */
    public ITuyaActivator newEZWifiConfigDevActivator(ActivatorBuilder builder) {
        // This is the same activator class as the EZ path of newActivator.
        return new NewEzActivator(builder);
    }

    /** Camera pairing by QR code: the code to show, then the camera activating with its token. */
    public com.tuya.smart.sdk.api.ITuyaCameraDevActivator newCameraDevActivator(TuyaCameraActivatorBuilder builder) {
        return new CameraDevActivator(builder);
    }

    /** Pairing through gateways: sub-devices, and gateways found on the local network. */
    public TuyaGwActivator newTuyaGwActivator() {
        // Takes no builder; each call returns a new instance.
        return new TuyaGwActivator();
    }

    /** Pairs a gateway found on the local network (WN mode). */
    public ITuyaActivator newGwActivator(TuyaGwActivatorBuilder builder) {
        return new GwActivator(builder);
    }
}
