/*
 * Backs the phone-change screen and decides whether a verification code may be sent, and over
 * which channel. toggleNotify first asks LoginLimitModel whether sending is allowed. If it is,
 * toggleNotify either loads notification info or opens the change screen directly. The model
 * reports back through mHandler: message 10 carries notification quotas, which handleMessage turns
 * into a send type for the view, and message 11 opens the change screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.login.base.bean.NotifyInfoBean;
import com.tuya.smart.login.base.view.IChangePhoneEmailNumberView;

/**
 * 修改手机号码时候用到的 界面的presenter。
 */
public class ChangePhoneEmailNumberPresenter extends BasePresenter {
    private LoginLimitModel model;
    private IChangePhoneEmailNumberView view;
    private Context context;

    /**
     * context must be an Activity, because handleMessage casts it to check whether the screen is
     * closing.
     */
    public ChangePhoneEmailNumberPresenter(Context context, IChangePhoneEmailNumberView mIChangePhoneEmailNumberView) {
        this.context = context;
        this.view = mIChangePhoneEmailNumberView;
        model = new LoginLimitModel(context, mHandler);
    }

    public User getUser() {
        return model.getUser();
    }

    /**
     * 模型根据是否开启了通知发送数字验证码等来处理一些事情。
     */
    public void toggleNotify(boolean on) {
        // When the model refuses to send codes, view.showCodeLimit() runs whatever the value of on.
        if (model.canSendCode(on)) {
            // With on set, the view only gets a send type after the model's info returns as
            // message 10; with on cleared, the change screen opens at once.
            if (on) {
                model.loadNotifyInfo();
            } else {
                view.openChangeScreen();
            }
        } else {
            view.showCodeLimit();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 10: {
                Result result = (Result) msg.obj;
                NotifyInfoBean notifyInfoBean = (NotifyInfoBean) result.getObj();
                // Stays -1 when the bean or either quota object is null, or when both remaining
                // counts are zero. For example, phone 0 and SMS 2 give 1, and phone 3 and SMS 0
                // give 2.
                int sendType = -1;
                if (notifyInfoBean != null && notifyInfoBean.getPhone_notify_serve() != null &&
                        notifyInfoBean.getSms_notification() != null) {
                    if (notifyInfoBean.getPhone_notify_serve().getRemainingTimes() > 0 && notifyInfoBean.getSms_notification().getRemainingTimes() > 0) {
                        sendType = 3;//3可发送电话和通知短信验证码
                    } else if (notifyInfoBean.getPhone_notify_serve().getRemainingTimes() > 0) {
                        sendType = 2;//2可发送电话验证码
                    } else if (notifyInfoBean.getSms_notification().getRemainingTimes() > 0) {
                        sendType = 1;//1可发送通知短信验证码
                    }

                }
                // Drops the result when the hosting activity is finishing or destroyed, because
                // the reply can arrive after the screen has closed.
                if (view == null || ((Activity) context).isDestroyed() || ((Activity) context).isFinishing()) {
                    break;
                }
                view.onSendTypeLoaded(sendType);


                break;
            }
            case 11: {
                if (view == null) {
                    // Returns the same value as the end of the method; the only difference is that
                    // the view is skipped.
                    return super.handleMessage(msg);
                }
                view.openChangeScreen();
            }
            break;
        }
        return super.handleMessage(msg);
    }
}
