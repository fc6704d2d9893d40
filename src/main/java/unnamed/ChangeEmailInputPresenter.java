/*
 * Backs the screen where the user enters a new email address. On construction it takes the current
 * user's phone code from AccountCheckModel, turns it into a country name and passes both to the
 * view. sendCode asks the model to check the address. The callback posts message 100 on success or
 * an error message 101 to mHandler, which the model also receives. handleMessage then tells the
 * view the email is available or shows the error code and text.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.base.bean.CountryBean;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.login.base.view.IChangeOhoneEmailInputView;
import com.tuya.smart.login.country.api.service.LoginCountryService;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

public class ChangeEmailInputPresenter extends BasePresenter {

    private AccountCheckModel emailModel;
    private IChangeOhoneEmailInputView view;
    private Context context;

    public ChangeEmailInputPresenter(Context context, IChangeOhoneEmailInputView view) {
        this.context = context;
        this.view = view;
        // The model must exist before fillCountryInfo runs, because getUser reads the user from
        // it.
        emailModel = new AccountCheckModel(context, mHandler);
        fillCountryInfo();
    }

    public User getUser() {
        return emailModel.getUser();
    }

    private void fillCountryInfo() {
        User user = getUser();
        if (user != null) {
            String phoneCode = user.getPhoneCode();
            //查询countryCode对应的countryName
            String countryText = buildCountryText();
            // countryText can be empty, null or several names joined by "/", depending on
            // buildCountryText.
            view.showCountry(countryText, phoneCode);
        }
    }

    /**
     * Collects every country whose code equals the user's phone code and joins their names with
     * "/". It returns "" when there is no user and null when the phone code is null or empty. For
     * example, two list entries with code "1" give "NameA/NameB", and no match gives "".
     */
    private String buildCountryText() {
        User user = getUser();
        if (user == null) {
            return "";
        }
        String phoneCode = user.getPhoneCode();//可能为null
        if (phoneCode == null || phoneCode.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // Prefers the list from the registered login country service and falls back to
        // CountryUtils2 when no service is registered.
        LoginCountryService countryService =
                (LoginCountryService) ServiceFinder.getServiceManager().getService(LoginCountryService.class.getName());
        List<CountryBean> countryList = null;
        if (countryService != null) {
            countryList = countryService.getCountryList();
        } else {
            countryList = CountryUtils2.getCountryList(ServiceFinder.getApplication());
        }
        for (CountryBean countryBean : countryList) {
            if (phoneCode.equals(countryBean.getCode())) {
                if (builder.length() > 0) {
                    builder.append("/");
                }
                // Uses the Chinese name when the app locale is Chinese, and the English name
                // otherwise.
                if (TyCommonUtil.isZh(TuyaSdk.getApplication())) {
                    builder.append(countryBean.getChinese());
                } else {
                    builder.append(countryBean.getEnglish());
                }
            }
        }
        return builder.toString();
    }

    public void sendCode(String email) {
        if (emailModel != null) {
            // The outcome returns through resultCallback as message 100 or 101, so the view is
            // only updated in handleMessage.
            emailModel.checkEmailPassword(email, resultCallback);
        }
    }

    /**
     * Field initializers run before the constructor body, so this callback exists before sendCode
     * can be called.
     */
    IResultCallback resultCallback = new IResultCallback() {
        @Override
        public void onError(String code, String error) {
            // For what=101, handleMessage reads msg.obj as a Result holding this code and error.
            Message message = MessageFactory.createErrorMessage(101, code, error);
            mHandler.sendMessage(message);
        }

        @Override
        public void onSuccess() {
            mHandler.sendEmptyMessage(100);
        }
    };

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                //成功
                view.onEmailAvailable();
                break;

            case 101:
                Result result = (Result) msg.obj;
                //失败
                view.showError(result.getErrorCode(), result.getError());
                break;
        }

        // Every message, whether handled above or not, is also passed to the base handler.
        return super.handleMessage(msg);
    }
}
