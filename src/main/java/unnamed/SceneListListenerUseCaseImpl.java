/*
 * Fans out scene, device and family change events to every registered ISceneListenerCallback. A
 * lazily created singleton registers its listeners on construction: the scene manager's
 * smart-update and device-scene-list listeners, plus a device-service listener and a family
 * observer, each registered only when its service is found. Each event loops over mCallbacks, so
 * callbacks can be added or removed while a broadcast is running. Several device-service methods
 * are empty, while the group-id, device-id and device-list ones turn into onSceneListUpdate.
 */
package unnamed;

import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.commonbiz.api.OnDeviceServiceListener;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeObserver;
import com.tuya.smart.domain.api.api.ISceneListListenerUseCase;
import com.tuya.smart.domain.api.callback.ISceneListenerCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.sdk.api.IDevSceneListUpdateListener;
import com.tuya.smart.sdk.api.ISmartUpdateListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SceneListListenerUseCaseImpl implements ISceneListListenerUseCase {

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so a callback that removes itself inside
     * onSceneListUpdate does not disturb the loop.
     */
    private List<ISceneListenerCallback> mCallbacks = new CopyOnWriteArrayList<>();

    private static SceneListListenerUseCaseImpl sInstance;

    private ISmartUpdateListener mSmartUpdateListener = new ISmartUpdateListener() {
        @Override
        public void onSmartUpdateListener() {
            // Smart updates become onSceneListUpdate and collection updates become
            // onCollectionsUpdate.
            for (ISceneListenerCallback callback : mCallbacks) {
                callback.onSceneListUpdate();
            }
        }

        @Override
        public void onCollectionsUpdateListener() {
            for (ISceneListenerCallback callback : mCallbacks) {
                callback.onCollectionsUpdate();
            }
        }
    };

    private IDevSceneListUpdateListener mDevSceneListListener = new IDevSceneListUpdateListener() {
        @Override
        public void onDevSceneListUpdate(List<SceneBean> list) {
            for (ISceneListenerCallback callback : mCallbacks) {
                // Every callback receives the same list object that the scene manager delivered.
                callback.onDevSceneListUpdate(list);
            }
        }
    };

    private AbsDeviceService mDeviceService;
    private OnDeviceServiceListener mDeviceServiceListener =  new OnDeviceServiceListener() {
        @Override
        public void v_() {

        }

        @Override
        public void a(long groupId) {
            for (ISceneListenerCallback callback : mCallbacks) {
                callback.onSceneListUpdate();
            }
        }

        @Override
        public void b(long groupId) {

        }

        @Override
        public void a(String devId) {
            for (ISceneListenerCallback callback : mCallbacks) {
                callback.onSceneListUpdate();
            }
        }

        @Override
        public void b(List<GroupBean> list) {

        }

        @Override
        public void a_(long groupId, String devId) {

        }

        @Override
        public void a(List<String> list, boolean isRemoved) {
            // A null or empty list produces no callbacks.
            if (list == null || list.isEmpty()) {
                return;
            }

            // Unknown ids are skipped, and each device that passes any of the five checks triggers
            // its own round, so two matching ids notify every callback twice; isRemoved is not
            // consulted.
            for (String devId : list) {
                DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
                if(deviceBean == null){
                    continue;
                }
                if (deviceBean.is433Wifi() || deviceBean.isZigBeeWifi() || deviceBean.isSigMeshWifi()||deviceBean.isBleMeshWifi()||deviceBean.isBlueMeshWifi()) {
                    for (ISceneListenerCallback callback : mCallbacks) {
                        callback.onSceneListUpdate();
                    }
                }
            }
        }

        @Override
        public void a(String devId, String dps) {

        }

        @Override
        public void a(List<DeviceBean> deviceBeans) {

        }
    };


    private AbsFamilyService mFamilyService;
    private OnFamilyChangeObserver mFamilyChangeObserver = new OnFamilyChangeObserver() {
        @Override
        public void a(long newHomeId, String newHomeName) {
            for (ISceneListenerCallback callback : mCallbacks) {
                // The new home id and name are forwarded unchanged.
                callback.onHomeChanged(newHomeId, newHomeName);
            }
        }
    };


    public static SceneListListenerUseCaseImpl getInstance(){
        // The constructor registers the listeners, so they become active on the first getInstance
        // call.
        if(sInstance == null){
            synchronized (SceneListListenerUseCaseImpl.class) {
                if(sInstance == null){
                    sInstance = new SceneListListenerUseCaseImpl();
                }
            }
        }
        return sInstance;
    }

    private SceneListListenerUseCaseImpl(){
        registerListeners();
    }


    @Override
    public void unregisterListeners() {
        // Each scene-manager listener is nulled after it is unregistered, so a second call skips
        // it.
        if (mSmartUpdateListener != null) {
            TuyaHomeSdk.getSceneManagerInstance().unRegisterSmartUpdateListener(mSmartUpdateListener);
            mSmartUpdateListener = null;
        }

        if (mDevSceneListListener != null) {
            TuyaHomeSdk.getSceneManagerInstance().unRegisterDevSceneListUpdateListener(mDevSceneListListener);
            mDevSceneListListener = null;
        }

        if (null != mFamilyService) {
            mFamilyService.b(mFamilyChangeObserver);
        }
        mFamilyChangeObserver = null;
    }

    @Override
    public void registerListeners() {
        TuyaHomeSdk.getSceneManagerInstance().registerSmartUpdateListener(mSmartUpdateListener);
        TuyaHomeSdk.getSceneManagerInstance().reisterDevSceneListUpdateListener(mDevSceneListListener);

        // The device service comes from ServiceManager and the family service from AppServices;
        // when either is null, nothing is registered with it.
        mDeviceService = (AbsDeviceService) ServiceManager.getInstance().getService(AbsDeviceService.class.getName());
        if (null != mDeviceService) {
            mDeviceService.a(mDeviceServiceListener);
        }

        mFamilyService = (AbsFamilyService) AppServices.getServiceManager().getService(AbsFamilyService.class.getName());
        if (null != mFamilyService) {
            mFamilyService.a(mFamilyChangeObserver);
        }

    }

    @Override
    public void addCallback(ISceneListenerCallback callback) {
        // contains() uses equals, so adding the same callback twice keeps one entry and it is
        // notified once per event.
        if(!mCallbacks.contains(callback)){
            mCallbacks.add(callback);
        }
    }

    @Override
    public void removeCallback(ISceneListenerCallback callback) {
        // Removing a callback that is not present does nothing.
        mCallbacks.remove(callback);
    }
}
