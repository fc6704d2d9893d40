/*
 * Forwards pairing calls to the DeviceConfigManager singleton and creates a fresh manager object
 * for each pairing or search request. The manager getters keep no reference, so each caller owns,
 * drives and stops its own session.
 */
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

    /**
     * Looked up on every call, not stored, so each forward goes to whatever getInstance returns at
     * that moment.
     */
    private DeviceConfigManager manager() {
        return DeviceConfigManager.Companion.getInstance();
    }

    @Override
    public ITyActiveManager newActiveManager() {
        // A new instance per call: two callers never share a session, and each must stop its own.
        return new ActiveManager();
    }

    @Override
    public ITyLightningSearchManager newLightningSearchManager() {
        // New per call, like the pairing manager, so each search is stopped through its own
        // object.
        return new LightningSearchManager();
    }

    @Override
    public ITyLocalNetworkSearchManager newLocalNetworkSearchManager() {
        // New per call as well.
        return new LocalNetworkSearchManager();
    }

    @Override
    public List<String> getLightningActiveDeviceIds(long homeId) {
        // The id lists are returned as DeviceConfigManager gives them.
        return manager().getLightningActiveDeviceIds(homeId);
    }

    @Override
    public List<String> getOnlineDeviceIdsFlag1(long homeId) {
        return manager().getOnlineDeviceIdsFlag1(homeId);
    }

    @Override
    public List<String> getOnlineDeviceIdsFlag8(long homeId) {
        return manager().getOnlineDeviceIdsFlag8(homeId);
    }

    @Override
    public List<String> getLightningActiveDeviceIdsByCategory(long homeId) {
        return manager().getLightningActiveDeviceIdsByCategory(homeId);
    }

    @Override
    public void removeDevice(String devId) {
        manager().removeDevice(devId);
    }

    @Override
    public void activateByTokens(List<String> tokens, List<String> devIds) {
        // Both lists pass through unchanged; how tokens match ids is left to DeviceConfigManager.
        manager().activateByTokens(tokens, devIds);
    }

    @Override
    public void bindNewConfigDevices(long homeId, List<String> devIds, IResultCallBack callBack) {
        // Success or failure arrives through the callback, not as a return value.
        manager().bindNewConfigDevices(homeId, devIds, callBack);
    }

    @Override
    public void fetchActivatorToken(long homeId, IDataCallBack<String> callBack) {
        manager().fetchActivatorToken(homeId, callBack);
    }

    @Override
    public void fetchRegionToken(IDataCallBack<String> callBack) {
        manager().fetchRegionToken(callBack);
    }

    @Override
    public void pollConfigResult(String token, ILoopResultCallBack callBack) {
        // Results for this token come through the loop callback.
        manager().pollConfigResult(token, callBack);
    }
}
