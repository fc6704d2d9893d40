/*
 * Panel control labelled as screenshot. It computes a per-device snapshot path once, in the
 * constructor, so the path is fixed for the life of the instance. Each click sends that path as
 * the object of message 91295. getFuncBean stamps a fixed content description and the current
 * status, UN_SELECT at first, on the bean cached by PanelFunc.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tuya.smart.camera.base.bean.ControlFuncBean;

public class SnapshotFunc extends PanelFunc {
    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_SELECT;
    private String payload;
    public SnapshotFunc(String devId) {
        payload = DevIdUtils.getSnapshotPath(devId);
    }

    @Override
    public ControlFuncBean getFuncBean() {
        ControlFuncBean bean = super.getFuncBean();
        bean.setContentDescription("tuya_ipc_preview_snap");
        bean.setStatus(status);
        return bean;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.camera_operation_photo_selector;
    }

    @Override
    protected int getNameRes() {
        return R.string.ipc_panel_button_screenshot;
    }

    @Override
    public void setStatus(ControlFuncBean.STATUS status) {
        this.status = status;
    }

    @Override
    public void onClick(String s, Handler handler) {
        // A new Message is built for each click rather than taken from the pool. The string s is
        // ignored.
        Message message = new Message();
        message.what = 91295;
        message.obj = payload;
        handler.sendMessage(message);
    }

}
