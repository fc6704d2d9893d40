/*
 * Drives a gateway search screen: the constructor builds a search model with the presenter's
 * handler, starts searching at once and arms a 90-second timeout. Handled messages either ask the
 * model for product info on the HgwBean they carry, show an error through the view, or pull the
 * model's gateway list and, when it is non-empty, schedule the list screen and a launch of that
 * list. The timeout, the retry choice and onDestroy decide when the search stops or the view
 * finishes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.android.hardware.bean.HgwBean;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.deviceconfig.base.bean.GwInfoBean;
import com.tuya.smart.deviceconfig.wired.activity.GatewayListActivity;
import com.tuya.smart.deviceconfig.wired.model.interfaces.IDeviceTypeGWModel;
import com.tuya.smart.deviceconfig.wired.view.IScanGateway;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;

import java.util.ArrayList;
import java.util.List;

public class GatewayScanPresenter extends BasePresenter {

    private Context mContext;
    private IScanGateway mView;
    private IDeviceTypeGWModel mModel;
    private List<GwInfoBean> mGwInfos = new ArrayList<>();

    /**
     * The context must be an Activity, because showNoConnectDialog and openGatewayList cast
     * mContext to Activity.
     */
    public GatewayScanPresenter(Context context, IScanGateway view) {
        super(context);
        mContext = context;
        mView = view;

        mModel = new GwSearchModel(mContext, mHandler);
        mModel.startSearch();

        // new Handler() binds to the calling thread's Looper, so the presenter must be built on a
        // Looper thread such as the main thread.
        startScanTimeout();

    }

    @Override
    public boolean handleMessage(Message msg) {
        // The cast runs before the switch, so every message reaching here must carry a Result in
        // obj, even one whose code falls to default.
        Result result = (Result)msg.obj;
        switch (msg.what) {
            case 103:
                mModel.requestProductInfo((HgwBean) result.getObj());
                break;
            case 104:
                mView.showToast(result.getError());
                break;
            case 107:
            case 108:
                refreshGateways();
                break;
            default:
                break;
        }

        return super.handleMessage(msg);
    }

    /**
     * After 90 000 ms, if mView.isShowing() is true the user is offered a retry; otherwise scanning stops
     * and the screen closes.
     */
    private void startScanTimeout() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mView.isShowing()) {
                    showNoConnectDialog();
                } else {
                    stopScan();
                    mView.finishActivity();
                }
            }
        }, 90 * 1000);
    }

    private void showNoConnectDialog() {
        FamilyDialogUtils.a((Activity) mContext, mContext.getString(R.string.ty_mesh_ble_discover_noconnect),
                null, mContext.getString(R.string.ty_add_device_again),
                mContext.getString(R.string.ty_cancel), new FamilyDialogUtils.ConfirmAndCancelListener() {
                    @Override
                    public void onConfirmClick() {
                        // Confirm only re-arms a fresh 90-second timer; the search was not stopped
                        // on this path, so it keeps running.
                        startScanTimeout();
                    }

                    @Override
                    public void onCancelClick() {
                        mView.finishActivity();
                    }
                });
    }

    private void refreshGateways() {
        // The delayed launch below reads this field when it fires, so a second refresh within 1.5
        // s makes it launch the newer list.
        mGwInfos = mModel.getGwInfoList();
        if (mGwInfos.size() > 0) {
            if (mView.isShowing()) {
                // The list screen opens after 1000 ms, only when mView.isShowing() is true.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        openGatewayList();
                    }
                }, 1 * 1000);
            }
            // Scheduled whether or not the view is showing: (long)3 * 1000 / 2 is 3000 / 2 = 1500
            // ms, half a second after the list screen opens.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    GwListLauncher.launch(mGwInfos);
                }
            }, (long)3 * 1000 / 2);
        }

    }

    private void openGatewayList() {
        Intent intent = new Intent(mContext, GatewayListActivity.class);
        // With FLAG_ACTIVITY_CLEAR_TOP, an existing GatewayListActivity in the task has the
        // activities above it cleared rather than another copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ActivityNavigator.startActivityWithIntent((Activity) mContext, intent, 0, false);
    }

    private void stopScan() {
        mModel.stopSearch();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopScan();
    }
}
