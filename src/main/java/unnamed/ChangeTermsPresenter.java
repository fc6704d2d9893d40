/*
 * Builds the list of languages that have debug term resources, and opens one of them. The
 * constructor creates the model on the shared handler and starts loading at once. The model's 6002
 * result arrives in handleMessage, which turns the map into one menu row per language and hands
 * the list to the view. Selecting a row routes to the specific-resource page with that row's
 * language data as extras.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.multilingual.bean.LanguageBean;
import com.tuya.smart.multilingual.model.IChageTermsMode;
import com.tuya.smart.multilingual.model.IChageTermsView;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.Map;

public class ChangeTermsPresenter extends BasePresenter {
    private Context context;
    private IChageTermsView view;
    private IChageTermsMode model;

    public ChangeTermsPresenter(Context context, IChageTermsView view) {
        this.context = context;
        this.view = view;
        this.model = new ChangeTermsModel(this.context, mHandler);
        // Loading starts here, so the view receives its rows without a separate call.
        loadTerms();

    }

    public void loadTerms() {
        this.model.loadLanguageTerms();
    }

    /**
     * Expects a row built by buildMenuBeans: the subtitle must be set, because it is converted to
     * a string for the extras.
     */
    public void openSpecificResource(MenuBean bean) {
        if (bean != null) {
            bean.getUri();
            Bundle data = new Bundle();
            data.putString("language_type", bean.getTitle());
            data.putString("language_num", bean.getSubTitle().toString());
            data.putString("language_code", bean.getTag());
            SchemeRouter.openRequest(SchemeRouter.buildRequest(context, "specific_lang_resource").putExtras(data));
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == 6002)
        {
            Result result = (Result) msg.obj;
            view.showMenuBeans(buildMenuBeans((Map<String, Map<String, String>>) result.obj));
        }

        return super.handleMessage(msg);
    }

    private ArrayList<MenuBean> buildMenuBeans(Map<String, Map<String, String>> data)
    {
        ArrayList<MenuBean> menuBeans = new ArrayList<>();
        if(data != null)
        {
            String[] keys = data.keySet().toArray(new String[data.keySet().size()]);
            for (int i = 0; i< keys.length; i++) {
                String termKey = keys[i];
                Map<String, String> terms = data.get(termKey);

                MenuBean bean = new MenuBean();

                // Titles come from LanguageCache, which LanguageDebugModel.loadLanguages fills. A
                // key with no match, or an empty cache, gets an empty title.
                LanguageBean languageBean = LanguageCache.findLanguage(termKey);
                if(languageBean != null)
                {
                    bean.setTitle(languageBean.getLanguageType());
                }
                else {
                    bean.setTitle("");
                }
                bean.setTag(termKey);

                // The subtitle is the number of terms: a key mapped to 120 entries shows "120",
                // and a null term map shows "0".
                SpannableString spantext = new SpannableString(terms != null ? Integer.toString(terms.size()) : "0");
                bean.setSubTitle(spantext);

                // fillMenuData replaces the bean's data with a new IMenuBean. It must therefore
                // follow the title, tag and subtitle setup and come before setClick, or the click
                // flag would be lost.
                fillMenuData(bean);

                bean.setUri("specific_lang_resource");
                bean.getData().setClick("1");

                menuBeans.add(bean);
            }

        }
        return menuBeans;
    }

    private void fillMenuData(MenuBean bean)
    {
        // The adapter displays this copy held in data, not the bean's own fields.
        IMenuBean data = new IMenuBean();
        data.setTag(bean.getTag());
        data.setTitle(bean.getTitle());
        data.setSubTitle(bean.getSubTitle() != null ? bean.getSubTitle().toString() : "");
        bean.setData(data);
    }
}
