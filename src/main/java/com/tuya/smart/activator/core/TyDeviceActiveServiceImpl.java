package com.tuya.smart.activator.core;

import com.tuya.smart.activator.core.api.ITyActiveManager;
import com.tuya.smart.activator.core.api.ITyLightningSearchManager;
import com.tuya.smart.activator.core.api.ITyLocalNetworkSearchManager;
import com.tuya.smart.activator.core.api.TyDeviceActiveService;
import com.tuya.smart.activator.core.api.callback.IDataCallBack;
import com.tuya.smart.activator.core.api.callback.ILoopResultCallBack;
import com.tuya.smart.activator.core.api.callback.IResultCallBack;

import java.util.List;

import unnamed.ActiveManager;
import unnamed.DeviceConfigManager;
import unnamed.LightningSearchManager;
import unnamed.LocalNetworkSearchManager;

/**
 * The pairing service (registered in ServiceManagerFactory): each call hands out a new pairing or
 * search manager, the rest goes to DeviceConfigManager.
 */
public class TyDeviceActiveServiceImpl extends TyDeviceActiveService {

    private DeviceConfigManager manager() {
        return DeviceConfigManager.Companion.getInstance();
    }

    @Override
    public ITyActiveManager a() {
        return new ActiveManager();
    }

    @Override
    public ITyLightningSearchManager b() {
        return new LightningSearchManager();
    }

    @Override
    public ITyLocalNetworkSearchManager c() {
        return new LocalNetworkSearchManager();
    }

    @Override
    public List<String> a(long homeId) {
        return manager().getLightningActiveDeviceIds(homeId);
    }

    @Override
    public List<String> b(long homeId) {
        return manager().getOnlineDeviceIdsFlag1(homeId);
    }

    @Override
    public List<String> c(long homeId) {
        return manager().getOnlineDeviceIdsFlag8(homeId);
    }

    @Override
    public List<String> d(long homeId) {
        return manager().getLightningActiveDeviceIdsByCategory(homeId);
    }

    @Override
    public void a(String devId) {
        manager().removeDevice(devId);
    }

    @Override
    public void a(List<String> tokens, List<String> devIds) {
        manager().activateByTokens(tokens, devIds);
    }

    @Override
    public void a(long homeId, List<String> devIds, IResultCallBack callBack) {
        manager().bindNewConfigDevices(homeId, devIds, callBack);
    }

    @Override
    public void a(long homeId, IDataCallBack<String> callBack) {
        manager().fetchActivatorToken(homeId, callBack);
    }

    @Override
    public void a(IDataCallBack<String> callBack) {
        manager().fetchRegionToken(callBack);
    }

    @Override
    public void a(String token, ILoopResultCallBack callBack) {
        manager().pollConfigResult(token, callBack);
    }
}
