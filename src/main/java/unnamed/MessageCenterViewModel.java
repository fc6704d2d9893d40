/*
 * Drives the message-center screen by asking the repository for message pages and posting each
 * outcome into Result pairs, a data LiveData plus a network-state LiveData, which the screen
 * observes. Edit mode is applied to the items themselves, and checked items are joined into
 * comma-separated id strings for the delete and mark-read calls. Tapping a message logs an event
 * and then acts on its action URL; panel and scene links first look up the owning home and either
 * open straight away or offer to switch home. The repository is created with the view model and
 * asked to cancel its requests when the view model is cleared.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;
import com.tuya.smart.message.base.bean.GroupBean;
import com.tuya.smart.message.base.bean.MessageStatusBean;
import com.tuya.smart.message.base.bean.result.Result;
import com.tuya.smart.message.base.lifecycle.repository.MessageRepository;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.uispecs.component.dialog.BooleanConfirmAndCancelListener;
import com.tuya.smart.uispecs.component.util.FamilyDialogUtils;
import com.tuya.smart.video.activity.VideoActivity;
import com.tuya.smart.video.bean.MediaType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 新消息中心页面
 */
public class MessageCenterViewModel extends BaseViewModel {

    /**
     * Cap on the unread items markAsRead will act on in one go; above it a dialog shows this
     * number and no request is sent.
     */
    private final int maxSelectCount = 200;

    /**
     * The repository posts list data and network state into each Result; mainListResult gets the
     * first page from loadMessages, secondaryListResult the pages from loadMessagesByType.
     */
    public Result<List<MessageStatusBean>> mainListResult = new Result<>(new MutableLiveData<>(), new MutableLiveData<>());
    public Result<List<MessageStatusBean>> secondaryListResult = new Result<>(new MutableLiveData<>(), new MutableLiveData<>());
    /**
     * Each of these receives the Boolean outcome and network state of one action: delete, mark
     * selected read, and mark all read.
     */
    public Result<Boolean> deleteResult = new Result<>(new MutableLiveData<>(), new MutableLiveData<>());
    public Result<Boolean> markReadResult = new Result<>(new MutableLiveData<>(), new MutableLiveData<>());
    public Result<Boolean> clearResult = new Result<>(new MutableLiveData<>(), new MutableLiveData<>());

    /**
     * Posted by setEditMode so the screen can switch its editing UI.
     */
    public MutableLiveData<Boolean> editModeLive = new MutableLiveData<>();
    /**
     * True while the home of a panel link's device is being looked up; both lookup callbacks post
     * false.
     */
    public MutableLiveData<Boolean> jumpLoadingLive = new MutableLiveData<>();
    /**
     * Owned by this view model; onCleared cancels its requests.
     */
    private MessageRepository repository = new MessageRepositoryImpl();

    public MessageCenterViewModel() {


    }

    @Override
    protected void onCleared() {
        super.onCleared();
        //取消请求
        repository.cancelAll();
    }

    /**
     * 请求某个分类下的消息列表
     */
    public void loadMessages(int type, String devID) {
        // Type 4 is the per-source list, queried by device id with category 1; every other type is
        // queried by category. Both ask for 15 items starting from 0.
        if (type != 4) {
            repository.getMessageList(type, 0, 15, mainListResult);
        } else {
            repository.getMessageListBySrcId(1, devID, 0, 15, mainListResult);
        }
    }

    /**
     * 请求二级页面数据
     */
    public void loadMessagesByType(int type, String devID, int msgId) {
        // Same split as loadMessages, but msgId takes the place of the 0 start argument so later
        // pages follow on from a given message, and results go to secondaryListResult.
        if (type != 4) {
            repository.getMessageList(type, msgId, 15, secondaryListResult);
        } else {
            repository.getMessageListBySrcId(1, devID, msgId, 15, secondaryListResult);

        }
    }

    /**
     * Items are changed in place in the caller's list. Entering edit mode unchecks every item so
     * selection starts empty; leaving it keeps the check flags as they are.
     */
    public void setEditMode(boolean editMode, List<MessageStatusBean> statusBeans) {
        for (MessageStatusBean item : statusBeans) {
            item.setEdit(editMode);
            if (editMode) item.setChecked(false);
        }
        editModeLive.postValue(editMode);
    }

    /**
     * 详情页
     */
    public void openMessageDetail(Activity activity, MessageStatusBean statusBean) {
        // Only display type 5, which toStatusList gives to items from category 1 lists, opens a
        // detail page; the extras carry type 4 and the item's source id, the same pair
        // loadMessages takes for its per-source query.
        if (statusBean.getType() == 5) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 4);
            bundle.putString("msg_src_id", statusBean.getData().getMsgSrcId());
            SchemeRouter.openSchemeWithExtras(activity, MessageRouteUtil.buildRoute("message_details"), bundle);

        }
    }

    /**
     * 删除选中的消息
     */
    public void deleteMessages(Context context, List<MessageStatusBean> list, int type, String msgId) {
        // Null or empty input returns before any request, so deleteResult receives nothing.
        if (list == null || list.size() == 0) {
            return;
        }
        StringBuilder messageBuilder = new StringBuilder();
        String idsStr = "";
        String srcIdsStr = "";

        // type 为1时按 msgSrcId 删除，其余按消息id删除
        if (type == 1) {
            // Category 1 deletes by source id and leaves idsStr empty; other categories delete by
            // message id and leave srcIdsStr empty.
            srcIdsStr = collectMsgSrcIds(list);
        } else {
            // Only checked items with data are included.
            for (MessageStatusBean item : list) {
                if (item.isChecked() && item.getData() != null) {
                    messageBuilder.append(item.getData().getId());
                    messageBuilder.append(",");
                }
            }
            // Drops the trailing comma, e.g. "a,b," becomes "a,b"; with nothing checked the string
            // stays empty.
            if (messageBuilder.length() > 0) {
                messageBuilder.delete(messageBuilder.length() - 1, messageBuilder.length());
            }
            idsStr = messageBuilder.toString();
        }
        // The type sent is the first item's display type rather than the type argument, e.g. 5 for
        // a list loaded from category 1. The request is made even when no item was checked and
        // both strings are empty.
        repository.removeMessages(list.get(0).getType(), idsStr, srcIdsStr, deleteResult);
    }


    /**
     * 拼接选中消息的 msgSrcId，以逗号分隔
     */
    private String collectMsgSrcIds(List<MessageStatusBean> list) {
        // Skips unchecked and data-less items, joins the source ids with commas and trims the last
        // comma; returns an empty string when nothing qualifies.
        StringBuilder messageBuilder = new StringBuilder();
        for (MessageStatusBean item : list) {
            if (item.isChecked() && item.getData() != null) {
                messageBuilder.append(item.getData().getMsgSrcId());
                messageBuilder.append(",");
            }
        }
        if (messageBuilder.length() > 0) {
            messageBuilder.delete(messageBuilder.length() - 1, messageBuilder.length());
        }
        String idsStr = messageBuilder.toString();
        return idsStr;
    }


    /**
     * 拼接选中消息的id，以逗号分隔
     */
    private String collectMessageIds(List<MessageStatusBean> list) {
        // Same as collectMsgSrcIds but joins message ids; markAsRead uses it after filtering out
        // read items.
        StringBuilder messageBuilder = new StringBuilder();
        for (MessageStatusBean item : list) {
            if (item.isChecked() && item.getData() != null) {
                messageBuilder.append(item.getData().getId());
                messageBuilder.append(",");
            }
        }
        if (messageBuilder.length() > 0) {
            messageBuilder.delete(messageBuilder.length() - 1, messageBuilder.length());
        }
        String idsStr = messageBuilder.toString();
        return idsStr;
    }


    /**
     * 1. 仅在 type 为1的时候处理
     * 2. 过滤掉已读的消息
     */
    public void markAsRead(Context context, List<MessageStatusBean> list, int type) {
        // Only category 1 is handled; other types return without posting to markReadResult.
        if (type != 1) {
            return;
        }

        // The limit is checked on the filtered list, which keeps every unread item whether or not
        // it is checked; e.g. 250 unread items with 10 checked still show the dialog.
        if (list != null) {
            list = filterUnread(list);
        }
        if (list != null && list.size() > maxSelectCount) {
            //选中过多时弹窗提示
            FamilyDialogUtils.ConfirmListener confirmListener = new FamilyDialogUtils.ConfirmListener() {
                @Override
                public void onConfirmClick() {
                }
            };

            // Returning here means markReadResult gets no value for this attempt.
            FamilyDialogUtils.a(context,
                    String.format(context.getString(AppResources9.StringIds.ty_message_info_selected_too_many), maxSelectCount),
                    "", confirmListener);
            return;
        }

        // After filtering, only checked unread items reach the id string.
        String idsStr = collectMessageIds(list);
        // When no checked item is unread the string is empty, so no request is sent and true is
        // posted directly so observers still see the action finish.
        if (!TextUtils.isEmpty(idsStr)) {
            repository.markReadByIds(type, idsStr, markReadResult);
        } else {
            markReadResult.data.postValue(true);
        }
    }

    /**
     * Builds a new list of the items whose data reports unread, in their original order.
     */
    private List<MessageStatusBean> filterUnread(List<MessageStatusBean> list) {
        List<MessageStatusBean> result = new ArrayList<>();
        for (MessageStatusBean item : list) {
            if (item.getData().isHasNotRead()) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * 全部已读
     */
    public void clearNewFlag(int type) {
        // Like markAsRead, only category 1 is handled; other types post nothing.
        if (type != 1) {
            return;
        }
        // Marks the whole category read in one request; the outcome goes to clearResult.
        repository.markAllRead(type, clearResult);
    }


    /**
     * 详情页操作跳转
     */

    public void handleMessageAction(Activity activity, MessageStatusBean messageData) {
        // 查看数据
        Map<String, String> map = new HashMap<>();
        // The tracking event is sent before the URL check, so a tap is logged even when the
        // message has no action.
        map.put("message_id", messageData.getData().getId());
        StatTracker2.trackEvent("19u83Z9wofCEb6uY6U5t1", map);

        String actionURL = messageData.getData().getActionURL();
        // A null or empty action URL ends here with nothing opened.
        if (TextUtils.isEmpty(actionURL)) {
            return;
        }

        // 根据 actionURL 的 host 分发跳转
        Uri uri = Uri.parse(actionURL);
        // The URL's host selects the branch: "panel", "editScene" and "executeFail" get special
        // handling, and any other host is opened as it is.
        if (TextUtils.equals(uri.getHost(), "panel")) {
            // 进入面板
            String devId = uri.getQueryParameter("devId");
            // Shows loading until the home lookup answers; onFailure and onSuccess both clear it
            // first.
            jumpLoadingLive.postValue(true);
            repository.getFamilyByDevice(devId, new Business.ResultListener<GroupBean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, GroupBean result, String apiName) {
                    jumpLoadingLive.postValue(false);
                    // Lookup failure hands the response's error code and message to the shared
                    // error handler, and no panel opens.
                    NetworkErrorHandler.handleNetworkError(activity, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, GroupBean result, String apiName) {
                    jumpLoadingLive.postValue(false);
                    // Both services are looked up by class name; if either is missing, nothing
                    // opens and loading has already been cleared.
                    AbsFamilyService family = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
                    AbsPanelCallerService panel = (AbsPanelCallerService) ServiceManager.getInstance().getService(AbsPanelCallerService.class.getName());

                    if (family != null && panel != null) {
                        // The panel opens directly when the device's home id equals family.b() or
                        // the device is shared; otherwise a dialog names the other home and offers
                        // to switch.
                        if (family.b() == result.getId().longValue()
                                || result.isSharing()) {
                            panel.goPanelWithCheckAndTip(activity, devId, AppResources9.StringIds.ty_messageCenter_deviceRemove_tips);
                        } else {
                            FamilyDialogUtils.a(activity,
                                    String.format(activity.getString(AppResources9.StringIds.ty_messageCenter_deviceShowInHome_tips), result.getName()),
                                    "", activity.getString(AppResources9.StringIds.ty_messageCenter_change_home),
                                    activity.getString(AppResources9.StringIds.ty_ez_status_failed_know),
                                    new BooleanConfirmAndCancelListener() {
                                        @Override
                                        public boolean onConfirm(Object secondConfirm) {
                                            // Switching home comes before opening the panel so the
                                            // panel opens under the device's own home.
                                            family.shiftCurrentFamily(result.getId(), result.getName());
                                            panel.goPanelWithCheckAndTip(activity, devId, AppResources9.StringIds.ty_messageCenter_deviceRemove_tips);
                                            return true;
                                        }

                                        @Override
                                        public boolean onCancel(Object extra) {
                                            // Cancelling closes the choice without switching home
                                            // or opening anything.
                                            return true;
                                        }
                                    });
                        }
                    }


                }
            });

        } else if (TextUtils.equals(uri.getHost(), "editScene")) {
            // 自动化列表
            String ruleID = uri.getQueryParameter("sceneId");
            // Unlike the panel branch, no loading flag is posted here.
            repository.getRuleFamily(ruleID, new Business.ResultListener<GroupBean>() {
                @Override
                public void onFailure(BusinessResponse businessResponse, GroupBean result, String apiName) {
                    NetworkErrorHandler.handleNetworkError(activity, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
                }

                @Override
                public void onSuccess(BusinessResponse businessResponse, GroupBean result, String apiName) {
                    AbsFamilyService family = (AbsFamilyService) ServiceManager.getInstance().getService(AbsFamilyService.class.getName());
                    if (family == null) {
                        return;
                    }
                    // There is no sharing check here: a scene in another home always goes through
                    // the switch dialog.
                    if (family.b() == result.getId().longValue()) {
                        SchemeRouter.openScheme(activity, actionURL);
                    } else {
                        FamilyDialogUtils.a(activity,
                                String.format(activity.getString(AppResources9.StringIds.ty_messageCenter_autoShowInHome_tips), result.getName()),
                                "", activity.getString(AppResources9.StringIds.ty_messageCenter_change_home),
                                activity.getString(AppResources9.StringIds.ty_ez_status_failed_know),
                                new BooleanConfirmAndCancelListener() {
                                    @Override
                                    public boolean onConfirm(Object secondConfirm) {
                                        // Switches home, then opens the original action URL.
                                        family.shiftCurrentFamily(result.getId(), result.getName());
                                        SchemeRouter.openScheme(activity, actionURL);
                                        return true;
                                    }

                                    @Override
                                    public boolean onCancel(Object extra) {
                                        return true;
                                    }
                                });
                    }
                }
            });

        } else if (TextUtils.equals(uri.getHost(), "executeFail")) {
            // 执行失败，带上消息时间跳转
            Bundle bundle = new Bundle();
            // Adds the message time as the "time" extra on top of the action URL.
            bundle.putLong("time", messageData.getData().getTime());
            SchemeRouter.openSchemeWithExtras(activity, actionURL, bundle);
        } else {
            // Any other host is routed by its URL with no extra lookup.
            SchemeRouter.openScheme(activity, actionURL);
        }
    }


    /**
     * Starts the video screen directly, passing the media URL, the media type's enum constant
     * name, the message's type text as title and the message time as extras.
     */
    public void playVideo(Context context, String videoFragment, MediaType type, MessageStatusBean statusBean) {
        Bundle bundle = new Bundle();
        bundle.putString("message_media_url", videoFragment);
        bundle.putString("message_media_type", type.name());
        bundle.putString("message_media_title", statusBean.getData().getMsgTypeContent());
        bundle.putLong("message_media_date", statusBean.getData().getTime());
        Intent intent = new Intent(context, VideoActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
