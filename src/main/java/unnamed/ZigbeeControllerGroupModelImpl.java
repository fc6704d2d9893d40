/*
 * Adapts the group business calls and the SDK's Zigbee group calls to the presenter's handler.
 * Each operation posts one message code on success and another on failure through resultSuccess
 * and resultError: 6/5 for fetching the device list, 8/7 for saving relations, 2/1 for adding
 * devices and 4/3 for removing them. Add and remove make no SDK call and post no message when the
 * id list is null or empty. The presenter matches its switch cases to exactly these codes, so
 * changing a number here requires the same change there.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.device.bean.GroupDeviceRespBean;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.panel.group.gateway.controller.IZigbeeControllerGroupModel;
import com.tuya.smart.sdk.bean.ZigbeeGroupCreateResultBean;

import java.util.ArrayList;
import java.util.List;

public class ZigbeeControllerGroupModelImpl extends BaseModel implements IZigbeeControllerGroupModel {

    /**
     * Created once per model and released in onDestroy.
     */
    private GroupDeviceBusiness business;

    public ZigbeeControllerGroupModelImpl(Context context, SafeHandler handler) {
        super(context, handler);
        business = new GroupDeviceBusiness();
    }

    @Override
    public void onDestroy() {
        business.onDestroy();
    }


    @Override
    public void getGroupDevices(long homeId, String devId, String meshId, String productId) {
        business.getGroupDevices(homeId, devId, meshId, productId, new Business.ResultListener<ArrayList<GroupDeviceRespBean>>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, ArrayList<GroupDeviceRespBean> data, String errorMessage) {
                // The error code and message are taken from bizResponse; the errorMessage argument
                // is not used.
                resultError(5, bizResponse.getErrorCode(), bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<GroupDeviceRespBean> data, String errorMessage) {
                resultSuccess(6, data);
            }
        });
    }

    @Override
    public void saveGroupRelations(long homeId, String devId, List<String> devIds, String productId) {
        business.saveGroupRelations(homeId, devId, devIds, productId, new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean data, String s) {
                resultError(7, bizResponse.getErrorCode(), bizResponse.getErrorMsg());

            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean data, String s) {
                // Posts true rather than the returned Boolean, so a success reply always reads as
                // saved.
                resultSuccess(8, true);
            }
        });
    }

    @Override
    public void addDeviceToGroup(String meshId, String groupId, List<String> devIds) {
        // An empty list posts nothing, so the presenter would wait on a reply that never comes; it
        // only calls this with non-empty lists.
        if (devIds != null && devIds.size() != 0) {
            TuyaHomeSdk.newZigbeeGroupInstance().addDeviceToGroup(meshId, devIds, groupId, new ITuyaResultCallback<ZigbeeGroupCreateResultBean>() {
                @Override
                public void onSuccess(ZigbeeGroupCreateResultBean result) {
                    handleSuccess(result);
                }

                private void handleSuccess(ZigbeeGroupCreateResultBean result) {
                    resultSuccess(2, result);

                }


                @Override
                public void onError(String errorCode, String errorMessage) {
                    resultError(1, errorCode, errorMessage);

                }
            });
        }
    }


    @Override
    public void removeDeviceFromGroup(String meshId, String groupId, List<String> devIds) {
        if (devIds != null && devIds.size() != 0) {
            // Removal goes through delDeviceToGroup; its reply codes 4 and 3 let the presenter
            // chain the additions after it.
            TuyaHomeSdk.newZigbeeGroupInstance().delDeviceToGroup(meshId, devIds, groupId, new ITuyaResultCallback<ZigbeeGroupCreateResultBean>() {
                @Override
                public void onSuccess(ZigbeeGroupCreateResultBean result) {
                    handleSuccess(result);
                }

               private void handleSuccess(ZigbeeGroupCreateResultBean result) {
                    resultSuccess(4, result);
                }

                @Override
                public void onError(String code, String error) {
                    resultError(3, code, error);
                }
            });
        }
    }

}
