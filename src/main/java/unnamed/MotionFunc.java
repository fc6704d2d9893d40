/*
 * Panel control labelled with the alarm string. getFuncBean stamps a fixed content description and
 * the current status on the bean cached by PanelFunc. The status starts as UN_SELECT and changes
 * only through setStatus. A click posts a fixed empty message.
 */
package unnamed;

import android.os.Handler;

import com.tuya.smart.camera.base.bean.ControlFuncBean;

public class MotionFunc extends PanelFunc {
    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_SELECT;
    @Override
    public ControlFuncBean getFuncBean() {
        ControlFuncBean bean = super.getFuncBean();
        bean.setContentDescription("tuya_ipc_preview_move");
        bean.setStatus(status);
        return bean;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.camera_operation_motion_selector;
    }

    @Override
    protected int getNameRes() {
        return R.string.ipc_panel_button_alarm;
    }

    @Override
    public void setStatus(ControlFuncBean.STATUS status) {
        this.status = status;
    }

    @Override
    public void onClick(String s, Handler handler) {
        handler.sendEmptyMessage(91297);
    }


}
