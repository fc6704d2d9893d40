/*
 * Turns a chosen gateway into a configuration session. It fetches an activation token stamped with
 * the server time, then opens DeviceConfigAndResultActivity with that token and the gateway,
 * closes the current screen and posts an event naming the scan-gateway activity. An empty token or
 * a failed request only shows a toast. The context given to the constructor must be an Activity,
 * because the success path casts it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.activator.core.api.callback.IDataCallBack;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.deviceconfig.base.activity.DeviceConfigAndResultActivity;
import com.tuya.smart.deviceconfig.wired.view.IGatewayConfigView;

import java.util.ArrayList;
import java.util.List;

public class GatewayConfigPresenter extends  BasePresenter{
    private Context context;

    public GatewayConfigPresenter(Context context,IGatewayConfigView view) {
        super(context);
        this.context = context;
    }

    /**
     * 获取配网token并打开网关配网页面
     * @param hgwBean 网关信息
     */
    public void onGatewayChosen(final HgwBean hgwBean) {
        long timeStamp = ActivatorStore.getServerTime();
        ActivatorFacade.INSTANCE.getToken(timeStamp, new IDataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // TextUtils.isEmpty treats a null token the same as an empty one.
                if (!TextUtils.isEmpty(data)) {
                    DeviceConfigAndResultActivity.Companion
                            .launch((Activity) context,"","",
                                    data,"","","",hgwBean,
                                    DeviceConfigType.WN);
                    ((Activity) context).finish();

                    List<String> activityNames = new ArrayList<>();
                    activityNames.add("activity_scan_gateway");
                    EventPoster.postStrings(activityNames);
                } else {
                    ToastUtils3.showToast(context, "token is empty.");
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // Shows the server message as it is; errorCode is not shown.
                ToastUtils3.showToast(context, errorMessage);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
