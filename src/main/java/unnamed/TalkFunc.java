/*
 * Panel control labelled as speak. Unlike the record and snapshot controls, its click forwards the
 * caller's string s itself as the object of message 91293. getFuncBean stamps a fixed content
 * description and the current status, UN_SELECT at first, on the bean cached by PanelFunc.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.tuya.smart.camera.base.bean.ControlFuncBean;

public class TalkFunc extends PanelFunc {
    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_SELECT;

    @Override
    public ControlFuncBean getFuncBean() {
        ControlFuncBean bean = super.getFuncBean();
        bean.setContentDescription("tuya_ipc_preview_talk");
        bean.setStatus(status);
        return bean;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.camera_operation_mic_selector;
    }

    @Override
    protected int getNameRes() {
        return R.string.ipc_panel_button_speak;
    }

    @Override
    public void onClick(String s, Handler handler) {
        Message msg = new Message();
        // s is passed on unchecked, so a null s reaches the handler as a null object.
        msg.obj = s;
        msg.what = 91293;
        handler.sendMessage(msg);
    }

    @Override
    public void setStatus(ControlFuncBean.STATUS status) {
        this.status = status;
    }

}
