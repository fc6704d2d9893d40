/*
 * Drives the wired sub-device product screen: it shows a loading dialog, asks AddChildModel for
 * the categories of a device's product, and turns the model's handler messages into view updates.
 * The model is built on this presenter's mHandler, so its codes 0 and 1 arrive in handleMessage.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.deviceconfig.wired.view.IAddChild;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 添加有线子设备选择产品业务逻辑处理
 */
public class AddChildPresenter extends BasePresenter {

    private IAddChild.IAddChildDevView view;
    private IAddChild.IAddChildDevModel model;
    private Context context;

    public AddChildPresenter(Context context, IAddChild.IAddChildDevView view) {
        super(context);
        this.context = context;
        this.view = view;
        model = new AddChildModel(context, mHandler);
    }

    /**
     * 根据devid获取产品id，再获取产品
     * @param devId 设备id
     */
    public void loadDeviceProduct(String devId){

        LoadingDialog.show(context, R.string.loading);
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // The request is made only when the cached device and its product bean exist, and it sends
        // the product id rather than devId.
        if (deviceBean != null && deviceBean.getProductBean() != null){
            model.loadCategories(deviceBean.getProductId());
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                LoadingDialog.dismiss();
                view.updateCategories(model.getCategories());
                break;
            case 1:
                LoadingDialog.dismiss();
                Result result = (Result) msg.obj;
                view.showToast(result.getError());
                break;
        }
        // Every message, handled or not, is also passed to the base class, and its answer is
        // returned.
        return super.handleMessage(msg);
    }
}
