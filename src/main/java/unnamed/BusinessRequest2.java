package unnamed;

import com.tuya.smart.android.network.Business;

public class BusinessRequest2 {

    public void cancelAll() {
        throw new UnsupportedOperationException("BusinessRequest2.cancelAll");
    }

    public void onDestroy() {
        throw new UnsupportedOperationException("BusinessRequest2.onDestroy");
    }

    public void queryShareType(String p0, Business.ResultListener p1) {
        throw new UnsupportedOperationException("BusinessRequest2.queryShareType");
    }

    public void queryIsSupportOffLine(String p0, Business.ResultListener p1) {
        throw new UnsupportedOperationException("BusinessRequest2.queryIsSupportOffLine");
    }

    public void queryOffLineWarnText(Business.ResultListener p0) {
        throw new UnsupportedOperationException("BusinessRequest2.queryOffLineWarnText");
    }

    public void updateOffLineStatus(String p0, boolean p1, Business.ResultListener p2) {
        throw new UnsupportedOperationException("BusinessRequest2.updateOffLineStatus");
    }

    public void queryOffLineStatus(String p0, Business.ResultListener p1) {
        throw new UnsupportedOperationException("BusinessRequest2.queryOffLineStatus");
    }
}
