/*
 * Model behind the add and edit home screens. It loads default rooms through FamilyBusiness and
 * creates or updates homes through TuyaHomeSdk. It reports each outcome to BaseModel with
 * resultSuccess or resultError and a numeric code: 1 and 2 for default rooms, 3 and 4 for create,
 * 5 and 6 for update. Create and update show a loading dialog and dismiss it in both the success
 * and the error callback. Each then builds a FamilyBean for the caller. Create builds it from the
 * server's HomeBean. Update builds it from the arguments it was given, because its callback
 * returns no data.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.family.api.AbsFamilyBusinessService;
import com.tuya.smart.family.bean.FamilyBean;
import com.tuya.smart.family.bean.RoomCheckBean;
import com.tuya.smart.family.bean.TRoomBean;
import com.tuya.smart.family.model.IAddFamilyModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.ArrayList;
import java.util.List;

public class FamilyModel extends BaseModel implements IAddFamilyModel {
    /**
     * Owned by this model and torn down in onDestroy.
     */
    private final FamilyBusiness homeBusiness = new FamilyBusiness();

    public FamilyModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void onDestroy() {
        homeBusiness.onDestroy();
    }

    @Override
    public void loadDefaultRooms() {
        // The listener is raw, so the data arrives as Object and is cast to the room list before
        // it is forwarded.
        homeBusiness.getRoomDefaultList(new Business.ResultListener() {
            @Override
            public void onFailure(BusinessResponse response, Object data, String errorMsg) {
                handleFailure(response, (ArrayList<RoomCheckBean>) data, errorMsg);
            }

            @Override
            public void onSuccess(BusinessResponse response, Object data, String error) {
                handleSuccess(response, (ArrayList<RoomCheckBean>) data, error);
            }

            public void handleFailure(BusinessResponse response, ArrayList<RoomCheckBean> data, String errorMsg) {
                // The error code and message come from the response object, not from the errorMsg
                // argument.
                resultError(2, response.getErrorCode(), response.getErrorMsg());
            }

            public void handleSuccess(BusinessResponse response, ArrayList<RoomCheckBean> data, String error) {
                resultSuccess(1, data);
            }
        });
    }

    @Override
    public void createHome(String homeName, double longitude, double latitude, String geoName, List<String> roomList) {
        LoadingDialog.show(mContext, AppResourceIds.FamilyStringRes.loading);
        TuyaHomeSdk.getHomeManagerInstance().createHome(homeName, longitude, latitude, geoName, roomList, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                LoadingDialog.dismiss();
                // Copies id, address, name and coordinates from the created home into the bean
                // returned to the caller.
                FamilyBean familyBean = new FamilyBean();
                familyBean.setHomeId(homeBean.getHomeId());
                familyBean.setAddress(homeBean.getGeoName());
                familyBean.setFamilyName(homeBean.getName());
                familyBean.setLon(homeBean.getLon());
                familyBean.setLat(homeBean.getLat());

                List<RoomBean> backendRoomList = homeBean.getRooms();
                // Without a room list from the server the bean's rooms stay unset rather than
                // empty.
                if (backendRoomList != null) {
                    List<TRoomBean> roomBeanList = new ArrayList<>();
                    for (RoomBean bean : backendRoomList) {
                        TRoomBean temp = new TRoomBean();
                        temp.setName(bean.getName());
                        // Rooms keep the server's names and ids.
                        temp.setRoomId(bean.getRoomId());
                        roomBeanList.add(temp);
                    }
                    familyBean.setRooms(roomBeanList);
                }
                resultSuccess(3, familyBean);
                // The homepage is refreshed only after the success result has been delivered.
                new HomeServiceBridge().refreshHomepage();
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                resultError(4, errorCode, errorMsg);
            }
        });
    }

    @Override
    public void updateHome(final long homeId, final String homeName, final double longitude, final double latitude, final String geoName, final List<String> roomList, boolean settingChanged) {
        LoadingDialog.show(mContext, AppResourceIds.FamilyStringRes.loading);
        TuyaHomeSdk.newHomeInstance(homeId).updateHome(homeName, longitude, latitude, geoName, roomList, settingChanged, new IResultCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                LoadingDialog.dismiss();
                resultError(6, errorCode, errorMsg);
            }

            @Override
            public void onSuccess() {
                LoadingDialog.dismiss();
                // Built from the method's own arguments: homeId, geoName, homeName and
                // coordinates.
                FamilyBean newFamilyBean = new FamilyBean();
                newFamilyBean.setHomeId(homeId);
                newFamilyBean.setAddress(geoName);
                newFamilyBean.setFamilyName(homeName);
                newFamilyBean.setLon(longitude);
                newFamilyBean.setLat(latitude);
                // Stays empty when roomList is null; it is still passed to the family event below.
                List<String> roomNameList = new ArrayList<>();
                if (roomList != null) {
                    List<TRoomBean> roomBeanList = new ArrayList<>();
                    for (String name : roomList) {
                        // Updated rooms carry only names; no room id is set on them.
                        TRoomBean bean = new TRoomBean();
                        bean.setName(name);
                        roomBeanList.add(bean);
                        roomNameList.add(name);
                    }
                    newFamilyBean.setRooms(roomBeanList);
                }
                resultSuccess(5, newFamilyBean);

                // only notify when the edited home is the current one
                AbsFamilyService familyService = ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
                // The event goes out only when a family service is registered and its b() value
                // equals homeId.
                if (familyService != null && familyService.b() == homeId) {
                    AbsFamilyBusinessService businessService = ServiceManager.getInstance().getService(AbsFamilyBusinessService.class.getName());
                    businessService.sendFamilyCompleteEvent(homeId, newFamilyBean.getFamilyName(), newFamilyBean.getLon(), newFamilyBean.getLat(), newFamilyBean.getAddress(), roomNameList);
                }
            }
        });
    }
}
