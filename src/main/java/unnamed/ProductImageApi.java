/*
 * Business API wrapper that posts a product id to the default image list endpoint and returns the
 * parsed ProductImageBean list asynchronously; unlike the OffLineApi calls, it sets no session
 * requirement.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.panel.base.bean.ProductImageBean;

import java.util.ArrayList;

public class ProductImageApi extends Business{

    public void queryProductImages(String productId, ResultListener<ArrayList<ProductImageBean>> result){
        ApiParams apiParams = new ApiParams("tuya.m.product.default.image.list", "1.0");
        apiParams.putPostData("productId", productId);
        asyncArrayList(apiParams, ProductImageBean.class, result);
    }
}
