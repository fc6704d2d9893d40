/*
 * Loads the devices offered for do-not-disturb selection and hands the user's choice back to the
 * activity that opened the picker. loadDevices asks the model for the list. The model answers
 * through this presenter's handler as message 201, whose Result holds a list that handleMessage
 * gives to the view. returnSelectedDevices sets the activity result, so the context must be an
 * Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.message.base.model.nodisturb.INoDisturbModel;
import com.tuya.smart.message.base.view.INodisturbDeviceView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

public class NoDisturbDevicePresenter extends BasePresenter {
    private INoDisturbModel model;
    private Context context;
    private INodisturbDeviceView view;

    public NoDisturbDevicePresenter(Context context, INodisturbDeviceView view) {
        this.context = context;
        this.view = view;
        // The model gets mHandler, so its replies arrive later in handleMessage rather than as
        // return values.
        this.model = new NoDisturbModelImpl(context, this.mHandler);
    }

    public boolean handleMessage(Message msg) {
        if (msg.what == 201) {
            Result result = (Result)msg.obj;
            ArrayList devices = (ArrayList)result.getObj();
            this.view.showDevices(devices);
        }

        return super.handleMessage(msg);
    }

    public void loadDevices() {
        this.model.getDNDDeviceList();
    }

    public void onDestroy() {
        super.onDestroy();
        if (this.model != null) {
            this.model.onDestroy();
        }

    }

    public void returnSelectedDevices(Set<String> devices) {
        Intent intent = new Intent();
        // The set is stored under the key that NoDisturbSchedulePresenter reads for request 1002,
        // and its runtime class must be Serializable for this cast to succeed. The result code -1
        // is Activity.RESULT_OK.
        intent.putExtra("extra_selected_device", (Serializable)devices);
        ((Activity)this.context).setResult(-1, intent);
    }
}
