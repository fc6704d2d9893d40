package com.tuya.smart.activator.core.api;

import com.tuya.smart.activator.core.api.callback.IDataCallBack;
import com.tuya.smart.activator.core.api.callback.ILoopResultCallBack;
import com.tuya.smart.activator.core.api.callback.IResultCallBack;

import java.util.List;

/**
 * Pairing entry: a() the pairing manager, b() the lightning search, c() the LAN gateway search;
 * a/b/c/d(homeId) the home's device id lists (lightning-capable, online with attribute flag 1,
 * online with attribute flag 8, lightning-capable gateways by category); the rest removes,
 * batch-activates, binds to a home, gets tokens and polls a token's results.
 */
public interface ITyActivator {
    ITyActiveManager a();

    ITyLightningSearchManager b();

    ITyLocalNetworkSearchManager c();

    List<String> a(long homeId);

    List<String> b(long homeId);

    List<String> c(long homeId);

    List<String> d(long homeId);

    void a(String devId);

    void a(List<String> tokens, List<String> devIds);

    void a(long homeId, List<String> devIds, IResultCallBack callBack);

    void a(long homeId, IDataCallBack<String> callBack);

    void a(IDataCallBack<String> callBack);

    void a(String token, ILoopResultCallBack callBack);
}
