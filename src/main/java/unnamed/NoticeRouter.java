/*
 * Turns a NoticeMsgBean into an Intent for UserTipsActivity, copying title, content, button text,
 * id and type into extras, and starts it through ActivityNavigator from the activity given at
 * construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.tuya.smart.login_privacy.activity.UserTipsActivity;
import com.tuya.smart.login_privacy.bean.NoticeMsgBean;
import com.tuya.smart.login_privacy.presenter.IRouterPresenter;

public class NoticeRouter implements IRouterPresenter {
    private Activity activity;

    public NoticeRouter(Activity activity) {
        this.activity = activity;
    }

    @Override

    public void route(NoticeMsgBean noticeMsgBean) {
        // A null bean is ignored and starts nothing.
        if (noticeMsgBean != null) {
            String title = noticeMsgBean.getTitle();
            String uri = noticeMsgBean.getContent();
            String noticeButtonText = noticeMsgBean.getButtonText();
            long id = noticeMsgBean.getId();
            int noticeType = noticeMsgBean.getType();
            Intent intent = new Intent(activity, UserTipsActivity.class);
            // The keys are literal strings, some with spaces, and the content travels under "Uri";
            // any reader of these extras must use the same spelling.
            intent.putExtra("notice title", title);
            intent.putExtra("Uri", uri);
            intent.putExtra("notice button text", noticeButtonText);
            intent.putExtra("notice id", id);
            intent.putExtra("notice type", noticeType);
            ActivityNavigator.startActivityWithIntent(activity, intent, 3, false);
        }
    }
}
