/*
 * Runs the two network calls of account binding through AmazonBusiness: fetching the Alexa URL,
 * and binding with a code. Each outcome is posted to the handler as a coded result. Failures go
 * through resultError with the response's error code and message, and successes go through
 * resultSuccess. AlexaBindPresenter switches on the four codes 1 to 4.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.social.amazon.bean.AmazonUrlBean;
import com.tuya.social.amazon.bean.BindAccountResult;

public class AlexaBindModel extends BaseModel {
  /**
   * These codes are sent to the handler; callers tell errors from successes by the code.
   */
  private static final int ALEXA_URL_REQUEST = 0x01;
  /**
   * A failed URL fetch reports ALEXA_URL_REQUEST (1) and a successful one reports
   * ALEXA_URL_SUCCESS (2).
   */
  private static final int ALEXA_URL_SUCCESS = 0x02;
  /**
   * A failed bind reports BIND_REQUEST and a successful one BIND_SUCCESS, so listeners have to
   * handle both codes.
   */
  private static final int BIND_REQUEST = 0x03;
  private static final int BIND_SUCCESS = 0x04;

  /**
   * Created in the constructor, so both requests can be made as soon as the model exists.
   */
  AmazonBusiness api;

  public AlexaBindModel(Context context, SafeHandler handler) {
    super(context, handler);
    api = new AmazonBusiness();
  }

  public void fetchAlexaUrl() {
    api.obtainAmazonUrl(new Business.ResultListener<AmazonUrlBean>() {
      @Override
      public void onFailure(BusinessResponse businessResponse, AmazonUrlBean amazonUrlBean,
                            String s) {
        resultError(ALEXA_URL_REQUEST, businessResponse.getErrorCode(),
            businessResponse.getErrorMsg());
      }

      @Override
      public void onSuccess(BusinessResponse businessResponse, AmazonUrlBean amazonUrlBean,
                            String s) {
        // The whole bean is passed on; the presenter reads it back as an AmazonUrlBean.
        resultSuccess(ALEXA_URL_SUCCESS, amazonUrlBean);
      }
    });
  }

  public void bindAccount(String code) {
    // The code is sent as given; AlexaBindPresenter passes its url argument here.
    api.bindAlexaAccount(code, new Business.ResultListener<BindAccountResult>() {
      @Override
      public void onFailure(BusinessResponse businessResponse,
                            BindAccountResult bindAccountResult, String s) {
        resultError(BIND_REQUEST, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
      }

      @Override
      public void onSuccess(BusinessResponse businessResponse,
                            BindAccountResult bindAccountResult, String s) {
        // Only the skill name is passed on; the rest of the bind result is dropped.
        resultSuccess(BIND_SUCCESS, bindAccountResult.getSkillName());
      }
    });
  }

  @Override
  public void onDestroy() {
    // Hands cleanup to the network layer so pending requests are ended along with the model.
    api.onDestroy();
  }
}
