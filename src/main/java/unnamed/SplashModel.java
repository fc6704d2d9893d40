/*
 * Model layer that runs the SplashBusiness requests and sends results back through the BaseModel
 * helpers to the presenter's handler. The experience request posts code 102 on success and 101 on
 * failure. The ad list posts 104 on success. The country code result is written straight to
 * storage and is not posted.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.base.database.StorageHelper;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.splash.bean.ExperienceBean;
import com.tuya.smart.splash.bean.SplashAdBean;

import java.util.ArrayList;

/**
 * Owns one SplashBusiness, created in the constructor and released in onDestroy.
 */
public class SplashModel extends BaseModel {
    private SplashBusiness business;
    public SplashModel(Context context, SafeHandler safeHandler) {
        super(context, safeHandler);
        business = new SplashBusiness();
    }

    /**
     * query the experience state and post the result to the handler
     */
    public void checkExperience() {
        if (business == null) {
            return;
        }
        business.queryExperience(new Business.ResultListener<ExperienceBean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ExperienceBean result, String apiName) {
                // Failures are logged and forwarded with code 101. The presenter's handleMessage
                // has no branch for that code.
                L.i("SplashPresenter", "checkIsPerience onFailure:" +bizResponse.getErrorMsg());
                resultError(101, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ExperienceBean result, String apiName) {

                // A successful call with a null bean posts nothing.
                if (result != null) {
                    resultSuccess(102, result);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        if (business != null) {
            business.onDestroy();
        }
    }

    public void loadAdSplashes(int width, int height) {
        if (business == null) {
            return;
        }
        business.queryAdList(width, height, new Business.ResultListener<ArrayList<SplashAdBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<SplashAdBean> result, String apiName) {
                // Ad list failures are only logged, so the list cached earlier stays in use.
                L.e("SplashModel", "getAdSplashs onFailure\uff1a " + bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<SplashAdBean> result, String apiName) {
                L.d("SplashModel", "getAdSplashs onSuccess" + bizResponse.getResult());
                // A null result is posted as well. SplashPresenter.handleAdList returns early on
                // null.
                resultSuccess(104, result);
            }
        });
    }


    /**
     * get default country code
     */
    public void loadCountryCode() {
        if (business == null) {
            return;
        }
        business.queryMobileWhitelist(new Business.ResultListener<String>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, String result, String apiName) {
                L.e("SplashModel", "getConfigCode onFailure\uff1a " + bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, String result, String apiName) {
                L.d("SplashModel", "getConfigCode onSuccess" + bizResponse.getResult());
                // An empty result leaves any stored CountryCode unchanged.
                if (!TextUtils.isEmpty(result)) {
                    StorageHelper.setStringValue("CountryCode", result);
                }
            }
        });
    }
}
