/*
 * Carries out the language-debug screen's work and reports back through the handler with numbered
 * results. Known languages are read from three parallel string-array resources, stored in
 * LanguageCache and posted as 6001. A bucket fetch goes over the network and posts either 6004
 * with the resource bean or 6005 with an error. Downloading a file URL posts 6006 with the success
 * flag, and a status query posts 6007 with the current resource map. Setting, apply, reset and
 * reload calls are forwarded to the language-debug service and post nothing; when that service is
 * not registered, they do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.dynamic.string.api.AbsLanguageDebugService;
import com.tuya.smart.dynamic.string.api.LanguageDownloadCallback;
import com.tuya.smart.multilingual.bean.LanguageBean;
import com.tuya.smart.multilingual.bean.LanguageResourceBean;
import com.tuya.smart.multilingual.model.IlanguageDebugMode;

import java.util.ArrayList;

public class LanguageDebugModel extends BaseModel implements IlanguageDebugMode {

    private LanguageResourceBusiness business;
    private Context context;

    public LanguageDebugModel(Context context, SafeHandler handler) {
        super(context, handler);
        this.context = context;
        business = new LanguageResourceBusiness();
    }

    @Override
    public void loadLanguages() {

        Resources res = context.getResources();
        String[] types = res.getStringArray(R.array.pref_language_list_titles);
        String[] values = res.getStringArray(R.array.pref_language_list_values);
        String[] regions = res.getStringArray(R.array.pref_language_list_region);

        ArrayList<LanguageBean> languages = new ArrayList<>();
        // Index i of the titles, codes and regions arrays forms one language. If the arrays are
        // empty or differ in length, no language is built and the cache ends up cleared.
        if (types.length != 0 && types.length == values.length && types.length == regions.length) {
            for (int i = 0; i < types.length; i++) {
                LanguageBean language = new LanguageBean();
                language.setLanguageType(types[i]);
                language.setLanguageCode(values[i]);
                language.setLanguageRegion(regions[i]);
                languages.add(language);
            }
        }

        // Filling the cache here is what lets ChangeTermsPresenter title its rows; before this
        // runs, its lookups find nothing.
        LanguageCache.setLanguages(languages);
        resultSuccess(6001, languages);
    }

    @Override
    public void setDebugOpen(boolean isOpen) {
        AbsLanguageDebugService service = (AbsLanguageDebugService) AppServices.getService(AbsLanguageDebugService.class.getName());
        if(service != null){
            // ActivityTracker2.recordAction runs before each state-changing service call in this
            // class.
            ActivityTracker2.recordAction();
            service.setDebugOpen(isOpen);
        }

    }

    @Override
    public void fetchResources(String bucketName) {
        if (business == null)
            return;
        business.requestLanguageResources(bucketName, new Business.ResultListener<LanguageResourceBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, LanguageResourceBean bean, String errorMsg) {
                handleFailure(businessResponse, bean, errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, LanguageResourceBean bean, String errorMsg) {
                handleSuccess(businessResponse, bean, errorMsg);
            }

            public void handleFailure(BusinessResponse businessResponse, LanguageResourceBean bean, String errorMsg) {
                // With a response, the server's error code and message are reported. Without one,
                // the code is empty and the message is the no-change string.
                if (businessResponse != null)
                    resultError(6005, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                else
                    resultError(6005, "", context.getString(R.string.ty_debug_language_no_change));
            }

            public void handleSuccess(BusinessResponse businessResponse, LanguageResourceBean bean, String errorMsg) {
                // The bean is passed through as it is; LanguageDebugPresenter reads its file URL
                // from it.
                resultSuccess(6004, bean);
            }

        });
    }

    @Override
    public void downloadResources(String url) {
        AbsLanguageDebugService iPresenter = (AbsLanguageDebugService) AppServices.getService(AbsLanguageDebugService.class.getName());
        if(iPresenter != null){
            iPresenter.downloadResources(url, new LanguageDownloadCallback() {
                @Override
                public boolean onDownloaded(boolean success) {
                    // The download outcome is forwarded as message 6006 with a Boolean obj, which
                    // LanguageDebugPresenter unboxes to decide whether the download succeeded.
                    Message message = new Message();
                    message.obj = success;
                    message.what = 6006;
                    mHandler.sendMessage(message);
                    return false;
                }
            });
        }


    }

    @Override
    public void loadResourceStatus() {
        AbsLanguageDebugService iPresenter = (AbsLanguageDebugService) AppServices.getService(AbsLanguageDebugService.class.getName());
        if(iPresenter != null){
            // Without the service, no 6007 is posted and the caller gets no reply.
            resultSuccess(6007, iPresenter.getLanguageResources());
        }

    }

    @Override
    public void applyLanguageSetting() {
        AbsLanguageDebugService iPresenter = (AbsLanguageDebugService) AppServices.getService(AbsLanguageDebugService.class.getName());
        if(iPresenter != null){
            ActivityTracker2.recordAction();
            iPresenter.applyLanguageSetting();
        }
    }

    @Override
    public void resetLanguageSettings() {
        AbsLanguageDebugService iPresenter = (AbsLanguageDebugService) AppServices.getService(AbsLanguageDebugService.class.getName());
        if(iPresenter != null){
            ActivityTracker2.recordAction();
            iPresenter.resetLanguageSettings();
        }
    }


    @Override
    public void deleteResources() {
        AbsLanguageDebugService iPresenter = (AbsLanguageDebugService) AppServices.getService(AbsLanguageDebugService.class.getName());
        if(iPresenter != null){
            ActivityTracker2.recordAction();
            // Deleting resources is delegated to the service's reloadResources.
            iPresenter.reloadResources();
        }

    }

    @Override
    public void onDestroy() {

    }


}
