/*
 * Presenter for a doorbell sound list. It builds a CameraSelectBellSoundImpl on the inherited
 * mHandler, registers it, and renders its display items. Message 10005 carries a sound String,
 * which is matched to a RingTone and set on the model. Message 10002 hides loading and re-renders.
 * onCheckChanged shows loading and passes the check on.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.model.ICameraSelectBellSoundModel;

public class CameraSelectBellSoundPresenter extends PanelMorePresenter2 {
    private IBaseListView view;
    private ICameraSelectBellSoundModel model;

    public CameraSelectBellSoundPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.view = view;
        this.model = new CameraSelectBellSoundImpl(context, this.mHandler, devId);
        setModel(this.model);
        this.view.a(this.model.getDisplayItems());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10002:
                this.view.hideLoading();
                this.view.a(this.model.getDisplayItems());
                break;
            case 10005:
                applySoundMessage(msg);
                break;
        }
        return super.handleMessage(msg);
    }

    private void applySoundMessage(final Message msg) {
        String sound = (String) msg.obj;
        // The loop stops at the first RingTone whose dp value equals the String. If nothing
        // matches, the model is left untouched.
        for (final RingTone ringTone : RingTone.values()) {
            if (ringTone.getDpValue().equals(sound)) {
                // Unlike on the check path, no loading is shown before this call.
                this.model.setRingTone(ringTone);
                return;
            }
        }
    }

    public void onCheckChanged(String itemNo, boolean check) {
        this.view.showLoading();
        this.model.onItemAction(itemNo, ICameraFunc.a.CHECK, check);
    }

    @Override
    public void onDestroy() {
        ((BaseModel) this.model).onDestroy();
        super.onDestroy();
    }
}
