/*
 * Fetches the category list for a gateway and keeps the last non-empty result for
 * AddChildPresenter. loadCategories starts the request through a ProductRequestBusiness. Its
 * callback either reports code 1 with the response's error code and message, or refreshes the
 * stored list and reports code 0, after which the presenter reads the list with getCategories.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.deviceconfig.wired.view.IAddChild;

import java.util.ArrayList;
import java.util.List;

public class AddChildModel extends BaseModel implements IAddChild.IAddChildDevModel {

    /**
     * getCategories returns this same instance, so readers see later refills in place.
     */
    private List<CategoryLevelThirdBean> productNmaeList = new ArrayList<>();
    private ProductRequestBusiness dataModel = new ProductRequestBusiness();

    public AddChildModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        dataModel.onDestroy();
    }

    @Override
    public void loadCategories(String gwId) {
        requestCategories(gwId);
    }

    @Override
    public List<CategoryLevelThirdBean> getCategories() {
        return productNmaeList;
    }

    private void requestCategories(String gwId) {
        dataModel.getGatewayCategoryList(gwId, new Business.ResultListener<ArrayList<CategoryLevelThirdBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<CategoryLevelThirdBean> categoryBeans, String s) {
                resultError(
                        1,
                        businessResponse.getErrorCode(),
                        businessResponse.getErrorMsg()
                );
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<CategoryLevelThirdBean> categoryBeans, String s) {
                // A null or empty response leaves the previous list untouched, yet code 0 is still
                // reported, so the presenter shows the old categories.
                if (categoryBeans != null && !categoryBeans.isEmpty()) {
                    productNmaeList.clear();
                    productNmaeList.addAll(categoryBeans);
                }
                resultSuccess(0, null);
            }
        });

    }
}
