/*
 * Drives the About screen: loadMenus asks the AboutModel for rows and hands them to the view, and
 * onMenuClick routes a tapped row by its target string. Targets open scheme or web routes, start
 * an update check behind a loading dialog, open the app market, request the log-upload dialog or
 * count quick taps on the version row. Update results come back through onUpdateStatus, which
 * closes the dialog and shows a toast or update dialog. mHandler is passed to the model and also
 * delivers the delayed message that resets the tap counter.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.service.SchemeService;
import com.tuya.smart.perosnal_about.model.ApkUpdateModel;
import com.tuya.smart.perosnal_about.model.IAboutModel;
import com.tuya.smart.perosnal_about.model.IAboutView;
import com.tuya.smart.upgrade.UpdateUtil;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.List;

public class AboutPresenter extends BasePresenter implements ApkUpdateModel.UpdateCallback {
    private List<MenuBean> menuItems;
    private IAboutView view;
    private IAboutModel model;
    protected final Context context;
    private Dialog loadingDialog;
    private ApkUpdateModel updateModel;
    /**
     * Counts quick taps on the version row; it is reset by message 153 one second after the last
     * tap, or at once on the fourth quick tap.
     */
    private int versionClickCount = 0;

    public AboutPresenter(Context context, IAboutView view) {
        this.context = context;
        this.view = view;
        model = new AboutModel(context, mHandler);
        updateModel = new ApkUpdateModel(context);
    }

    public void loadMenus(boolean isFront, boolean isNeedprivacy, boolean isNeedServiceProtocol) {
        menuItems = model.getMenuBeans(isFront, isNeedprivacy, isNeedServiceProtocol);
        view.showMenuList(menuItems);
    }

    public void onMenuClick(MenuBean menuBean) {
        IMenuBean mb = menuBean.getData();
        //divider无需点击
        if (menuBean.isDivider()) {
            return;
        }
        // Rows without data or target are ignored, so handleTarget can rely on a non-null target.
        if (mb != null && mb.getTarget() != null) {
            handleTarget(mb, menuBean);
        }
    }

    private boolean handleTarget(IMenuBean mb, MenuBean menuBean) {
        String target = mb.getTarget();
        L.d("AboutPresenter", "target " + target);

        // Checks run in order: the app scheme prefix, then web and file URLs, then fixed keywords.
        // checkVersion, upload_log and version are matched ignoring case, while rate must match
        // exactly; the return value tells whether the target was recognised.
        if (target.startsWith("tuyaSmart")) {
            Bundle extras = new Bundle();
            extras.putString("Title", menuBean.getTitle());
            SchemeRouter.openSchemeWithExtras(context, target, extras);
        } else if (target.startsWith("http://") || target.startsWith("https://") || target.startsWith("file://")) {
            Bundle bundle = new Bundle();
            bundle.putString("Title", menuBean.getTitle());
            // Web and file targets also pass the row's needToken under the key needTaken.
            bundle.putString("needTaken", menuBean.getData().getNeedToken());
            SchemeRouter.openSchemeWithExtras(context, target, bundle);
        } else if (TextUtils.equals(mb.getTarget().toLowerCase(), "checkVersion".toLowerCase())) {
            checkForUpdate();
        } else if (TextUtils.equals(target, "rate")) {
            if (!TyCommonUtil.goToMarket(context)) {
                ToastUtils3.showToastRes(context, CommonResources2.CommonStringRes.ty_thanks);
            }
        } else if (TextUtils.equals(target.toLowerCase(), "upload_log".toLowerCase())) {
            uploadLog();
        } else if (TextUtils.equals(mb.getTarget().toLowerCase(), "version".toLowerCase())) {
            // Worked example: taps at 0, 0.5 and 0.9 s raise the count to 3, each cancelling the
            // pending reset and scheduling a new one. A fourth tap before 1.9 s makes it 4, which
            // is above 3, so it returns to 0 with no reset pending.
            versionClickCount++;
            mHandler.removeMessages(153);
            if (versionClickCount > 3) {
                versionClickCount = 0;
            } else {
                mHandler.sendEmptyMessageDelayed(153, 1000);
            }
        } else {
            return false;
        }
        return true;
    }

    private void uploadLog() {
        SchemeService schemeService = (SchemeService) AppServices.getServiceManager()
                .getService(SchemeService.class.getName());
        if (schemeService != null && schemeService.findRoute("upload_log_action") != null) {
            SchemeRequest request = new SchemeRequest(context, "upload_log_action");
            Bundle bundle = new Bundle();
            bundle.putString("action", "showLogUploadDialog");
            request.putExtras(bundle);
            SchemeRouter.openRequest(request);
        }
    }

    private void checkForUpdate() {
        Analytics.onEvent(context, "about_new_version");
        // The dialog is shown before the check starts; cancelling it destroys updateModel, and
        // onUpdateStatus dismisses it when a result arrives.
        loadingDialog = LoadingDialog.create(context, context.getString(CommonResources2.CommonStringRes.checking), new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                updateModel.onDestroy();
            }
        });
        loadingDialog.show();
        updateModel.checkUpdate(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        model.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Consumes only the tap-counter reset message; all others go to the base class.
        if (msg.what == 153) {
            versionClickCount = 0;
            return true;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onUpdateStatus(UpdateEvent2 event) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // DOWNLOADED and UNDOWNLOADING both open the update dialog, but only UNDOWNLOADING passes
        // a listener that forwards the dialog action to the view. DOWNLOADING shows a toast with
        // the version name, and other statuses are ignored.
        switch (event.status) {
            case DOWNLOADED:
                UpdateUtil.showUpdateDialog(context, event.updateBean, null);
                break;
            case DOWNLOADING:
                ToastUtils3.showToast(context, context.getString(CommonResources2.CommonStringRes.update_downloading, event.updateBean.versionName));
                break;
            case UNDOWNLOADING:
                UpdateUtil.showUpdateDialog(context, event.getUpdateBean(), new UpdateUtil.UpdateDownloadDialogListener() {
                    @Override
                    public void onDialogAction() {
                        view.onUpdateDialogAction();
                    }
                });
                break;
            case NONEWVERSION:
                ToastUtils3.showToast(context, context.getString(CommonResources2.CommonStringRes.update_no_new_version));
                break;
            default:
                break;
        }
    }
}
