/*
 * Declares the pairing entry point: factories for session and search managers, per-home device id
 * queries, and cloud calls that report through callbacks.
 */
package com.tuya.smart.activator.core.api;

import com.tuya.smart.activator.core.api.callback.IDataCallBack;
import com.tuya.smart.activator.core.api.callback.ILoopResultCallBack;
import com.tuya.smart.activator.core.api.callback.IResultCallBack;

import java.util.List;

/**
 * Pairing entry: a new pairing manager, lightning search or LAN gateway search;
 * the home's device id lists (lightning-capable, online with attribute flag 1,
 * online with attribute flag 8, lightning-capable gateways by category); the rest removes,
 * batch-activates, binds to a home, gets tokens and polls a token's results.
 */
public interface ITyActivator {
    /**
     * The implementation shown returns a new manager per call.
     */
    ITyActiveManager newActiveManager();

    ITyLightningSearchManager newLightningSearchManager();

    ITyLocalNetworkSearchManager newLocalNetworkSearchManager();

    /**
     * Each id query is scoped to one home by homeId.
     */
    List<String> getLightningActiveDeviceIds(long homeId);

    List<String> getOnlineDeviceIdsFlag1(long homeId);

    List<String> getOnlineDeviceIdsFlag8(long homeId);

    List<String> getLightningActiveDeviceIdsByCategory(long homeId);

    void removeDevice(String devId);

    /**
     * Takes tokens and device ids as separate lists.
     */
    void activateByTokens(List<String> tokens, List<String> devIds);

    void bindNewConfigDevices(long homeId, List<String> devIds, IResultCallBack callBack);

    /**
     * One token is fetched for a home, another for the region with no home; both arrive through
     * the callback.
     */
    void fetchActivatorToken(long homeId, IDataCallBack<String> callBack);

    void fetchRegionToken(IDataCallBack<String> callBack);

    /**
     * Polls pairing results for a token through a loop callback.
     */
    void pollConfigResult(String token, ILoopResultCallBack callBack);
}
