/*
 * Builds and sends asynchronous API requests used during device setup: product lookup, category
 * lists, product search, click counting, QR parsing, virtual device creation and device binding.
 * Each method fills an ApiParams with an API name, a version and post fields. It then passes that
 * to the inherited asyncRequest or asyncArrayList, with the bean class to parse into, and the
 * given ResultListener receives the outcome. parseQrCode is the only method that does not set the
 * session-required flag.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.activator.guide.api.bean.CategoryLevelThirdBean;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.deviceconfig.base.bean.CommonDeviceBean;
import com.tuya.smart.deviceconfig.base.bean.DevVirtualAdd;
import com.tuya.smart.deviceconfig.base.bean.ProductInfoBean;
import com.tuya.smart.deviceconfig.base.bean.ScanBean;
import com.tuya.smart.deviceconfig.search.bean.PageDevicesBean;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;

public class ProductRequestBusiness extends Business {

    public void getProductInfo(String productId, String uuid, String mac, ResultListener<ProductInfoBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.product.info.get", "1.0");
        apiParams.setSessionRequire(true);
        // productId is sent only when it is non-empty.
        if (!TextUtils.isEmpty(productId)) {
            apiParams.putPostData("productId", productId);
        }
        // mac wins: with a non-empty mac, uuid is sent as an empty string; otherwise uuid is sent
        // and mac is empty, so at most one of the two carries a value.
        if(!TextUtils.isEmpty(mac)){
            apiParams.putPostData("uuid", "");
            apiParams.putPostData("mac", mac);
        }else{
            apiParams.putPostData("uuid", uuid);
            apiParams.putPostData("mac", "");
        }

        asyncRequest(apiParams, ProductInfoBean.class, listener);
    }

    public void getCategorySchemeList(String productId, ResultListener<ArrayList<CategoryLevelThirdBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.category.scheme.third.list", "1.1");
        apiParams.setSessionRequire(true);
        apiParams.setThrowCache(true);
        if (!TextUtils.isEmpty(productId)) {
            apiParams.putPostData("productId", productId);
        }
        // Parses the response as a list of CategoryLevelThirdBean instead of a single bean.
        asyncArrayList(apiParams, CategoryLevelThirdBean.class, listener);
    }


    /**
     * Uses the same API and version as getCategorySchemeList but filters by gatewayPid instead of
     * productId. With an empty id neither key is sent, so the two requests are identical.
     */
    public void getGatewayCategoryList(String gatewayPid, ResultListener<ArrayList<CategoryLevelThirdBean>> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.category.scheme.third.list", "1.1");
        apiParams.setSessionRequire(true);
        apiParams.setThrowCache(true);
        if (!TextUtils.isEmpty(gatewayPid)) {
            apiParams.putPostData("gatewayPid", gatewayPid);
        }
        asyncArrayList(apiParams, CategoryLevelThirdBean.class, listener);
    }

    /**
     * NB设备绑定
     */
    public void bindNbDevice(String hid, long gid, String timeZone, ResultListener<DeviceBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.nb.device.user.bind", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("hid", hid);
        apiParams.putPostData("timeZone", timeZone);
        // gid is set through setGid, not as a post field.
        apiParams.setGid(gid);
        asyncRequest(apiParams, DeviceBean.class, listener);
    }


    public void searchProducts(int pageNo, int pageSize, String keywords, ResultListener<PageDevicesBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.product.info.app.search", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setThrowCache(true);
        // searchKey is put even when empty, unlike the optional ids above; pageNo and pageSize are
        // sent as given.
        apiParams.putPostData("searchKey", keywords);
        apiParams.putPostData("pageNo", pageNo);
        apiParams.putPostData("pageSize", pageSize);

        asyncRequest(apiParams, PageDevicesBean.class, listener);
    }

    public void addClickNumber(String pid, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.product.click.number.add", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.setThrowCache(true);
        apiParams.putPostData("pid", pid);
        // The response is parsed as a plain Boolean.
        asyncRequest(apiParams, Boolean.class, listener);

    }

    public void parseQrCode(String code,ResultListener<ScanBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.qrcode.parse","4.0");
        apiParams.putPostData("code",code);
        asyncRequest(apiParams,ScanBean.class,listener);
    }

    /**
     * 添加虚拟设备
     */
    public void addVirtualDevice(long gid, String productId, String token, ResultListener<DevVirtualAdd> listener) {
        // Sends productId and token as post fields and gid through setGid; the result is parsed
        // into DevVirtualAdd.
        ApiParams apiParams = new ApiParams("s.m.dev.virtual.add", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("productId", productId);
        apiParams.putPostData("token", token);
        apiParams.setGid(gid);
        asyncRequest(apiParams, DevVirtualAdd.class, listener);
    }

    //绑定设备
    public void bindDevice(long gid, String token, String devId, String timeZone, ResultListener<CommonDeviceBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.user.bind", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("token", token);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("timeZone", timeZone);
        apiParams.setGid(gid);
        // The response is parsed into CommonDeviceBean, whereas bindNbDevice parses into
        // DeviceBean.
        asyncRequest(apiParams, CommonDeviceBean.class, listener);
    }

}
