/*
 * Discovers wired gateways on the local network and resolves each one's product details.
 * startSearch registers a listener that drops gateways already in the current home or already
 * seen, and reports each new one with code 103. requestProductInfo takes such a gateway and
 * fetches its product; its callback appends a GwInfoBean and reports 107 on success, or 108 with
 * the server error on failure. stopSearch and onDestroy unregister the listener, and onDestroy
 * also destroys the product request helper.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.deviceconfig.base.bean.GwInfoBean;
import com.tuya.smart.deviceconfig.base.bean.ProductInfoBean;
import com.tuya.smart.deviceconfig.wired.model.interfaces.IDeviceTypeGWModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.IGwSearchListener;
import com.tuya.smart.home.sdk.api.ITuyaGwSearcher;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class GwSearchModel extends BaseModel implements IDeviceTypeGWModel {

    protected ITuyaGwSearcher searcher;
    /**
     * Gateways already reported with code 103 during this search, used to drop repeats by gateway
     * id.
     */
    private List<HgwBean> foundGateways = new ArrayList<>();
    /**
     * This class only appends to this list, one entry per requestProductInfo result, and
     * getGwInfoList returns the live instance.
     */
    private List<GwInfoBean> gwInfos = new ArrayList<>();
    private ProductRequestBusiness dataModel = new ProductRequestBusiness();

    public GwSearchModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public List<GwInfoBean> getGwInfoList() {
        return gwInfos;
    }

    /**
     * 开始搜索
     */
    @Override
    public void startSearch() {
        // Each call builds a new searcher and replaces the reference, so stopSearch and onDestroy
        // reach only the latest one.
        searcher = TuyaHomeSdk.getActivatorInstance().newTuyaGwActivator().newSearcher();
        searcher.registerGwSearchListener(new IGwSearchListener() {

            /**
             * 搜索到网关
             * @param hgwBean 网关信息
             */
            @Override
            public void onDevFind(HgwBean hgwBean) {
                //isNotBind
                long homeId = DeviceConfigManager3.getInstance().getCurrentHomeId();
                List<DeviceBean> devs = TuyaHomeSdk.getDataInstance().getHomeDeviceList(homeId);
                // A gateway whose id matches a device already in the current home is ignored, so
                // this listener does not report bound gateways.
                for (DeviceBean dev : devs) {
                    if (dev.getDevId().equals(hgwBean.getGwId())) {
                        return;
                    }
                }
                if (hgwBean != null) {
                    if (foundGateways != null) {
                        for (HgwBean gw : foundGateways) {
                            if (gw != null) {
                                // Example: if gateway id g1 is found twice, the second call finds
                                // g1 here and returns without a second 103 message.
                                if (gw.getGwId().equals(hgwBean.getGwId())) {
                                    return;
                                }
                            }
                        }
                        foundGateways.add(hgwBean);
                    }
                    resultSuccess(103, hgwBean);
                }
            }
        });
    }

    /**
     * 请求网关信息
     * @param data 网关信息,包括产品id和物理Id等信息
     */
    @Override
    public void requestProductInfo(HgwBean data) {
        final GwInfoBean gwInfo = new GwInfoBean();
        gwInfo.setId(data.getProductKey());
        gwInfo.setHgwBean(data);


        dataModel.getProductInfo(data.getProductKey(),data.getGwId(),null, new Business.ResultListener<ProductInfoBean>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ProductInfoBean productInfoBean, String errorMsg) {
                // A failure still adds the entry, without icon or name, so the list keeps one
                // entry per requested gateway.
                gwInfos.add(gwInfo);
                resultError(108,
                                businessResponse.getErrorCode(),
                                businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ProductInfoBean productInfoBean, String errorMsg) {
                // A null product body leaves icon and name unset, but the entry is still added and
                // 107 is reported.
                if (productInfoBean != null) {
                    gwInfo.setIcon(productInfoBean.getIcon());
                    gwInfo.setName(productInfoBean.getName());
                }
                gwInfos.add(gwInfo);
                resultSuccess(107, null);
            }
        });
    }


    @Override
    public void stopSearch() {
        if (searcher != null) {
            searcher.unRegisterGwSearchListener();
        }
    }

    @Override
    public void onDestroy() {
        dataModel.onDestroy();
        if (searcher != null) {
            searcher.unRegisterGwSearchListener();
        }
    }


}
