/*
 * Lists the individual terms of one language's resources. The constructor only stores the language
 * key and creates the model; loadResources must then be called to request the map. The 6003 reply
 * is turned into one row per term and handed to the view.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.text.SpannableString;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.multilingual.model.ISpecificResourceMode;
import com.tuya.smart.multilingual.model.ISpecificResourceView;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.Map;

public class SpecificResourcePresenter extends BasePresenter {
    private Context context;
    private ISpecificResourceView view;
    private ISpecificResourceMode model;
    /**
     * Key into the outer resource map; it selects which language's terms are listed.
     */
    private String resourceKey;
    public SpecificResourcePresenter(Context context, ISpecificResourceView view, String resourceKey) {
        this.context = context;
        this.view = view;
        this.resourceKey = resourceKey;
        this.model = new SpecificResourceModel(this.context, mHandler);

    }

    public void loadResources() {
        this.model.loadSpecificResources();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 6003:
            {
                Result result = (Result) msg.obj;
                view.showMenuBeans(buildMenuBeans((Map<String, Map<String, String>>) result.obj));
            }
            break;
        }

        return super.handleMessage(msg);
    }
    private ArrayList<MenuBean> buildMenuBeans(Map<String, Map<String, String>> data)
    {
        ArrayList<MenuBean> menuBeans = new ArrayList<>();
        if(data != null)
        {
            // A null map, or a key that is not in it, yields an empty list.
            Map<String, String> terms = data.get(resourceKey);
            if(terms != null)
            {
                String[] keys = terms.keySet().toArray(new String[terms.keySet().size()]);
                for (int i = 0; i< keys.length; i++) {
                    String termKey = keys[i];
                    MenuBean bean = new MenuBean();

                    // Each row shows the term key as its title and the term's text as its
                    // subtitle. For example, an entry "ok" mapped to "OK" becomes title "ok" with
                    // subtitle "OK". Row order follows the map's key iteration order.
                    bean.setTitle(termKey);

                    SpannableString spantext = new SpannableString(terms.get(termKey));
                    bean.setSubTitle(spantext);
                    fillMenuData(bean);
                    menuBeans.add(bean);
                }
            }
        }
        return menuBeans;
    }

    private void fillMenuData(MenuBean bean)
    {
        // Unlike ChangeTermsPresenter, no tag is copied here and setClick is not called.
        IMenuBean data = new IMenuBean();
        data.setTitle(bean.getTitle());
        data.setSubTitle(bean.getSubTitle() != null ? bean.getSubTitle().toString() : "");
        bean.setData(data);
    }
}
