/*
 * An adapter from TuyaMallService to the MallEntranceManager singleton. Construction initialises
 * the manager with the application, the getters read its fields directly, and onDestroy resets it.
 */
package unnamed;

import com.tuya.smart.tuyamall.api.TuyaMallService;

/**
 * The in-app shop service, over MallEntranceManager: made on first use, it asks the cloud whether
 * the user's site has the shop and for the shop's pages; until they answer there is no shop.
 */
public class TuyaMallServiceImpl extends TuyaMallService {

    public TuyaMallServiceImpl() {
        MallEntranceManager.instance.init(AppServices.getApplication());
    }

    @Override
    public boolean isSupportMall() {
        // The field is read on every call, not cached here.
        return MallEntranceManager.instance.showMallEntrance;
    }

    @Override
    public String getMallUserCenterUrl() {
        return MallEntranceManager.instance.personalCenterUrl;
    }

    @Override
    public void onDestroy() {
        MallEntranceManager.instance.reset();
    }
}
