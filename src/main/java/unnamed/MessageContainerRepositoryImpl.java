/*
 * Supplies the three message-category entries (alarm, family, notification) with their new-message
 * flags, which are read from preferences. checkNewMessages asks the server for fresh flags, stores
 * them, rebuilds the list through getContainers and posts it, while getContainers alone works from
 * the stored flags without a request. onDestroy releases the request object.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.content.Context;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.message.base.bean.MessageContainerBean;
import com.tuya.smart.message.base.bean.MessageHasNew;
import com.tuya.smart.message.base.lifecycle.repository.MessageContainerRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * 封装数据，是网关请求，还是直接读取sp缓存
 */
public class MessageContainerRepositoryImpl implements MessageContainerRepository {

    /**
     * The single request object for this repository.
     */
    private MessageRequest remoteSource;

    /**
     * One request object is created per repository and released in onDestroy().
     */
    public MessageContainerRepositoryImpl() {
        remoteSource = new MessageRequest();
    }

    @Override
    public void checkNewMessages(Context context, MutableLiveData<List<MessageContainerBean>> containers) {
        // A failure is ignored: nothing is posted and the stored flags stay as they were.
        remoteSource.checkNewMessages(new Business.ResultListener<MessageHasNew>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, MessageHasNew messageHasNewBean, String apiName) {

            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, MessageHasNew messageHasNewBean, String apiName) {
                // A null body leaves both preferences and the LiveData untouched.
                if (messageHasNewBean != null) {
                    // The new flags are saved first and the list is then rebuilt from preferences,
                    // so the synchronous getContainers(context) returns the same flags later without a network
                    // call.
                    PreferencesUtil.set("message_alarm_has_new", messageHasNewBean.isAlarm());
                    PreferencesUtil.set("message_family_has_new", messageHasNewBean.isFamily());
                    PreferencesUtil.set("message_notification_has_new", messageHasNewBean.isNotification());
                    List<MessageContainerBean> list = MessageContainerRepositoryImpl.this.getContainers(context);
                    // postValue lets this run from the network callback thread.
                    containers.postValue(list);
                }

            }
        });
    }

    @Override
    public List<MessageContainerBean> getContainers(Context context) {
        // Order and ids are fixed: alarm 1, family 2, notification 3, the same category numbers
        // MessageRepositoryImpl maps to report, family and notify lists. A flag that was never
        // stored reads as false.
        List<MessageContainerBean> list = new ArrayList<>();
        list.add(new MessageContainerBean(
                context.getString(AppResources9.StringIds.message_center_alarm),
                1,
                PreferencesUtil.getBoolean("message_alarm_has_new", false),
                context.getString(AppResources9.StringIds.auto_test_message_tag_alarm),
                "4lPNGV7FJd0TytMWAIlYq",
                AppResources9.DrawableIds.personal_message_icon_tab_alarm));

        list.add(new MessageContainerBean(
                context.getString(AppResources9.StringIds.message_center_family),
                2,
                PreferencesUtil.getBoolean("message_family_has_new", false),
                context.getString(AppResources9.StringIds.auto_test_message_tag_family),
                "44NhlNmZYtiAkePW4MFus",
                AppResources9.DrawableIds.personal_message_icon_tab_family));

        list.add(new MessageContainerBean(
                context.getString(AppResources9.StringIds.message_center_notify),
                3,
                PreferencesUtil.getBoolean("message_notification_has_new", false),
                context.getString(AppResources9.StringIds.auto_test_message_tag_notify),
                "4iaqCi29r7orQ4GCrnENN",
                AppResources9.DrawableIds.personal_message_icon_tab_notification));

        return list;
    }

    @Override
    public void onDestroy() {
        // Releases the request object; this repository makes no requests after this.
        remoteSource.onDestroy();
    }
}
