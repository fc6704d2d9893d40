/*
 * Drives the add-or-complete-family screen. Create and update requests go to a FamilyModel built
 * on the presenter's handler, and the model reports back through handler messages that
 * handleMessage routes to the view. Default room suggestions are requested as soon as the
 * presenter is built, so the first room list arrives as message 1 without any call from the view.
 * Results from the add-room and location pages are merged into the view's state by
 * handleActivityResult. The context must be an Activity, since both page-opening methods cast it
 * to one to start a page for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.family.activity.FamilySettingActivity;
import com.tuya.smart.family.activity.UpdateNameActivity;
import com.tuya.smart.family.bean.FamilyBean;
import com.tuya.smart.family.bean.RoomCheckBean;
import com.tuya.smart.family.model.IAddFamilyModel;
import com.tuya.smart.family.view.IAddFamilyView;

import java.util.List;

public class AddFamilyPresenter extends BasePresenter {
    private Context context;
    private IAddFamilyView view;
    private IAddFamilyModel model;

    public AddFamilyPresenter(Context context, IAddFamilyView view, boolean launchForComplete) {
        this.context = context;
        // The model posts its outcomes to mHandler, so every result comes back through
        // handleMessage rather than as a return value.
        this.model = new FamilyModel(context, mHandler);
        this.model.loadDefaultRooms();
        this.view = view;
        L.d("AddFamilyPresenter", "LaunchForComplete " + launchForComplete);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Success and failure codes come in pairs: 1 and 2 for the room list, 3 and 4 for
        // creating, 5 and 6 for updating. Success branches cast Result.obj to the type the view
        // expects, and error branches pass the Result's message and code. Codes not listed here
        // only reach the base handler.
        switch (msg.what) {
            case 1:
                List result = (List) ((Result) msg.obj).obj;
                view.updateRoomList(result);
                break;
            case 2:
                Result errorResult = ((Result) msg.obj);
                view.onRoomListError(errorResult.error, errorResult.errorCode);
                break;
            case 3:
                FamilyBean familyBean = (FamilyBean) ((Result) msg.obj).obj;
                view.onCreateFamilySuccess(familyBean);
                break;
            case 4:
                Result errorResultFamily = ((Result) msg.obj);
                view.onCreateFamilyError(errorResultFamily.error, errorResultFamily.errorCode);
                break;
            case 5:
                FamilyBean updateFamily = (FamilyBean) ((Result) msg.obj).obj;
                view.onUpdateFamilySuccess(updateFamily);
                break;
            case 6:
                Result updateR = ((Result) msg.obj);
                view.onUpdateFamilyError(updateR.error, updateR.errorCode);
                break;
        }
        return super.handleMessage(msg);
    }


    /**
     * Reuses the name-editing page in add mode, with an empty starting value and the type
     * add_other_room.
     */
    public void openAddRoomPage(){
        Intent intent = new Intent(context, UpdateNameActivity.class);
        intent.putExtra("update_name", context.getString(AppResourceIds.FamilyStringRes.room_name));
        intent.putExtra("update_value", "");
        intent.putExtra("type", "add_other_room");
        intent.putExtra("_title_", context.getString(AppResourceIds.FamilyStringRes.add_room));
        ActivityNavigator2.startActivityForResult((Activity) context, intent, 0, 0, false);
    }

    /**
     * Longitude goes to the model ahead of latitude, the reverse of this method's own parameter
     * order, so callers still pass lat before lon.
     */
    public void createFamily(String name,double latitude,double longitude,String geoName,List<String> rooms){
        model.createHome(name, longitude, latitude, geoName, rooms);
    }

    /**
     * Makes the same swap as createFamily, with lon before lat in the model call; needJump is
     * passed through unchanged.
     */
    public void updateFamilyLocation(long homeId, String name, double lat, double lon, String address,List<String> rooms, boolean needJump) {
        model.updateHome(homeId, name, lon, lat, address, rooms, needJump);
    }

    public void openFamilySettings(FamilyBean familyBean) {
        Intent intent = new Intent(context, FamilySettingActivity.class);
        intent.setAction("family_complete_action");
        intent.putExtra("familyBean", familyBean);
        ActivityNavigator2.startActivityForResult((Activity) context, intent, 5, 0, true);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // 1002: a room was added, 10001: a location was picked
        switch (resultCode) {
            case 1002:
                // A null Intent leaves the list untouched. Otherwise a new room, already selected,
                // is appended to the view's current list and the whole list is pushed back. For
                // example, rooms [Bedroom] plus addRoomName Study gives [Bedroom,
                // Study(selected)].
                if (data!=null) {
                    String roomName = data.getStringExtra("addRoomName");
                    List<RoomCheckBean> itemList = view.getRoomList();
                    RoomCheckBean curSelRoom = new RoomCheckBean();
                    curSelRoom.name = roomName;
                    curSelRoom.sel = true;
                    itemList.add(curSelRoom);
                    view.updateRoomList(itemList);
                }
                break;
            case 10001:
                if (data != null) {
                    // Missing extras default to 0.0, and a null or empty address becomes an empty
                    // string, so the view never receives a null place name.
                    double latitude = data.getDoubleExtra("lat", 0.0);
                    double longitude = data.getDoubleExtra("lng", 0.0);
                    String geoName = data.getStringExtra("address");
                    if (TextUtils.isEmpty(geoName))
                        geoName = "";
                    view.updateLocation(geoName, latitude, longitude);
                }
                break;
        }

    }
}
