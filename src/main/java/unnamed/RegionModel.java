/*
 * Region and common-config lookups. Each load and switch method calls the user SDK asynchronously
 * and reports back with a numeric code. Region results go to the handler directly as messages, and
 * the others go through BaseModel's resultSuccess and resultError. RegionPresenter.handleMessage
 * switches on these codes. loadCommonConfig also stores the privacy and FAQ values in preferences
 * before reporting.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.api.IGetRegionCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.android.user.bean.Region;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class RegionModel extends BaseModel {

    public RegionModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    public void loadRegions(String countryCode) {
        TuyaHomeSdk.getUserInstance().getRegionListWithCountryCode(countryCode, new IGetRegionCallback() {
            @Override
            public void onSuccess(Region region) {
                // Code 15 carries the Region and code 14 the error; the presenter shows the region
                // or hands the error to the network error handler.
                Message msg = MessageFactory.createResultMessage(15, region);
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Message msg = MessageFactory.createErrorMessage(14, errorCode, errorMsg);
                mHandler.sendMessage(msg);
            }
        });
    }

    public void loadServiceUrl(String countryCode) {
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                String serviceUrl = commonConfigBean.getService_url();
                // Code 16 carries the service URL. Failures use 18, the same code as
                // loadCommonConfig's errors.
                resultSuccess(16, serviceUrl);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(18, errorCode, errorMsg);
            }
        });
    }

    public void loadCommonConfig(String countryCode) {
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean commonConfigBean) {
                String privacy = commonConfigBean.getPrivacy();
                // Privacy is written on every success; the FAQ is written only when it differs
                // from the stored value.
                AppPreferencesUtil.set("common_config_privacy", privacy);
                // 判断值相同情况下不执行写入
                String compareFaq = AppPreferencesUtil.getString("common_config_faq");
                String currentFaq = commonConfigBean.getFaq();
                if (!TextUtils.equals(compareFaq, currentFaq)) {
                    AppPreferencesUtil.set("common_config_faq", currentFaq);
                }
                // Code 17 carries the privacy value, which the presenter passes to the view as
                // agreement type 1.
                resultSuccess(17, privacy);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(18, errorCode, errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {

    }

    public void switchRegion(String region) {
        TuyaHomeSdk.getUserInstance().switchUserRegion(region, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                // The User is not passed on; the presenter reacts only to code 19 itself. Failures
                // report code 20.
                resultSuccess(19, new Object());
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(20, errorCode, errorMsg);
            }
        });
    }
}
