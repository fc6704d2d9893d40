/*
 * Panel control labelled with the flashback string. It starts in UN_ENABLE status until setStatus
 * changes it. getFuncBean stamps a fixed content description and the current status on the bean
 * cached by PanelFunc. A click posts a fixed empty message to the handler.
 */
package unnamed;

import android.os.Handler;

import com.tuya.smart.camera.base.bean.ControlFuncBean;

public class PlaybackFunc extends PanelFunc {
    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_ENABLE;
    @Override
    public ControlFuncBean getFuncBean() {
        ControlFuncBean bean = super.getFuncBean();
        bean.setContentDescription("tuya_ipc_preview_playback");
        bean.setStatus(status);
        return bean;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.camera_operation_playback_selector;
    }

    @Override
    protected int getNameRes() {
        return R.string.pps_flashback;
    }

    @Override
    public void setStatus(ControlFuncBean.STATUS status) {
        this.status = status;
    }

    @Override
    public void onClick(String s, Handler handler) {
        handler.sendEmptyMessage(91299);
    }
}
