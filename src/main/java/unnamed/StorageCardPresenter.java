/*
 * Drives the storage-card settings screen. The constructor builds a StorageCardModel on the
 * presenter's handler and shows its items. User actions show a loading state and forward to the
 * model, and results come back as handler messages that update the view. Formatting runs as a loop
 * on the handler: formatSdCard requests status, message 2064 asks the view to confirm, a progress
 * dialog is created, then message 1025 requests a format every second while progress arrives as
 * 2062. The loop ends when progress reaches 100 or goes negative, after which requestSdCardUnmount
 * runs. The progressView field doubles as the loop's on flag.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.devicecontrol.bean.CameraSDInfoBean;
import com.tuya.smart.ipc.panelmore.model.IStorageCardModel;
import com.tuya.smart.camera.base.view.IBaseListView;
import com.tuya.smart.ipc.old.panelmore.view.IStorageCardView;
import com.tuya.smart.uispecs.component.ProgressView;

public class StorageCardPresenter extends BasePresenter {

    private IStorageCardModel model;
    private IStorageCardView view;
    private Context context;
    private ProgressView progressView;

    /**
     * The view must implement IStorageCardView, or the cast throws ClassCastException.
     */
    public StorageCardPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        this.context = context;
        this.view = (IStorageCardView) view;
        model = new StorageCardModel(context, mHandler, devId);
        this.view.a(model.getDisplayItems());

    }

    /**
     * Each of the three item actions shows loading before forwarding to the model; only a result
     * message hides it again.
     */
    public void onItemClick(String itemId) {
        view.showLoading();
        model.onItemClick(itemId);

    }

    public void onItemSwitch(String itemId, boolean on) {
        view.showLoading();
        model.onItemSwitch(itemId, on);

    }

    public void onItemCheck(String itemId, boolean checked) {
        view.showLoading();
        model.onItemCheck(itemId, checked);

    }

    private void handleProgress(Message msg) {
        // An arg1 of 0 carries a progress value in obj; any other arg1 retries the format request
        // after two seconds without touching the dialog.
        if (msg.arg1 == 0) {
            int progress = Integer.parseInt(String.valueOf(msg.obj));
            // With no dialog the progress is ignored and nothing is rescheduled, so the loop
            // stops.
            if (progressView != null) {
                // Example: 40 animates the bar to 40 over 150 ms and schedules another 1025 a
                // second later; 100 animates to 100 and then ends the loop; -1 skips the animation
                // and ends it.
                if (progress >= 0 && progress <= 100) {
                    progressView.animateProgress(progress, 150L);

                }
                if (progress < 0 || progress >= 100) {
                    ToastUtils3.showToast(context, AppResources7.string.pps_format_succeed);
                    progressView.dismiss();
                    progressView = null;
                    // Message 1026 reaches model.requestSdCardUnmount(), the same call cancelTask makes.
                    mHandler.sendEmptyMessageDelayed(1026, 1000);
                } else {
                    mHandler.sendEmptyMessageDelayed(1025, 1000);
                }
            }
        } else {
            mHandler.sendEmptyMessageDelayed(1025, 2000);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 2061:
                handleSdInfo(msg);
                break;
            case 2062:
                handleProgress(msg);
                break;
            case 2060:
                handleSdSpace(msg);
                break;
            // Cases 111 and 112 report a result and redraw the items from the model; cases 113 to
            // 116 only toast.
            case 111:
                view.hideLoading();
                ToastUtils3.showToast(context, AppResources7.string.success);
                view.a(model.getDisplayItems());
                break;
            case 112:
                view.hideLoading();
                ToastUtils3.showToast(context, AppResources7.string.fail);
                view.a(model.getDisplayItems());
                break;
            case 114:
                view.hideLoading();
                ToastUtils3.showToast(context, AppResources7.string.fail);
                break;
            case 113:
                view.hideLoading();
                ToastUtils3.showToast(context, AppResources7.string.success);
                break;
            case 116:
                view.hideLoading();
                ToastUtils3.showToast(context, AppResources7.string.fail);
                break;
            case 115:
                view.hideLoading();
                ToastUtils3.showToast(context, AppResources7.string.success);
                break;
            // An arg1 of 1 means an error whose text is in obj. Otherwise polling resumes, but
            // 1025 only requests a format if a dialog already exists from startSdFormat or 2059.
            case 2063:
                view.hideLoading();
                if (msg.arg1 == 1) {
                    ToastUtils3.showToast(context, (String) msg.obj);
                } else {
                    mHandler.sendEmptyMessageDelayed(1025, 1000);
                }
                break;
            case 2059:
                if (msg.arg1 == 1) {
                    ToastUtils3.showToast(context, (String) msg.obj);
                } else {
                    // The dialog is created here so that polling through 1025 has the non-null
                    // progressView it requires.
                    progressView = new ProgressView(context);
                    progressView.show();
                    progressView.setSubtitle(context.getString(AppResources7.string.pps_formate_sd));
                    progressView.complete();
                    mHandler.sendEmptyMessageDelayed(1025, 1000);
                }
                break;
            case 2064:
                view.hideLoading();
                view.confirmFormat();
                break;
            case 1025:
                // polling stops with the progress dialog (handleProgress drops it once the format ends)
                if (progressView != null) {
                    model.requestSdCardFormat();
                }
                break;
            case 1026:
                model.requestSdCardUnmount();
                break;
            case 117:
                view.showNoCard();
                break;
            case 1678:
                view.a(model.getDisplayItems());
                break;
            case 1679:
                ToastUtils3.showToast(context, AppResources7.string.success);
                view.hideLoading();
                break;
            case 1680:
                view.hideLoading();
                ToastUtils3.showToast(context, AppResources7.string.fail);
                break;
            default:
                break;
        }
        // Every case reaches super.handleMessage, so the base presenter still sees each message.
        return super.handleMessage(msg);
    }

    /**
     * First step of formatting: shows loading and requests status; the confirmation prompt appears
     * only when message 2064 arrives.
     */
    public void formatSdCard() {
        view.showLoading();
        model.requestSdCardStatus();
    }

    public void cancelTask() {
        model.requestSdCardUnmount();
    }

    /**
     * The dialog is shown before model.requestStorageCapacity() runs, so progress reports always have a view to update.
     */
    public void startSdFormat() {
        progressView = new ProgressView(context);
        progressView.show();
        progressView.setSubtitle(context.getString(AppResources7.string.pps_formate_sd));
        progressView.complete();
        model.requestStorageCapacity();
    }

    private void handleSdInfo(Message msg) {
        view.hideLoading();
        switch (msg.arg1) {
            case 0:
                L.d("StoragePresenter jdoe", msg.obj + " ------------------------------------");
                // A null status shows the unknown state instead of failing on the unboxing cast
                // below.
                if (msg.obj == null) {
                    view.showCardStateUnknown();
                    return;
                }
                int status = (int) msg.obj;
                //根据不同的当前sd卡状态做不同的UI展示
                if (status == 2) {
                    view.showCardAbnormal();
                } else if (status == 3) {
                    view.showNoSpace();
                } else if (status == 4) {
                    view.showFormatting();
                } else if (status == 5) {
                    view.showNoCard();
                } else {
                    view.showCardNormal();
                }
                break;
            // An arg1 of 1 reports a failed query; any other arg1 leaves the view as it is, apart
            // from the hidden loading.
            case 1:
                view.showCardStateUnknown();
                break;
        }

    }

    private void handleSdSpace(Message msg) {
        CameraSDInfoBean mCameraSDInfoBean = (CameraSDInfoBean) msg.obj;
        String sizeTotal = mCameraSDInfoBean.getTotalSpace();
        // A total of "0" is treated as no card, routed through message 117 rather than a direct
        // view call.
        if ("0".equals(sizeTotal)) {
            mHandler.sendEmptyMessage(117);
        } else {
            view.a(model.getDisplayItems());
            view.showCardSpace();
        }
    }

    /**
     * Releases the model through BaseModel.onDestroy; the model must be a BaseModel for this cast
     * to succeed.
     */
    @Override
    public void onDestroy() {
        ((BaseModel) model).onDestroy();
    }
}
