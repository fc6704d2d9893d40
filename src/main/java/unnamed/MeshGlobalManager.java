/*
 * Ties both mesh client managers to home changes. On a home switch it releases the Bluetooth mesh
 * and SIG mesh managers, and when home details arrive it starts both clients again. Home observers
 * and activity lifecycle callbacks are active only between the matching register and unregister
 * calls.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.commonbiz.api.family.OnFamilyChangeObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailExObserver;
import com.tuya.smart.commonbiz.api.family.OnFamilyDetailObserver;
import com.tuya.smart.home.sdk.bean.HomeBean;

public class MeshGlobalManager implements OnFamilyChangeObserver, OnFamilyDetailExObserver {
    private AbsFamilyService familyService;
    private MeshLifecycleCallbacks lifecycleCallbacks = new MeshLifecycleCallbacks();

    public MeshGlobalManager() {
        // The service can be absent from the locator; the register and unregister methods then do
        // nothing.
        familyService = (AbsFamilyService) ServiceLocator.getInstance().getService(AbsFamilyService.class.getName());
    }

    /**
     *  单例模式该写法可以避免线程同步
     */
    static class MeshGlobalHolder {
        private static MeshGlobalManager INSTANCE = new MeshGlobalManager();
    }

    public static MeshGlobalManager getInstance() {
        return MeshGlobalHolder.INSTANCE;
    }

    /**
     * 切换家庭, 释放mesh实例
     */
    @Override
    public void a(long homeId, String name) {
        // Called with the new home ID. Both meshes are released, which clears their mesh beans, so
        // the next start reloads the mesh list of the current home.
        L.d("MeshGlobalManager", "home change  familyId :" + homeId);
        BlueMeshClientManager.getInstance().releaseMesh();
        SigMeshClientManager.getInstance().releaseMesh();
    }

    @Override
    public void b(HomeBean bean) {
        L.d("MeshGlobalManager", "home change2  familyId :" + bean.getHomeId());
        // Both clients are started, but only the SIG mesh manager then gets refreshOnlineStatus.
        // That call queries states if its client is connected and otherwise runs startClient3 a
        // second time.
        BlueMeshClientManager.getInstance().startClient2();
        SigMeshClientManager.getInstance().startClient3();
        SigMeshClientManager.getInstance().refreshOnlineStatus();
    }


    @Override
    public void a(HomeBean bean) {
        L.d("MeshGlobalManager", "home change3  familyId :" + bean.getHomeId());
        // Same start sequence as b(HomeBean).
        BlueMeshClientManager.getInstance().startClient2();
        SigMeshClientManager.getInstance().startClient3();
        SigMeshClientManager.getInstance().refreshOnlineStatus();
    }


    public void registerFamilyObservers() {
        if (familyService != null) {
            // The casts select which overload of a receives this instance; on unregister, b is
            // given the same two views.
            familyService.a((OnFamilyChangeObserver) this);
            familyService.a((OnFamilyDetailObserver) this);
        }
    }


    public void unregisterFamilyObservers() {
        if (familyService != null) {
            familyService.b((OnFamilyChangeObserver) this);
            familyService.b((OnFamilyDetailObserver) this);
        }
    }

    public void registerLifecycleCallbacks() {
        AppServices.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }


    public void unregisterLifecycleCallbacks() {
        AppServices.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
    }
}
