/*
 * Implements the OnDeviceServiceListener callbacks with empty bodies, so every call on this class
 * returns without effect and a subclass can override only the callbacks it needs.
 */
package unnamed;

import com.tuya.smart.commonbiz.api.OnDeviceServiceListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

/**
 * No-op implementation of {@link OnDeviceServiceListener}.
 */
public class DeviceServiceListenerAdapter2 implements OnDeviceServiceListener {

    @Override
    public void a(String s) {

    }

    @Override
    public void v_() {

    }

    @Override
    public void a(List<DeviceBean> list) {

    }

    @Override
    public void b(List<GroupBean> list) {

    }

    @Override
    public void a(String s, String s2) {

    }

    @Override
    public void a_(long id, String s) {

    }

    @Override
    public void a(long id) {

    }

    @Override
    public void b(long id) {

    }

    @Override
    public void a(List<String> list, boolean b) {

    }
}
