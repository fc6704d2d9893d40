/*
 * Lists the user's families and routes them to the add, join, settings or completion pages.
 * Loading goes through a FamilyManageModel that posts results to the presenter's handler.
 * handleMessage hides the loading dialog and then hands each outcome to the view or opens a page.
 * The presenter registers on the SDK event bus when built and unregisters in onDestroy; each event
 * received while the activity is alive triggers a fresh list load. The view must itself be an
 * Activity, since the constructor casts it to one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.family.activity.AddFamilyActivity;
import com.tuya.smart.family.activity.FamilySettingActivity;
import com.tuya.smart.family.activity.JoinFamilyActivity;
import com.tuya.smart.family.bean.FamilyBean;
import com.tuya.smart.family.event.FamilyCompleteEvent;
import com.tuya.smart.family.model.IFamilyManageModel;
import com.tuya.smart.family.view.IFamilyManageView;
import com.tuya.smart.sdk.TuyaSdk;

import java.util.ArrayList;
import java.util.List;

public class FamilyManagePresenter extends BasePresenter implements FamilyCompleteEvent {

    private Activity activity;
    private IFamilyManageModel model;
    private IFamilyManageView view;

    public FamilyManagePresenter(Context context, IFamilyManageView view) {
        model = new FamilyManageModel(context, mHandler);
        this.view = view;
        activity = (Activity) view;
        TuyaSdk.getEventBus().register(this);

    }


    public void loadFamilies() {
        model.loadFamilyList();
    }

    public void updateFamily(long homeId, FamilyBean familyBean) {
        model.loadFamilyDetail(homeId, familyBean);
    }


    @Override
    public boolean handleMessage(Message msg) {
        // The dialog is hidden before the switch, so any message, including codes not listed, ends
        // the loading state.
        LoadingDialogHelper.hideLoading();
        switch (msg.what) {
            case 1:
                // Families are filtered before display, so entries with status 3 never reach the
                // view.
                List<FamilyBean> familyBeans = (List<FamilyBean>) ((Result) msg.obj).obj;
                view.showFamilyList(filterFamilies(familyBeans));
                break;

            case 3:
                Result error = ((Result) msg.obj);
                view.onFamilyListError(error.error, error.errorCode);
                break;
            case 2:
                view.onFamilyUpdated();
                break;
            case 5:
                Result errorResult = ((Result) msg.obj);
                // This failure goes to a shared network error handler with the activity, not to
                // the view.
                NetworkErrorHandler.handleNetworkError(activity, errorResult.errorCode, errorResult.error);
                break;
            case 4:
                // The loaded family decides which page opens next.
                FamilyBean result = (FamilyBean) ((Result) msg.obj).obj;
                openFamilyOrSetup(result);
                break;


        }
        return super.handleMessage(msg);
    }

    private void openFamilyOrSetup(FamilyBean result) {
        // A family that still looks like the default goes to the add-family page in completion
        // mode, carrying its home id. Any other family goes to the settings page.
        if (!isFamilyConfigured(activity, result)) {
            Intent intent = new Intent(activity, AddFamilyActivity.class);
            intent.setAction("complete_family");
            intent.putExtra("home_id", result.getHomeId());
            intent.putExtra("_needlogin_", true);
            ActivityNavigator2.startActivityForResult(activity, intent, 20000, 3, false);
        } else {
            openFamilyUpdate(result, false);
        }
    }


    /**
     * A family counts as configured if any one holds: a name different from the default home name
     * string, a non-empty address, or at least one room. For example, the default name with an
     * empty address and no rooms gives false; the same with one room gives true. getRooms() is
     * called without a null check, so it must return a list.
     */
    private boolean isFamilyConfigured(Context context, FamilyBean familyBean) {
        return !context.getResources().getString(AppResourceIds.FamilyStringRes.ty_home_default_home_name).equals(familyBean.getFamilyName())
                || !TextUtils.isEmpty(familyBean.getAddress()) || !familyBean.getRooms().isEmpty();
    }

    private List<FamilyBean> filterFamilies(List<FamilyBean> familyBeans) {
        // A null or empty input is returned as is. Otherwise a new list is built, leaving the
        // caller's list unchanged.
        if (familyBeans == null || familyBeans.isEmpty()) return familyBeans;
        List<FamilyBean> result = new ArrayList<>();
        for (FamilyBean familyBean : familyBeans) {
            if (familyBean.getFamilyStatus() != 3) {
                result.add(familyBean);
            }
        }
        return result;
    }


    public void openFamilyUpdate(FamilyBean familyBean, boolean needJump) {
        Intent intent = new Intent(activity, FamilySettingActivity.class);
        // The family travels as the familyBean extra, with action update_family_list.
        intent.setAction("update_family_list");
        intent.putExtra("familyBean", familyBean);
        ActivityNavigator2.startActivityForResult(activity, intent, 5, 0, false);
    }

    public void openAddFamily() {
        Intent intent = new Intent(activity, AddFamilyActivity.class);
        ActivityNavigator2.startActivityForResult(activity, intent, 20000, 3, false);
    }

    public void openJoinFamily() {
        Intent intent = new Intent(activity, JoinFamilyActivity.class);
        ActivityNavigator2.startActivityForResult(activity, intent, 5, 0, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing activity lets onEvent tell that the presenter has been torn down.
        activity = null;
        TuyaSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(FamilySpacer spacer) {
        // Skips the reload once onDestroy has cleared activity or the activity is finishing, so no
        // request is started for a screen that is going away.
        if (activity != null && !activity.isFinishing()) {
            L.d("FamilyManagePresenter", "Ready to request data again.....");
            loadFamilies();
        }
    }
}
