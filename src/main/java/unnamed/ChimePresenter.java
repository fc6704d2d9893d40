/*
 * Controls a doorbell chime settings screen: it reads the chime mode and ring time from the model,
 * keeps ring time changes within the model's minimum and maximum, and enables or disables the
 * plus, minus and ring time controls to match. Mode radio buttons are mapped to Stabilization
 * values, which update both the view and the model. The model replies through mHandler with 101,
 * after which the ring time and its buttons are redrawn, and with 103, which carries a result code
 * for a save.
 */
package unnamed;

import android.content.Context;
import android.os.Message;
import android.widget.CompoundButton;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.ipc.old.panelmore.model.ICameraChimeModel;
import com.tuya.smart.ipc.old.panelmore.view.ISettingChimeView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ChimePresenter extends BasePresenter {
    private ICameraChimeModel model;
    private ISettingChimeView view;

    public ChimePresenter(Context context, String devId, ISettingChimeView view) {
        super(context);
        this.view = view;
        model = new CameraChimeModel(context, mHandler, devId);
    }

    public void refreshChime(){
        model.readChimeSettings();
        view.showChimeMode(model.getChimeMode());
        if (model.isRingTimeSupported()) {
            view.showRingTime(model.getRingTime());
        }
        // Only one edge is disabled here: the minus button at the minimum, otherwise the plus
        // button at the maximum; when min equals max the minimum branch wins. Neither button is
        // re-enabled here, while code 101 sets both.
        if (model.getRingTime() == model.getRingTimeMin()) {
            view.setDecreaseEnabled(false);
        } else if (model.getRingTime() == model.getRingTimeMax()) {
            view.setIncreaseEnabled(false);
        }
    }


    public void increaseLevel(){
        // Example: a ring time of 5 with a max of 5 gives 6, which is over the limit, so nothing
        // is sent; the view changes only when the model replies.
        int tempStrVal = model.getRingTime() + 1;
        if (tempStrVal <= model.getRingTimeMax()) {
            model.setRingTime(tempStrVal);
        }
    }

    public void decreaseLevel(){
        int tempStrVal = model.getRingTime() - 1;
        if (tempStrVal >= model.getRingTimeMin()) {
            model.setRingTime(tempStrVal);
        }
    }

    public void resetChime(){
       model.resetChime();
    }

    public void setChimeMode(Stabilization model1){
        // The view is updated before the model: ring time is enabled only for DIGITAL on devices
        // that support it, and disabled for every other mode.
        if (model1 == Stabilization.DIGITAL) {
            if (model.isRingTimeSupported()) {
                view.setRingTimeEnabled(true);
            }
        } else {
            view.setRingTimeEnabled(false);
        }
        model.setChimeMode(model1);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 101:
                int currentValue = model.getRingTime();
                view.showRingTime(currentValue);
                // At or above the max only minus is enabled, and at or below the min only plus; if
                // min equals max the first branch applies.
                if (currentValue >= model.getRingTimeMax()) {
                    view.setIncreaseEnabled(false);
                    view.setDecreaseEnabled(true);
                } else if (currentValue <= model.getRingTimeMin()) {
                    view.setIncreaseEnabled(true);
                    view.setDecreaseEnabled(false);
                } else {
                    view.setDecreaseEnabled(true);
                    view.setIncreaseEnabled(true);
                }
                break;
            case 103:
                int resultCode = msg.arg1;
                // A result code of 0 means saved; any other code shows the fail toast.
                if (resultCode == 0) {
                    view.showChimeModeSaved();
                } else {
                    view.showToast(R.AppStrings.fail);
                }
                break;
            default:
                break;
        }

        return super.handleMessage(msg);
    }

    public void onChimeChecked(final CompoundButton compoundButton, boolean isChecked) {
        // Unchecked events are dropped, so a radio change acts once, on the button that became
        // checked.
        if (!isChecked) {
            return;
        }
        // No scheduler is set, so the button is emitted and handled synchronously on the calling
        // thread during subscribe; the stream never completes and errors are ignored.
        Observable.create(new ObservableOnSubscribe<CompoundButton>() {
            @Override
            public void subscribe(ObservableEmitter<CompoundButton> e) throws Exception {
                e.onNext(compoundButton);
            }
        }).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                CompoundButton compoundButton = (CompoundButton) o;
                if (compoundButton.getId() == R.IdResources.cb_mechanical) {
                    setChimeMode(Stabilization.MECHIANEL);
                    view.showChimeMode(Stabilization.MECHIANEL);
                } else if (compoundButton.getId() == R.IdResources.cb_digital) {
                    setChimeMode(Stabilization.DIGITAL);
                    view.showChimeMode(Stabilization.DIGITAL);
                } else if (compoundButton.getId() == R.IdResources.cb_without) {
                    setChimeMode(Stabilization.WITHOUT);
                    view.showChimeMode(Stabilization.WITHOUT);
                } else {
                    view.a();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

    }
}
