/*
 * Handles the room picker: it lists the current home's rooms and moves a device or a group into or
 * out of a room. After any successful move, it notifies the homepage service, posts a room change
 * event on the SDK event bus, and finishes the activity with RESULT_OK and the room name. A
 * failure hands the error to the network error handler and leaves the activity open.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetRoomListCallback;
import com.tuya.smart.homepage.api.AbsHomepageService;
import com.tuya.smart.panel.base.view.IConfigRoomDevView;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.List;

/**
 * The context must be an Activity, because it is cast in the constructor and later finished with a
 * result.
 */
public class RoomDevPresenter extends BasePresenter {
    protected final IConfigRoomDevView view;
    protected final Activity activity;

    public RoomDevPresenter(Context context, IConfigRoomDevView view) {
        activity = (Activity) context;
        this.view = view;
    }

    /**
     * The event carries the device id and group id 0. The caller reads the room name from the
     * "intent_action_roomname" extra.
     */
    public void removeDeviceFromRoom(final long roomId,
                                     final String devId, final String roomName) {
        TuyaHomeSdk.newRoomInstance(roomId).removeDevice(devId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                NetworkErrorHandler.handleNetworkError(activity, code, error);
            }

            @Override
            public void onSuccess() {
                refreshHomePage();
                postRoomChanged(0, devId, roomName);
                Intent resultInfo = new Intent();
                resultInfo.putExtra("intent_action_roomname", roomName);
                activity.setResult(Activity.RESULT_OK, resultInfo);
                activity.finish();
            }
        });
    }

    public void addDeviceToRoom(final long roomId,
                                final String devId, final String roomName) {
        TuyaHomeSdk.newRoomInstance(roomId).addDevice(devId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                NetworkErrorHandler.handleNetworkError(activity, code, error);
            }

            @Override
            public void onSuccess() {
                refreshHomePage();
                postRoomChanged(0, devId, roomName);
                Intent resultInfo = new Intent();
                resultInfo.putExtra("intent_action_roomname", roomName);
                activity.setResult(Activity.RESULT_OK, resultInfo);
                activity.finish();
            }
        });
    }

    /**
     * For group moves the event carries the group id and a null device id.
     */
    public void removeGroupFromRoom(final long roomId,
                                    final long grpId, final String roomName) {
        TuyaHomeSdk.newRoomInstance(roomId).removeGroup(grpId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                NetworkErrorHandler.handleNetworkError(activity, code, error);
            }

            @Override
            public void onSuccess() {
                refreshHomePage();
                postRoomChanged(grpId, null, roomName);
                Intent resultInfo = new Intent();
                resultInfo.putExtra("intent_action_roomname", roomName);
                activity.setResult(Activity.RESULT_OK, resultInfo);
                activity.finish();
            }
        });
    }

    public void addGroupToRoom(final long roomId,
                               final long grpId, final String roomName) {
        TuyaHomeSdk.newRoomInstance(roomId).addGroup(grpId, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                NetworkErrorHandler.handleNetworkError(activity, code, error);
            }

            @Override
            public void onSuccess() {
                refreshHomePage();
                postRoomChanged(grpId, null, roomName);
                Intent resultInfo = new Intent();
                resultInfo.putExtra("intent_action_roomname", roomName);
                activity.setResult(Activity.RESULT_OK, resultInfo);
                activity.finish();
            }
        });
    }

    /**
     * Refreshes the homepage through the helper, then posts the event with whichever of devId or
     * grpId is set.
     */
    public void postRoomChanged(long grpId, String devId, final String roomName) {
        HomepageServiceHelper.refreshHomepage();
        TuyaSdk.getEventBus().post(new RoomDevChangedEvent(devId, roomName, grpId));
    }

    /**
     * Does nothing when no homepage service is registered.
     */
    private void refreshHomePage() {
        AbsHomepageService homepageService = ServiceContext.getServiceManager().findServiceByInterface(AbsHomepageService.class.getName());
        if (null != homepageService) {
            homepageService.notifyDevicesChanged();
        }
    }

    /**
     * Uses home id 0 when no family service is registered. The result list goes straight to the
     * view.
     */
    public void loadRoomList() {
        long homeId = 0;
        AbsFamilyService service = ServiceContext.getServiceManager().findServiceByInterface(AbsFamilyService.class.getName());
        if (service != null) {
            homeId = service.b();
        }
        TuyaHomeSdk.newHomeInstance(homeId).queryRoomList(new ITuyaGetRoomListCallback() {
            @Override
            public void onSuccess(List<RoomBean> rooms) {
                view.updateRoomList(rooms);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                NetworkErrorHandler.handleNetworkError(activity, errorCode, errorMessage);
            }
        });
    }
}
