/*
 * Every request is built by params, which targets one cloud API at version 1.0, requires a
 * logged-in session and carries the doorbell's devId. The bind, unbind and refresh calls add the
 * lock's devId on top. The two list calls parse the answer as an ArrayList of DoorLockBean and the
 * others as a Boolean. Every result reaches the listener asynchronously through the Business base
 * class.
 */
package unnamed;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.ipc.camera.doorbellpanel.bean.DoorLockBean;

import java.util.ArrayList;

/**
 * Cloud calls that tie a door lock to a doorbell camera for remote unlocking: the locks of the home
 * that may be bound, the ones bound, binding, unbinding and refreshing a bound lock.
 */
public class DoorLockBusiness extends Business {

    /**
     * All five calls share this helper, so the session requirement and the devId field are always
     * set the same way.
     */
    private static ApiParams params(String api, String devId) {
        ApiParams params = new ApiParams(api, "1.0");
        params.setSessionRequire(true);
        params.putPostData("devId", devId);
        return params;
    }

    public void getBoundLocks(String devId, Business.ResultListener<ArrayList<DoorLockBean>> listener) {
        asyncArrayList(params("tuya.m.ipc.doorbell.lock.bound.list", devId), DoorLockBean.class, listener);
    }

    /**
     * Unlike the list calls, each single-lock call also needs lockDevId to name the lock being
     * refreshed, bound or unbound.
     */
    public void refreshLock(String devId, String lockDevId, Business.ResultListener<Boolean> listener) {
        ApiParams params = params("tuya.m.ipc.doorbell.lock.refresh", devId);
        params.putPostData("lockDevId", lockDevId);
        asyncRequest(params, Boolean.class, listener);
    }

    public void getBindableLocks(String devId, Business.ResultListener<ArrayList<DoorLockBean>> listener) {
        asyncArrayList(params("tuya.m.ipc.doorbell.lock.bindable.list", devId), DoorLockBean.class, listener);
    }

    public void bindLock(String devId, String lockDevId, Business.ResultListener<Boolean> listener) {
        ApiParams params = params("tuya.m.ipc.doorbell.lock.bind", devId);
        params.putPostData("lockDevId", lockDevId);
        asyncRequest(params, Boolean.class, listener);
    }

    public void removeLock(String devId, String lockDevId, Business.ResultListener<Boolean> listener) {
        ApiParams params = params("tuya.m.ipc.doorbell.lock.unbind", devId);
        params.putPostData("lockDevId", lockDevId);
        asyncRequest(params, Boolean.class, listener);
    }
}
