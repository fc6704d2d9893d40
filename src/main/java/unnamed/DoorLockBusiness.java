package unnamed;

import com.tuya.smart.android.network.Business;

public class DoorLockBusiness {

    public void onDestroy() {
        throw new UnsupportedOperationException("DoorLockBusiness.onDestroy");
    }

    public void getBoundLocks(String p0, Business.ResultListener p1) {
        throw new UnsupportedOperationException("DoorLockBusiness.getBoundLocks");
    }

    public void refreshLock(String p0, String p1, Business.ResultListener p2) {
        throw new UnsupportedOperationException("DoorLockBusiness.refreshLock");
    }

    public void getBindableLocks(String p0, Business.ResultListener p1) {
        throw new UnsupportedOperationException("DoorLockBusiness.getBindableLocks");
    }

    public void bindLock(String p0, String p1, Business.ResultListener p2) {
        throw new UnsupportedOperationException("DoorLockBusiness.bindLock");
    }

    public void removeLock(String p0, String p1, Business.ResultListener p2) {
        throw new UnsupportedOperationException("DoorLockBusiness.removeLock");
    }
}
