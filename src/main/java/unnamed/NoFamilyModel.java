/*
 * Lists the homes whose status is 1 and creates a new home with initial rooms. Both calls go to
 * the Tuya home manager asynchronously and report through BaseModel with codes 1000, 1001 and
 * 1002. Homes and rooms are converted to FamilyBean and TRoomBean, keeping only the id and name of
 * each room.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.family.bean.FamilyBean;
import com.tuya.smart.family.bean.TRoomBean;
import com.tuya.smart.family.model.INoFamilyModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

public class NoFamilyModel extends BaseModel implements INoFamilyModel {
    public NoFamilyModel(Context context, SafeHandler mHandler) {
        super(context, mHandler);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Keeps only homes whose status equals 1 and skips the rest entirely, so the reported list can
     * be empty even when homes exist. Example: statuses 1, 2, 1 yield two FamilyBeans, in that
     * order. The list is reported with code 1000.
     */
    @Override
    public void loadActiveFamilies() {
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                List<FamilyBean> familyBeans = new ArrayList<>();
                for (HomeBean homeBean : homeBeans) {
                    if (homeBean.getHomeStatus() == 1) {
                        FamilyBean familyBean = new FamilyBean();
                        familyBean.setFamilyName(homeBean.getName());
                        familyBean.setAddress(homeBean.getGeoName());
                        familyBean.setHomeId(homeBean.getHomeId());
                        familyBean.setLat(homeBean.getLat());
                        familyBean.setLon(homeBean.getLon());
                        familyBean.setInviteName(homeBean.getInviteName());
                        familyBean.setFamilyStatus(homeBean.getHomeStatus());

                        List<RoomBean> rooms = homeBean.getRooms();
                        List<TRoomBean> roomBeanList = new ArrayList<>();
                        // Each room keeps only its id and name; devices and groups are not copied.
                        for (RoomBean room : rooms) {
                            TRoomBean tRoomBean = new TRoomBean();
                            tRoomBean.setRoomId(room.getRoomId());
                            tRoomBean.setName(room.getName());
                            roomBeanList.add(tRoomBean);
                        }
                        familyBean.setRooms(roomBeanList);

                        familyBeans.add(familyBean);
                    }
                }
                resultSuccess(1000, familyBeans);
            }

            @Override
            public void onError(String errorCode, String error) {

            }
        });
    }

    /**
     * Creates a home from a name, coordinates, address and room names. On success the returned
     * HomeBean, not the input, fills the FamilyBean, so the home id and room ids come from the
     * SDK's response. Rooms are set only when that bean has a room list. Code 1001 is reported
     * before the homepage refresh is requested; failure reports code 1002 with the SDK error.
     */
    @Override
    public void createFamily(String name, double lon, double lat, String address,  List<String> rooms) {
        // Passes a string resource rather than a literal; the dialog is dismissed first in both
        // callbacks.
        LoadingDialog.show(mContext, R.string.loading);
        TuyaHomeSdk.getHomeManagerInstance().createHome(name, lon, lat, address, rooms, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                LoadingDialog.dismiss();
                FamilyBean family = new FamilyBean();
                family.setHomeId(bean.getHomeId());
                family.setAddress(bean.getGeoName());
                family.setFamilyName(bean.getName());
                family.setLon(bean.getLon());
                family.setLat(bean.getLat());
                List<RoomBean> roomItemBeans = bean.getRooms();
                if (roomItemBeans != null) {
                    List<TRoomBean> roomItems = new ArrayList<>();
                    for (RoomBean roomItemBean : roomItemBeans) {
                        TRoomBean roomItem = new TRoomBean();
                        roomItem.setName(roomItemBean.getName());
                        roomItem.setRoomId(roomItemBean.getRoomId());
                        roomItems.add(roomItem);
                    }
                    family.setRooms(roomItems);
                }
                resultSuccess(1001, family);
                // A new HomeServiceBridge is created per call and asked to refresh the homepage
                // only after the new family has been reported.
                new HomeServiceBridge().refreshHomepage();
            }

            @Override
            public void onError(String errorCode, String error) {
                LoadingDialog.dismiss();
                resultError(1002, errorCode, error);
            }
        });
    }
}
