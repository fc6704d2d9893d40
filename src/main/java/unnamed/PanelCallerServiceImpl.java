/*
 * Opens device and group panels by running a check chain from DeviceCheckChainFactory, one chain
 * at a time: each open cancels the chain still running and stores the new one in currentChain. For
 * device opens, a handler registered through insertFirstClickDeal is linked in front of the
 * factory chain; group opens skip it. Registered listeners hear of each device open before its
 * chain runs. The id-based forms look up beans in the SDK data cache, trying the group before the
 * device.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.panelcaller.api.OnPanelOpenListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's panel caller: a panel opens through the check chain DeviceCheckChainFactory builds
 * (environment, camera routing, version, ui info, panel load, ...), led by the handler inserted
 * with insertFirstClickDeal.
 */
public class PanelCallerServiceImpl extends AbsPanelCallerService {

    /**
     * Copy-on-write, so a listener that unregisters while notifyOpen is looping does not disturb
     * the loop.
     */
    private final List<OnPanelOpenListener> openListeners = new CopyOnWriteArrayList<>();

    private DeviceCheckHandler<DeviceBean> firstHandler;

    /**
     * When true, firstHandler leads a single device open and is then dropped.
     */
    private boolean firstHandlerOnce;

    private DeviceCheckHandler currentChain;

    @SuppressWarnings("unchecked")
    @Override
    public void goPanel(Activity activity, DeviceBean deviceBean, Bundle startingArgs, Bundle option) {
        if (activity == null || deviceBean == null) {
            return;
        }
        // Cancelling first keeps only one chain alive, so a second quick tap does not leave the
        // first chain's checks running.
        cancel();
        DeviceCheckHandler chain = DeviceCheckChainFactory.createChain(activity, deviceBean,
                startingArgs == null ? new Bundle() : startingArgs, option == null ? new Bundle() : option);
        if (firstHandler != null) {
            // The lead handler's next link is replaced on every open, so the same handler always
            // points at the newest chain.
            firstHandler.setNext(chain);
            chain = firstHandler;
            if (firstHandlerOnce) {
                firstHandler = null;
            }
        }
        currentChain = chain;
        // Listeners are told before the first check runs, even if a later check stops the panel
        // from opening.
        notifyOpen(deviceBean.getDevId());
        chain.handle(deviceBean);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void goPanel(Activity activity, GroupBean groupBean, boolean showDialogs) {
        if (activity == null || groupBean == null) {
            return;
        }
        cancel();
        DeviceCheckHandler chain = DeviceCheckChainFactory.createGroupChain(activity, groupBean, showDialogs,
                new Bundle(), new Bundle());
        currentChain = chain;
        chain.handle(groupBean);
    }

    @Override
    public void goPanelWithCheckAndTip(Activity activity, String devId, String groupId) {
        // A group id is used only when it is all digits and the group is cached: "12" looks up
        // group 12, while "g1", an empty id or an uncached group falls through to the device.
        if (!TextUtils.isEmpty(groupId) && TextUtils.isDigitsOnly(groupId)) {
            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(Long.parseLong(groupId));
            if (groupBean != null) {
                goPanel(activity, groupBean, true);
                return;
            }
        }
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean != null) {
            goPanel(activity, deviceBean);
        }
    }

    @Override
    public void goPanelWithCheckAndTip(Activity activity, String devId, int tipRes) {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (deviceBean != null) {
            goPanel(activity, deviceBean);
        } else if (activity != null && tipRes != 0) {
            Toast.makeText(activity, tipRes, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void insertFirstClickDeal(boolean once, DeviceCheckHandler<DeviceBean> handler) {
        this.firstHandler = handler;
        this.firstHandlerOnce = once;
    }

    @Override
    public void cancel() {
        if (currentChain != null) {
            currentChain.cancel();
            currentChain = null;
        }
    }

    @Override
    public void onDestroy() {
        cancel();
        firstHandler = null;
    }

    @Override
    public void registerPanelOpenListener(OnPanelOpenListener listener) {
        if (listener != null && !openListeners.contains(listener)) {
            openListeners.add(listener);
        }
    }

    @Override
    public void unregisterPanelOpenListener(OnPanelOpenListener listener) {
        openListeners.remove(listener);
    }

    private void notifyOpen(String devId) {
        long now = System.currentTimeMillis();
        for (OnPanelOpenListener listener : openListeners) {
            listener.onOpenPanel(devId, now);
        }
    }
}
