/*
 * Loads and saves the rooms a family member may use. Both requests go to a model built on the
 * inherited handler, and handleMessage passes each reply to the matching view method before the
 * base presenter sees it.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.familymember.model.IRoomPickModel;
import com.tuya.smart.familymember.view.IRoomPickView;
import com.tuya.smart.home.sdk.bean.RoomAuthBean;

import java.util.List;

public class RoomPickPresenter extends BasePresenter {

    private IRoomPickModel model;
    private IRoomPickView view;

    public RoomPickPresenter(Context context, IRoomPickView view) {
        this.model = new RoomPickModel(context, mHandler);
        this.view = view;
    }

    /**
     * The result arrives asynchronously as message 1, or message 2 on error.
     */
    public void loadRooms(long familyId, long memberId) {
        model.loadAuthRooms(familyId, memberId);
    }

    /**
     * The list goes to the model as given. The saved list from message 3 is passed to
     * onRoomsSaved.
     */
    public void saveRooms(long familyId, long memberId, List<RoomAuthBean> roomAuths) {
        model.saveAuthRooms(familyId, memberId, roomAuths);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Codes 1 and 2 are the load result and load error, and 3 and 4 are the save result
            // and save error.
            case 2:
                Result resultRoomListError = (Result) msg.obj;
                view.showLoadError(resultRoomListError.error, resultRoomListError.errorCode);
                break;
            case 1:
                // An unchecked cast, so the list reaches the view as received, null included.
                List<RoomAuthBean> roomAuthrooms = (List<RoomAuthBean>) ((Result) msg.obj).obj;
                view.showRooms(roomAuthrooms);
                break;
            case 4:
                Result resultRoomError = (Result) msg.obj;
                view.showSaveError(resultRoomError.error, resultRoomError.errorCode);
                break;
            case 3:
                List<RoomAuthBean> roomAuths = (List<RoomAuthBean>) ((Result) msg.obj).obj;
                view.onRoomsSaved(roomAuths);
                break;

        }
        return super.handleMessage(msg);
    }

}
