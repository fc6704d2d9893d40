/*
 * Keeps warning entries by device for the current family and attaches them to home list items.
 * loadWarnsForFamily fetches the full list from the server and, when the family id changes,
 * registers for pushed warnings; each push replaces that device's entry. Opening a device panel
 * clears that device's warning on the server and then, once that succeeds, locally. Each of these
 * changes posts a refresh event. The constructor registers the panel listener, and release undoes
 * the registrations.
 */
package unnamed;

import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.IWarningMsgListener;
import com.tuya.smart.home.sdk.bean.WarnMessageBean;
import com.tuya.smart.homepage.bean.WarnBean;
import com.tuya.smart.homepage.view.bean.HomeItemUIBean;
import com.tuya.smart.homepage.view.bean.MonitorUIBean;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.panelcaller.api.OnPanelOpenListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class WarnManager {

    /**
     * A value of -1 means no family has been loaded yet. loadWarnsForFamily compares against this
     * value to decide whether to register the push listener.
     */
    private long familyId = -1;

    private AbsFamilyService familyService;

    private AbsPanelCallerService panelCallerService;

    private OnPanelOpenListener panelOpenListener = new OnPanelOpenListener() {
        @Override
        public void onOpenPanel(String devId, long timeStamp) {
            // Empty device ids are skipped. Any other opened panel triggers an attempt to clear
            // that device's warning.
            if (!TextUtils.isEmpty(devId)) {
                clearWarning(devId);
            }
        }
    };

    private IWarningMsgListener warningMsgListener = new IWarningMsgListener() {
        @Override
        public void onWarnMessageArrived(WarnMessageBean warnMessageBean) {
            WarnBean warnBean = new WarnBean();
            warnBean.setDevId(warnMessageBean.getDevId());
            warnBean.setId(warnMessageBean.getLastProdWarnId());
            warnBean.setLatestWarnTime(warnMessageBean.getLatestWarnTime());
            warnBean.setWarnLevel(warnMessageBean.getWarnLevel());
            L.e("WarManager", "IWarningMsgListener " + warnBean);
            // An existing entry for the same device is removed first, so a push replaces it rather
            // than adding a duplicate.
            WarnBean findBean = findWarnBean(warnMessageBean.getDevId());
            if (findBean != null) {
                warnBeans.remove(findBean);
            }
            warnBeans.add(warnBean);
            DpEventPoster.postRefresh();
        }
    };

    private Business.ResultListener<ArrayList<WarnBean>> warnListResultListener = new Business.ResultListener<ArrayList<WarnBean>>() {
        @Override
        public void onFailure(BusinessResponse bizResponse, ArrayList<WarnBean> o, String errorMessage) {
        }

        @Override
        public void onSuccess(BusinessResponse bizResponse, ArrayList<WarnBean> datas, String errorMessage) {
            // A successful fetch replaces the whole list. The empty onFailure leaves the previous
            // entries untouched.
            warnBeans.clear();
            warnBeans.addAll(datas);
            DpEventPoster.postRefresh();
        }
    };

    /**
     * Copy-on-write list: findWarnBean and fillMonitorInfo iterate a snapshot, so adds and removes
     * from the callbacks cannot raise ConcurrentModificationException during a scan.
     */
    private List<WarnBean> warnBeans = new CopyOnWriteArrayList<>();

    private WarnModel warnModel = new WarnModel();

    /**
     * Registers the panel listener at construction, so each instance should be paired with
     * release.
     */
    public WarnManager() {

        panelCallerService = (AbsPanelCallerService) ServiceManager.getInstance().getService(AbsPanelCallerService.class.getName());
        if (panelCallerService != null) {
            panelCallerService.registerPanelOpenListener(panelOpenListener);
        }
        familyService = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
    }

    /**
     * Nothing happens without a local entry, a family service and a logged-in user. The server
     * call passes familyService.b(), the device id, the entry's warn id and the user's uid. The
     * local entry is removed only on success, so a failed request keeps the warning shown.
     */
    private void clearWarning(final String devId) {
        final WarnBean currentBean = findWarnBean(devId);
        if (currentBean != null) {
            final User user = TuyaHomeSdk.getUserInstance().getUser();

            if (familyService != null && user != null) {
                warnModel.clearWarn(familyService.b(),
                        devId, currentBean.getId(), user.getUid(), new Business.ResultListener<Boolean>() {
                            @Override
                            public void onFailure(BusinessResponse bizResponse, Boolean o, String errorMessage) {

                            }

                            @Override
                            public void onSuccess(BusinessResponse bizResponse, Boolean o, String errorMessage) {
                                removeWarn(devId);
                            }
                        });
            }
        }
    }

    private void removeWarn(String devId) {
        WarnBean findBean = findWarnBean(devId);
        if (findBean != null) {
            warnBeans.remove(findBean);
            DpEventPoster.postRefresh();
        }
    }

    /**
     * Returns the first entry whose device id equals id, or null. id must not be null because
     * equals is called on it.
     */
    private WarnBean findWarnBean(String id) {
        WarnBean findBean = null;
        for (WarnBean bean : warnBeans) {
            if (id.equals(bean.getDevId())) {
                findBean = bean;
                break;
            }
        }
        return findBean;
    }

    public void loadWarnsForFamily(long familyId) {
        // The push listener is registered only when the family id differs from the last one: -1
        // then 42 registers, and 42 again only refetches. The list is fetched on every call.
        if (familyId != this.familyId) {
            if (familyService != null && familyService.getCurrentHome() != null) {
                familyService.getCurrentHome().registerProductWarnListener(warningMsgListener);
            }
            this.familyId = familyId;
        }
        warnModel.getWarnList(familyId, warnListResultListener);
    }

    public void fillMonitorInfo(List<HomeItemUIBean> homeItemUIBeanList) {


        for (HomeItemUIBean homeItemUIBean : homeItemUIBeanList) {
            // Only device items are touched. A matching warning sets a MonitorUIBean with its
            // level, time and device id, and no match clears any earlier bean.
            if (DeviceIdCodec.isDeviceId(homeItemUIBean.getId())) {
                String devId = DeviceIdCodec.toDevId(homeItemUIBean.getId());
                WarnBean warnBean = findWarnBean(devId);
                if (warnBean != null) {
                    MonitorUIBean monitorUIBean = new MonitorUIBean();
                    monitorUIBean.setLevel(warnBean.getWarnLevel());
                    monitorUIBean.setTimeStamp(warnBean.getLatestWarnTime());
                    monitorUIBean.setWornId(warnBean.getDevId());
                    homeItemUIBean.setMonitorUIBean(monitorUIBean);
                } else {
                    homeItemUIBean.setMonitorUIBean(null);
                }
            }
        }
    }

    public void release() {
        if (panelCallerService != null) {
            panelCallerService.unregisterPanelOpenListener(panelOpenListener);
        }
        if (familyService != null && familyService.getCurrentHome() != null) {
            familyService.getCurrentHome().unRegisterProductWarnListener(warningMsgListener);
        }
        if (warnModel != null) {
            warnModel.onDestroy();
        }
        // Resetting to -1 makes the next loadWarnsForFamily register the push listener again. The
        // cached warnings are kept.
        familyId = -1;
    }

}
