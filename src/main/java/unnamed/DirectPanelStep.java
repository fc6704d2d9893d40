/*
 * Chain step that opens a device's panel straight from its ui string. When an H5 panel for that ui
 * is already on disk, it opens that panel and returns 1. Otherwise it starts a download through a
 * PanelLoadManager and returns 0. The manager's listener matches load results by device id alone,
 * and when loading finishes it passes the stored device back to handle.
 */
package unnamed;

import android.app.Activity;

import com.tuya.smart.panelcaller.manager.PanelLoadManager;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DirectPanelStep extends DeviceCheckHandler<DeviceBean> {
    private DeviceBean device;
    private PanelLoadManager loadManager;
    private long groupId=-1;
    private Activity activity;

    public DirectPanelStep(Activity activity) {
        super();
        this.activity=activity;
        createLoadManager(activity);
    }

    public DirectPanelStep(Activity activity,long groupId) {
        this(activity);
        this.groupId=groupId;
    }

    private void createLoadManager(Activity activity) {
        this.loadManager =new PanelLoadManager(new PanelLoadManager.OnPanelLoadListener() {
            @Override
            public boolean isSamePanel(String devId, Long groupId,int loadState) {
                return device.getDevId().equals(devId);
            }

            @Override
            public void onPanelLoaded() {
                handle(device);
            }

            @Override
            public void loadPanel(DeviceBean deviceBean, long groupId, String uiId, String uiVersion) {
                PanelLauncher.loadPanel(deviceBean, groupId, uiId, uiVersion);
            }
        }, activity);
    }

    @Override
    public int check(DeviceBean deviceBean) {
        // The device is stored first so the load listener can match on it and later pass it back
        // to handle.
        device=deviceBean;

        String ui = deviceBean.getUi();
        // The ui string must contain an underscore. For example, "light_1.2" gives uiId light and
        // uiVersion 1.2, and any further parts are ignored.
        String[] panel_name_version = ui.split("_");
        String uiId = panel_name_version[0];
        String uiVersion = panel_name_version[1];
        FileUtil2.checkPanelUi(ui,false);

        if (H5PanelUtils.exists(ui)) {
            PanelLauncher.openH5Panel(activity, deviceBean,groupId);
            return 1;
        } else {
            // Returns 0 to wait, and onPanelLoaded later passes the stored device to handle.
            loadManager.loadPanel(deviceBean,groupId,uiId,uiVersion);
            return 0;
        }
    }

    @Override
    public void onCancel2() {
        loadManager.stopWaiting();
    }
}
