/*
 * Presenter that passes automation create, delete and edit events from the SDK event bus to the
 * React Native side, and answers whether an automation is enabled. It registers on the bus when
 * built and unregisters in onDestroy, which must be called to stop receiving events.
 */
package unnamed;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.panel.base.event.SceneAutoEvent;
import com.tuya.smart.scene.api.SceneDataService;

import java.util.HashMap;
import java.util.Map;

public class SceneAutoPresenter extends BasePresenter implements SceneAutoEvent {

    private ReactApplicationContext reactContext;

    public SceneAutoPresenter(ReactApplicationContext reactContext) {
        this.reactContext = reactContext;
        TuyaSmartSdk.getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSmartSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(SceneAutoEventData sceneAutoEventData) {
        WritableMap data = Arguments.createMap();
        data.putString("sceneId", sceneAutoEventData.getSceneId());
        // Actions 0, 1 and 2 are passed on as createAuto, deleteAuto and editAuto, and any other
        // action is dropped.
        if (sceneAutoEventData.getAction() == 0) {
            MapConverter.a(reactContext, "createAuto", data);
        } else if (sceneAutoEventData.getAction() == 1) {
            MapConverter.a(reactContext, "deleteAuto", data);
        } else if (sceneAutoEventData.getAction() == 2) {
            MapConverter.a(reactContext, "editAuto", data);
        }
    }

    //获取自动场景状态
    public void queryAutoEnabled(String sceneId, Callback successCallback, Callback failureCallback) {
        final SceneDataService sceneDataService = (SceneDataService) ServiceManager.getInstance().getService(SceneDataService.class.getName());
        // The scene data service must be registered. A null result means the state is unknown and
        // calls failureCallback with no arguments.
        Boolean enable = sceneDataService.isAutomationEnabled(sceneId);

        if (enable == null) {
            failureCallback.invoke();
            return;
        }

        // The map holds one entry from sceneId to the flag, and its toString form is passed on.
        // For example, id s1 enabled gives {s1=true}.
        Map map = new HashMap();
        map.put(sceneId, enable);
        WritableMap data = MapConverter.b(map.toString());
        successCallback.invoke(data);
    }
}
