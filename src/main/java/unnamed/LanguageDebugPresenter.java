/*
 * Drives the language-debug screen. It stores the debug flags in StorageHelper, forwards actions
 * to LanguageDebugModel, and reacts to the model's numbered results in handleMessage. The
 * constructor loads the known languages at once. Fetching resources runs as a chain: bucket
 * lookup, network fetch (6004 or 6005), file download (6006), and then a reload posted as 6008 one
 * second after a successful download.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.base.database.StorageHelper;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.dynamic.string.api.AbsLanguageDebugService;
import com.tuya.smart.multilingual.bean.LanguageBean;
import com.tuya.smart.multilingual.bean.LanguageResourceBean;
import com.tuya.smart.multilingual.model.ILanguageDebugView;
import com.tuya.smart.multilingual.model.IlanguageDebugMode;

import java.util.ArrayList;
import java.util.Map;

public class LanguageDebugPresenter extends BasePresenter {

    private Context context;
    private IlanguageDebugMode model;
    private ILanguageDebugView view;

    public LanguageDebugPresenter(Context context, ILanguageDebugView view) {
        this.context = context;
        this.view = view;
        this.model = new LanguageDebugModel(this.context, mHandler);
        model.loadLanguages();
    }

    public void setDebugOpen(boolean isOpen) {
        StorageHelper.setBooleanValue("debug_key_is_open", isOpen);
        this.model.setDebugOpen(isOpen);
    }

    public void applyLanguageSetting() {
        // In auto-language mode the saved locale is cleared before applying; otherwise the stored
        // locale is left as it is. Both branches then apply through the model.
        if (StorageHelper.getBooleanValue("saved_language_is_auto", false)) {
            StorageHelper.setStringValue("saved_language_locale", "");
            this.model.applyLanguageSetting();
        } else {
            this.model.applyLanguageSetting();
        }
    }

    public void resetLanguageSettings() {
        // The stored flags return to their defaults before the service reset runs: no saved
        // locale, debug switches off, auto language on, and no downloaded resources.
        StorageHelper.setStringValue("saved_language_locale", "");
        StorageHelper.setBooleanValue("debug_key_is_open", false);
        StorageHelper.setBooleanValue("debug_mode_is_open", false);

        StorageHelper.setBooleanValue("saved_language_is_auto", true);
        StorageHelper.setBooleanValue("debug_resource_is_download", false);

        this.model.resetLanguageSettings();

    }

    public void fetchLanguageBucket() {
        view.showLoading();
        AbsLanguageDebugService iPresenter = (AbsLanguageDebugService) AppServices.getService(AbsLanguageDebugService.class.getName());
        String languageBucket = "";
        if(iPresenter != null){
            languageBucket = iPresenter.getLanguageBucket();
        }
        // fall back to the bucket name bundled as a string resource
        if(TextUtils.isEmpty(languageBucket))
        {
            // getIdentifier returns 0 when no such string exists, which leaves the bucket empty;
            // the empty name is still sent to the model.
            int id = context.getResources().getIdentifier("languageBucket", "string", context.getPackageName());
            if(id > 0)
            {
                languageBucket = context.getResources().getString(id);
            }
        }

        this.model.fetchResources(languageBucket);
    }

    public void loadResourceStatus() {
        this.model.loadResourceStatus();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {

            case 6001:
                Result result1 = (Result) msg.obj;
                view.showLanguages((ArrayList<LanguageBean>) result1.obj);
                break;

            case 6004: {
                LanguageResourceBean resourceBean = (LanguageResourceBean) ((Result) msg.obj).obj;
                String fileUrl = resourceBean.getFileUrl();
                // Both branches pass the URL on to the download, and an empty URL also shows the
                // no-change toast first. The loading state stays visible until 6006 arrives.
                if(TextUtils.isEmpty(fileUrl))
                {
                    ToastUtils3.showToast(context, context.getString(R.string.ty_debug_language_no_change));
                    this.model.downloadResources(fileUrl);
                }else{
                    this.model.downloadResources(fileUrl);

                }
                break;
            }

            case 6005:
                // A failed fetch ends the loading state here, since no download follows it.
                view.hideLoading();
                Result result2 = (Result) msg.obj;
                NetworkErrors.handleNetworkError(context, result2.errorCode, result2.error);
                break;

            case 6006:
                onResourcesFetched((Boolean) msg.obj);
                break;

            case 6007: {
                Result result3 = (Result) msg.obj;
                Map<String, String> result3Obj = (Map<String, String> )result3.obj;
                // With no entries in the map, the no-change toast is shown; otherwise the
                // update-resource page opens.
                if(result3Obj == null || result3Obj.size() == 0)
                {
                    ToastUtils3.showToast(context, context.getString(R.string.ty_debug_language_no_change));
                }

                else{
                    SchemeRouter.openRequest(SchemeRouter.buildRequest(context, "lang_update_resource"));
                }
                break;
            }

            case 6008:
                // Reached one second after a successful download, through onResourcesFetched.
                this.model.deleteResources();
                break;

        }
        return super.handleMessage(msg);
    }

    private void onResourcesFetched(boolean isSuccess) {
        view.hideLoading();
        // A failed download only hides the loading state; it sets no flag and shows no message.
        if (isSuccess) {
            StorageHelper.setBooleanValue("debug_resource_is_download", true);
            ToastUtils3.showToast(context, context.getString(R.string.ty_debug_language_fetch_success));
            // The reload does not run here. It is posted as 6008 with a 1000 ms delay and handled
            // in handleMessage.
            this.mHandler.sendEmptyMessageDelayed(6008, 1000);
        }
    }

}
