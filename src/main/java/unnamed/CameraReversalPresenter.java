/*
 * Presenter for an image flip list. It builds a CameraReversalImpl on the inherited mHandler,
 * registers it, and renders its display items. Message 1000 carries a flip String, which is
 * matched to a FlipMode and sent to the model while loading shows. Message 1001 hides loading and
 * re-renders. onCheckChanged passes user checks to the model.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.base.func.ICameraFunc;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.panelmore.model.ICameraReversalModel;

public class CameraReversalPresenter extends PanelMorePresenter2 {
    private IBaseListView view;
    private ICameraReversalModel model;

    public CameraReversalPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.view = view;
        this.model = new CameraReversalImpl(context, this.mHandler, devId);
        setModel(this.model);
        this.view.a(this.model.getDisplayItems());
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                applyFlipMessage(msg);
                break;
            case 1001:
                this.view.hideLoading();
                this.view.a(this.model.getDisplayItems());
                break;
        }
        return super.handleMessage(msg);
    }

    private void applyFlipMessage(final Message msg) {
        String flip = (String) msg.obj;
        FlipMode flipMode = null;
        // The checks run in the order CLOSE, HORIZONTAL, VERTICAL, ROTATE180. If the String equals
        // the VERTICAL dp value, for example, flipMode becomes VERTICAL and the later branch is
        // skipped.
        if (flip.equals(FlipMode.CLOSE.getDpValue())) {
            flipMode = FlipMode.CLOSE;
        } else if (flip.equals(FlipMode.HORIZONTAL.getDpValue())) {
            flipMode = FlipMode.HORIZONTAL;
        } else if (flip.equals(FlipMode.VERTICAL.getDpValue())) {
            flipMode = FlipMode.VERTICAL;
        } else if (flip.equals(FlipMode.ROTATE180.getDpValue())) {
            flipMode = FlipMode.ROTATE180;
        }
        // An unknown value changes nothing and shows no loading.
        if (flipMode != null) {
            this.view.showLoading();
            this.model.setFlipMode(flipMode);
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
