/*
 * Lets the user pick devices from the current home and share them. They go either through the
 * add-person screen, or directly to an existing member whose id arrives in the launching intent.
 * The constructor casts the context to Activity and reads that member id once.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.RoomBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sharedevice.ui.AddNewPersonShareActivity;
import com.tuya.smart.sharedevice.view.ISelectDevsToShareView;

import java.util.ArrayList;

public class SelectDevsToSharePresenter extends BasePresenter {
    protected final Activity activity;
    protected final ISelectDevsToShareView view;
    private long userId;

    public SelectDevsToSharePresenter(Context context, ISelectDevsToShareView view) {
        this.activity = (Activity) context;
        this.view = view;
        Intent intent = activity.getIntent();
        // -1 when the extra is missing. It is passed to addShareWithMemberId unchanged.
        userId = intent.getLongExtra("intent action userId", -1L);
    }

    public void openShareActivity(ArrayList<String> list) {
        Intent intent = new Intent(activity, AddNewPersonShareActivity.class);
        intent.putStringArrayListExtra("devices list to share", list);
        // The list goes under the same extra key the edit presenters use, with request code 0.
        ActivityNavigator.startActivityForResult(activity, intent, 0, 0, false);
    }

    public void loadHome() {
        long gid = FamilyIdHolder.getInstance().getFamilyId();
        // The home shown is the one for the family id currently held by FamilyIdHolder.
        HomeBean homeBean = TuyaHomeSdk.newHomeInstance(gid).getHomeBean();
        view.showHome(homeBean);
    }

    public void shareToMember(ArrayList<String> list) {
        TuyaHomeSdk.getDeviceShareInstance().addShareWithMemberId(userId, list, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                ToastUtils3.showToast(activity, error);
            }

            @Override
            public void onSuccess() {
                // The notifier is told before the activity finishes. On error the screen stays
                // open and only a toast appears.
                AlarmEventNotifier.notifyMemberShareAdded();
                activity.finish();
            }
        });
    }

    public RoomBean getRoomBean(String id) {
        return TuyaHomeSdk.getDataInstance().getDeviceRoomBean(id);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
