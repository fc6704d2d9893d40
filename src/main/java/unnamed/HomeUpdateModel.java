/*
 * Backs the name-editing flows of a home with three asynchronous jobs: adding a room through the
 * home SDK, fetching recommended room names through FamilyBusiness, and saving a home's name and
 * location. Each job reports only through resultSuccess or resultError on the handler given to the
 * constructor, each with its own message code. The listening side therefore tells outcomes apart
 * by code alone: 1, 2 and 3 for success, and 5, 7 and 4 for the matching failures.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.family.bean.FamilyBean;
import com.tuya.smart.family.bean.RoomCheckBean;
import com.tuya.smart.family.bean.TRoomBean;
import com.tuya.smart.family.model.IUpdateNameModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaRoomResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class HomeUpdateModel extends BaseModel implements IUpdateNameModel {

    public HomeUpdateModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        // Only the FamilyBusiness helper is released here; it is created with the model and lives
        // until this call.
        roomCheckModel.onDestroy();
    }

    @Override
    public void addRoom(long homeId, final String roomName) {

        TuyaHomeSdk.newHomeInstance(homeId).addRoom(roomName, new ITuyaRoomResultCallback() {
            @Override
            public void onSuccess(RoomBean bean) {

                // The SDK RoomBean is copied into the app's TRoomBean, keeping only the name and
                // room id, before it is sent as code 1.
                TRoomBean tRoomBean = new TRoomBean();
                tRoomBean.setName(bean.getName());
                tRoomBean.setRoomId(bean.getRoomId());
                resultSuccess(1, tRoomBean);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                resultError(5, errorCode, errorMsg);
            }
        });
    }


    private FamilyBusiness roomCheckModel = new FamilyBusiness();


    @Override
    public void loadRoomChecks() {
        roomCheckModel.getRoomRecommendList(new Business.ResultListener() {

            @Override
            public void onFailure(BusinessResponse bizResponse, Object o, String apiName) {
                // The listener's Object is cast to a list of RoomCheckBean. The error path uses
                // only the response's code and message.
                handleCheckError(bizResponse, (ArrayList<RoomCheckBean>) o, apiName);
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Object o, String apiName) {
                handleCheckSuccess(bizResponse, (ArrayList<RoomCheckBean>) o, apiName);
            }

            public void handleCheckError(BusinessResponse bizResponse, ArrayList<RoomCheckBean> o, String apiName) {
                resultError(7, bizResponse.getErrorCode(), bizResponse.getErrorMsg());

            }

            public void handleCheckSuccess(BusinessResponse bizResponse, ArrayList<RoomCheckBean> o, String apiName) {
                // Only the names are kept, in the order received. For example, two beans named
                // Kitchen and Study become [Kitchen, Study], which is sent as code 2.
                List<String> roomName = new ArrayList<>();
                for (RoomCheckBean bean : o) {
                    roomName.add(bean.name);
                }
                resultSuccess(2, roomName);
            }
        });
    }


    @Override
    public void updateFamily(final FamilyBean familyBean) {

        // The FamilyBean supplies the name, coordinates and address in one call, with longitude
        // passed before latitude. Success is sent as code 3 and failure as code 4.
        TuyaHomeSdk.newHomeInstance(familyBean.getHomeId()).updateHome(familyBean.getFamilyName(),
                familyBean.getLon(), familyBean.getLat(), familyBean.getAddress(), new IResultCallback() {
                    @Override
                    public void onError(String code, String error) {
                        resultError(4, code, error);
                    }

                    @Override
                    public void onSuccess() {
                        resultSuccess(3, new Object());
                    }
                });


    }


}
