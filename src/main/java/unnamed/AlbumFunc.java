/*
 * Album control for the panel. Each getFuncBean call takes the bean cached by PanelFunc and stamps
 * the current status on it. That status starts as ENABLE and changes only through setStatus. A
 * click posts a fixed empty message to the given handler.
 */
package unnamed;

import android.os.Handler;

import com.tuya.smart.camera.base.bean.ControlFuncBean;

public class AlbumFunc extends PanelFunc {

    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.ENABLE;
    @Override
    public ControlFuncBean getFuncBean() {
        ControlFuncBean bean = super.getFuncBean();
        bean.setStatus(status);
        return bean;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.camera_operation_album_selector;
    }

    @Override
    protected int getNameRes() {
        return R.string.ipc_panel_button_photo_album;
    }

    @Override
    public void setStatus(ControlFuncBean.STATUS status) {
        this.status = status;
    }

    @Override
    public void onClick(String s, Handler handler) {
        handler.sendEmptyMessage(91300);
    }
}
