/*
 * Fetches the user's homes, or the rooms of one home, from the Tuya home SDK and converts them
 * into the family module's FamilyBean and TRoomBean types. Both requests are asynchronous. Each
 * shows LoadingDialog before the call and dismisses it first in every callback. The converted data
 * then goes to resultSuccess, and failures go to resultError or NetworkErrorHandler, so callers
 * get results through BaseModel rather than return values. No state is kept between calls; only
 * the Context and SafeHandler given to the constructor are used.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.family.bean.FamilyBean;
import com.tuya.smart.family.bean.TRoomBean;
import com.tuya.smart.family.model.IFamilyManageModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetHomeListCallback;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

import java.util.ArrayList;
import java.util.List;

public class FamilyManageModel extends BaseModel implements IFamilyManageModel {
    public FamilyManageModel(Context mContext, SafeHandler mHandler) {
        super(mContext, mHandler);
    }

    @Override
    public void onDestroy() {

    }

    /**
     * Queries every home and reports the converted list with code 1, or the SDK error code and
     * message with code 5. Each HomeBean becomes one FamilyBean, in the same order. It carries the
     * name, the geo name as address, the id, the coordinates, the inviter name and the home
     * status. An empty home list still reports code 1, with an empty list.
     */
    @Override
    public void loadFamilyList() {
        LoadingDialog.show(mContext, "");
        TuyaHomeSdk.getHomeManagerInstance().queryHomeList(new ITuyaGetHomeListCallback() {
            @Override
            public void onSuccess(List<HomeBean> homeBeans) {
                LoadingDialog.dismiss();
                List<FamilyBean> familyBeans = new ArrayList<>();
                for (HomeBean homeBean : homeBeans) {
                    FamilyBean familyBean = new FamilyBean();
                    familyBean.setFamilyName(homeBean.getName());
                    familyBean.setAddress(homeBean.getGeoName());
                    familyBean.setHomeId(homeBean.getHomeId());
                    familyBean.setLat(homeBean.getLat());
                    familyBean.setLon(homeBean.getLon());
                    familyBean.setInviteName(homeBean.getInviteName());
                    familyBean.setFamilyStatus(homeBean.getHomeStatus());

                    // Rooms are copied into new TRoomBean objects holding only the room id and
                    // name; the devices and groups of each room are not carried over.
                    List<RoomBean> rooms = homeBean.getRooms();
                    List<TRoomBean> roomBeanList = new ArrayList<>();
                    for (RoomBean room : rooms) {
                        TRoomBean tRoomBean = new TRoomBean();
                        tRoomBean.setRoomId(room.getRoomId());
                        tRoomBean.setName(room.getName());
                        roomBeanList.add(tRoomBean);
                    }
                    familyBean.setRooms(roomBeanList);

                    familyBeans.add(familyBean);
                }
                resultSuccess(1, familyBeans);
            }

            @Override
            public void onError(String errorCode, String error) {
                LoadingDialog.dismiss();
                resultError(5, errorCode, error);
            }
        });

    }

    /**
     * Refreshes the rooms of a FamilyBean the caller already holds. The home with the given homeId
     * is queried, its rooms replace those on family, and that same object is mutated in place and
     * reported with code 4. homeId and family are expected to describe the same home. On failure
     * the error goes to NetworkErrorHandler with the Context, not to resultError.
     */
    @Override
    public void loadFamilyDetail(long homeId, FamilyBean family) {
        LoadingDialog.show(mContext, "");
        TuyaHomeSdk.getHomeManagerInstance().queryHomeInfo(homeId, new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean homeBean) {
                LoadingDialog.dismiss();
                List<RoomBean> rooms = homeBean.getRooms();
                List<TRoomBean> roomBeanList = new ArrayList<>();
                for (RoomBean room : rooms) {
                    TRoomBean tRoomBean = new TRoomBean();
                    tRoomBean.setRoomId(room.getRoomId());
                    tRoomBean.setName(room.getName());
                    roomBeanList.add(tRoomBean);
                }
                family.setRooms(roomBeanList);

                resultSuccess(4, family);
            }

            @Override
            public void onError(String errorCode, String error) {
                LoadingDialog.dismiss();
                NetworkErrorHandler.handleNetworkError(mContext, errorCode, error);

            }
        });
    }
}
