/*
 * Shows the progress of a gateway migration by listening on the MQTT retain channel. The
 * constructor reads the device and gateway ids from the intent and builds the listener.
 * registerListener must then be called before any messages arrive, and onDestroy unregisters the
 * listener and drops the view and context. Progress statuses are pushed to the view, while a
 * FINISH or FAILED status opens MigrationResultActivity with the message details and finishes this
 * screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mqtt.ITuyaMqttRetainChannelListener;
import com.tuya.smart.android.mqtt.MqttMessageBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.migration.activity.MigrationResultActivity;
import com.tuya.smart.migration.view.IMigrationLoadingView;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;

public class MigrationLoadingPresenter extends BasePresenter {


    private Context context;
    private IMigrationLoadingView view;
    private String initStatus;
    private String devId;
    private String devName;
    private String sourceGwId;
    private String targetGwId;
    private ITuyaMqttRetainChannelListener mqttListener;

    public MigrationLoadingPresenter(Context context, IMigrationLoadingView view, Intent intent) {
        this.context = context;
        this.view = view;
        // This status is shown before any message arrives; loadDeviceIcons pushes it to the view.
        initStatus = "DEVICE_CONFIG_INIT";


        devId = intent.getStringExtra("dev_id");
        devName = intent.getStringExtra("dev_name");
        sourceGwId = intent.getStringExtra("sourceGwId");
        targetGwId = intent.getStringExtra("targetGwId");

        createMqttListener();
    }

    private void createMqttListener() {
        mqttListener = new ITuyaMqttRetainChannelListener() {
            @Override
            public void onMessageReceived(MqttMessageBean mqttMessageBean) {
                // Only protocol 68 messages that carry a payload are handled; all others are
                // ignored.
                if (mqttMessageBean.getProtocol() == 68 && mqttMessageBean.getData() != null) {
                    L.i("MigrationLoadingPresenter", mqttMessageBean.getData().toString());
                    Map<String, Object> jsonObject = mqttMessageBean.getData().toJavaObject(Map.class);
                    // The status lives in a nested data object, which must be a fastjson
                    // JSONObject for the cast below; messages without it are dropped.
                    if (!jsonObject.containsKey("data")) {
                        return;
                    }
                    Map<String, Object> xjsonObject = ((JSONObject) jsonObject.get("data")).toJavaObject(Map.class);
                    if (xjsonObject.containsKey("transferStatus")) {
                        String transferStatus = (String) xjsonObject.get("transferStatus");
                        // The three init stages are forwarded as they are; any status not named in
                        // this method changes nothing.
                        if (TextUtils.equals("DEVICE_CONFIG_INIT", transferStatus) ||
                                TextUtils.equals("DEVICE_DATA_INIT", transferStatus) ||
                                TextUtils.equals("OS_CONFIG_INIT", transferStatus)) {
                            view.updateStatus(transferStatus);
                        }

                        if (TextUtils.equals("FINISH", transferStatus)) {
                            // FINISH passes the target gateway's name to the result screen; the
                            // FAILED branch below sends failedCode instead.
                            Intent intent = new Intent(context, MigrationResultActivity.class);
                            intent.putExtra("transferStatus", transferStatus);
                            intent.putExtra("sourceGwId", (String) xjsonObject.get("sourceGwId"));
                            intent.putExtra("targetGwId", (String) xjsonObject.get("targetGwId"));
                            intent.putExtra("targetGwName", (String) xjsonObject.get("targetGwName"));
                            // currentTimeMillis must be present and parsed as a Long for this cast
                            // and unboxing to succeed.
                            intent.putExtra("currentTimeMillis", ((Long) xjsonObject.get("currentTimeMillis")).longValue());
                            // The result screen is started before this activity finishes, and the
                            // cast means the context must be an Activity.
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }

                        if (TextUtils.equals("FAILED", transferStatus)) {
                            Intent intent = new Intent(context, MigrationResultActivity.class);
                            intent.putExtra("transferStatus", transferStatus);
                            intent.putExtra("sourceGwId", (String) xjsonObject.get("sourceGwId"));
                            intent.putExtra("targetGwId", (String) xjsonObject.get("targetGwId"));
                            intent.putExtra("currentTimeMillis", ((Long) xjsonObject.get("currentTimeMillis")).longValue());
                            intent.putExtra("failedCode", (String) xjsonObject.get("failedCode"));
                            context.startActivity(intent);
                            ((Activity) context).finish();
                        }
                    }
                }
            }

        };
    }

    public void registerListener() {
        TuyaHomeSdk.getMqttChannelInstance().registerMqttRetainChannelListener(mqttListener);
    }

    public void loadDeviceIcons() {
        // Both gateways are looked up in the SDK's cached device data; an unknown id gives a null
        // icon URL for that side.
        DeviceBean sourceGwBean = TuyaHomeSdk.getDataInstance().getDeviceBean(sourceGwId);
        DeviceBean targetGwBean = TuyaHomeSdk.getDataInstance().getDeviceBean(targetGwId);
        String iconUrl;
        String targetIconUrl;
        if (sourceGwBean != null) {
            iconUrl = sourceGwBean.getIconUrl();
        } else {
            iconUrl = null;
        }

        if (targetGwBean != null) {
            targetIconUrl = targetGwBean.getIconUrl();
        } else {
            targetIconUrl = null;
        }
        view.showGatewayIcons(iconUrl, targetIconUrl);
        view.updateStatus(initStatus);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops callbacks that would otherwise use the view and context that
        // are nulled just below.
        TuyaHomeSdk.getMqttChannelInstance().unRegisterMqttRetainChannelListener(mqttListener);
        view = null;
        context = null;
    }
}
