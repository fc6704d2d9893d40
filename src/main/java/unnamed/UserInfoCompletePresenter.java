/*
 * Presents the guest "complete your info" screen. The constructor builds the feature list once and
 * shows it, and the complete and skip buttons show loading and start a GuestRegisterModel load.
 * The model reports back through mHandler. handleMessage hides loading on each of the four codes,
 * and on success opens either the service agreement URL or the privacy URL from the
 * CommonConfigBean as a web page.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.login.base.bean.ExperienceFeatureItemBean;
import com.tuya.smart.login.base.view.IUserInfoCompleteView;

import java.util.ArrayList;

public class UserInfoCompletePresenter extends BasePresenter {

    private static final int MSG_GET_COMMON_PRIVATE_SUCCESS = 1003;
    private static final int MSG_GET_COMMON_PRIVATE_ERROR = 1004;
    private static final int MSG_GET_COMMON_SERVICES_SUCCESS = 1005;
    private static final int MSG_GET_COMMON_SERVICES_ERROR = 1006;

    private Activity activity;
    private IUserInfoCompleteView view;
    private GuestRegisterModel guestRegisterModel;

    public UserInfoCompletePresenter(Activity activity, IUserInfoCompleteView view) {
        super();
        this.activity = activity;
        this.view = view;
        // The model receives mHandler so its results come back to handleMessage. initFeatureList
        // must run after view is set, because it calls view.showFeatures.
        guestRegisterModel = new GuestRegisterModel(activity, mHandler);
        initFeatureList();
    }

    private void initFeatureList() {
        ArrayList<ExperienceFeatureItemBean> itemList = new ArrayList<>();
        //第一项是固定的介绍，其余项从字符串资源中解析
        itemList.add(buildCompleteInfoItem());
        //各段之间以<&&>分隔
        String completeString = activity.getString(R.string.login_anonymous_complete_info_content);
        if(!TextUtils.isEmpty(completeString)){
            // For example, "A<&&>a<&&>B<&&>b" adds items (A,a) and (B,b) after the fixed item.
            // Three segments is an odd count, so only the fixed item is shown. String.split drops
            // trailing empty strings, so "A<&&>a<&&>" still gives two segments.
            String[] contentInfo = completeString.split("<&&>");
            // 每条需要展示的数据都是 标题+内容的组合，所以必须是偶数
            if(contentInfo.length % 2 == 0) {
                for(int i = 0; i < contentInfo.length; i++) {
                    ExperienceFeatureItemBean item = new ExperienceFeatureItemBean();
                    item.setTitle(contentInfo[i]);
                    // The index moves twice per item, once for the title and once here for the
                    // content. The even-length check keeps this second read in bounds.
                    i++;
                    item.setContent(contentInfo[i]);
                    itemList.add(item);
                }
            }
        }
        view.showFeatures(itemList);
    }

    private ExperienceFeatureItemBean buildCompleteInfoItem() {
        String title = activity.getString(R.string.login_anonymous_complete_info);
        String content = activity.getString(R.string.login_anonymous_complete_info_subtitle);
        ExperienceFeatureItemBean item = new ExperienceFeatureItemBean();
        item.setTitle(title);
        item.setContent(content);
        return item;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_GET_COMMON_SERVICES_SUCCESS:
                view.hideLoading();
                // For the success codes, msg.obj must be a Result wrapping a CommonConfigBean,
                // otherwise the casts throw.
                String url = ((CommonConfigBean) ((Result) msg.obj).getObj()).getService_url();
                openWebPage(url, activity.getString(R.string.service_agreement));
                break;
            case MSG_GET_COMMON_SERVICES_ERROR:
                view.hideLoading();
                break;
            case MSG_GET_COMMON_PRIVATE_SUCCESS:
                view.hideLoading();
                String url2 = ((CommonConfigBean) ((Result) msg.obj).getObj()).getPrivacy();
                openWebPage(url2, activity.getString(R.string.privacy));
                break;
            case MSG_GET_COMMON_PRIVATE_ERROR:
                view.hideLoading();
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Opens the URL through SchemeRouter with the given title and Login set to false.
     */
    void openWebPage(String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("Title", title);
        bundle.putBoolean("Login", false);
        SchemeRouter.openSchemeWithExtras(activity, url, bundle);
    }

    public void onBackClicked() {
        view.closePage();
    }

    /**
     * Which success or error code comes back is decided by GuestRegisterModel. Loading stays
     * visible until one of the four codes arrives.
     */
    public void onCompleteInfoClicked() {
        view.showLoading();
        guestRegisterModel.loadCommonConfig();
    }

    /**
     * Uses the model's second loader, and the reply is handled by the same four codes.
     */
    public void onSkipClicked() {
        view.showLoading();
        guestRegisterModel.loadCommonConfigAgain();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the model after the base presenter is torn down.
        if(guestRegisterModel != null){
            guestRegisterModel.onDestroy();
        }
    }
}
