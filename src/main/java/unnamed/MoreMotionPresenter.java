/*
 * Drives a device's motion-message screen. It tracks the chosen day and classification, issues
 * requests to MoreMotionPanelModel, and turns the model's handler codes into IMoreMotionView
 * calls. The constructor sets UN_EDIT, requests the classification tags and resolves the device
 * time zone, which sets each day's boundaries. Choosing a day or a classification reloads from the
 * start through reloadDay, while reloadCurrentDay loads the next page for the same day. A positive
 * edit state changes what taps do: taps toggle selection, and opening messages and loading more
 * are blocked.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.uiview.timerrulerview.CalendarUtils;
import com.tuya.smart.camera.uiview.view.ToastUtil;
import com.tuya.smart.ipc.messagecenter.activity.BaseCameraMediaActivity;
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageBean;
import com.tuya.smart.ipc.messagecenter.bean.CameraMessageClassifyBean;
import com.tuya.smart.ipc.messagecenter.model.IMoreMotionPanelModel;
import com.tuya.smart.ipc.messagecenter.view.IMoreMotionView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class MoreMotionPresenter extends BasePresenter {

    /**
     * Keeps the currently chosen day and reloads it under the new classification filter.
     */
    public void setClassify(CameraMessageClassifyBean classify) {
        selectedClassify = classify;
        // reload day
        reloadDay(selectedTime);
    }

    private CameraMessageClassifyBean selectedClassify;
    private long selectedTime;

    private IMoreMotionPanelModel model;
    private IMoreMotionView view;
    private Context context;
    private String devId;
    private TimeZone timeZone;

    public MoreMotionPresenter(Context context, final String devId, final IMoreMotionView view) {
        super(context);
        this.context = context;
        this.model = new MoreMotionPanelModel(context, devId, mHandler);
        this.view = view;
        this.devId = devId;

        model.setEditState(IMoreMotionPanelModel.EditState.UN_EDIT);
        setDevId(devId);
        timeZone = TimeZoneUtils.getDeviceTimeZone(context, devId);
    }

    public void setDevId(String devId) {
        model.refreshDevice(devId);
    }

    /**
     * The cache is used only when this month's key holds a non-empty list. Otherwise the model is
     * asked and answers later with 8000 or 8001, which showDayCodes handles.
     */
    public void loadDayMessages(int year, int month) {
        Map<String, List<String>> dayCodes = model.getDayMessageCodes();
        String date = "";

        if (month < 10) {
            date = String.valueOf(year) + "0" + month;
        } else {
            date = String.valueOf(year) + String.valueOf(month);
        }
        if (dayCodes == null || dayCodes.size() == 0) {
            model.loadDayCodes(year, month);
        } else {
            List<String> codes = dayCodes.get(date);
            if (codes == null || codes.size() == 0) {
                model.loadDayCodes(year, month);
            } else {
                view.showMessageDays(dayCodes);
            }
        }
    }

    /**
     * Shows the days of every cached month at once; this runs each time code 8000 arrives.
     */
    public void showDayCodes() {
        Map<String, List<String>> dayCodes = model.getDayMessageCodes();
        if (dayCodes == null || dayCodes.size() == 0) {
            view.showNoMessageDays();
        } else {
            view.showMessageDays(dayCodes);
        }
    }

    public void selectDate(String date) {
        // Reads a yyyyMMdd string in the device's time zone, so the result is that day's midnight
        // on the device. On a parse error the chosen day stays as it was.
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        try {
            simpleDateFormat.setTimeZone(TimeZoneUtils.getDeviceTimeZone(context, devId));
            final Date begin = simpleDateFormat.parse(date);
            assert begin != null;
            selectedTime = begin.getTime();
            reloadDay(selectedTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public void selectToday() {
        selectedTime = CalendarUtils.getCurrentTimeMillSeconds(timeZone);
        reloadDay(selectedTime);
    }

    public void reloadCurrentDay() {
        // Loads nothing while in an edit state or before a day has been chosen (selectedTime is
        // still 0).
        if (getEditMode().getState() > 0) return;
        if (selectedTime <= 0) return;
        long begin = CalendarUtils.getTodayStart(selectedTime, timeZone);
        // The end is one millisecond before getTodayEnd, and both values are then cut to whole
        // seconds. For example, if the day ends at 172800000 ms, end becomes 172799999 ms, which
        // is 172799 s, so the next day's first second is left out.
        long end = CalendarUtils.getTodayEnd(selectedTime, timeZone) - 1;
        model.loadMessages((int) (begin / 1000L), (int) (end / 1000L), selectedClassify != null ? selectedClassify.getMsgCode() : null);
    }

    private void reloadDay(long time) {
        long begin = CalendarUtils.getTodayStart(time, timeZone);
        long end = CalendarUtils.getTodayEnd(time, timeZone) - 1;
        // reloadMessages clears the list and offset, unlike the paging call in reloadCurrentDay.
        model.reloadMessages((int) (begin / 1000L), (int) (end / 1000L), selectedClassify != null ? selectedClassify.getMsgCode() : null);
    }

    public void playMessage(final CameraMessageBean item) {
        // A tap toggles selection only in an edit state; otherwise it does nothing here.
        if (getEditMode().getState() > 0) {
            model.toggleSelect(item);
        }
    }


    public void downloadMessage(final CameraMessageBean item) {
        if (getEditMode().getState() > 0) return;
        if (null == item) return;
        model.openMessage(item);
    }

    public void openMessageDetail(final CameraMessageBean item) {
        if (getEditMode().getState() > 0)
            return;
        // The attachment kind decides the path: 100 takes the first video, 101 the first audio and
        // 102 the picture. For 103 no media page is opened.
        int attachmentType = CameraMessageAttachmentChecker.INSTANCE.checkAttachments(item);
        String filepath = "";
        switch (attachmentType) {
            case 100:
                filepath = item.getAttachVideos()[0];
                break;
            case 101:
                filepath = item.getAttachAudios()[0];
                break;
            case 102:
                filepath = item.getAttachPics();
                break;

        }
        if (attachmentType != 103) {
            gotoMediaPage(filepath, attachmentType, item.getTime(), item.getMsgTitle(), item.getId());
        }

    }

    private void gotoMediaPage(String filepath, int attachmentType, long pts, String title, String messageId) {
        String charSet = "https";
        view.gotoActivity(BaseCameraMediaActivity.createIntent(filepath, attachmentType, charSet, context, devId, false, title, pts, messageId));
    }

    public void setEditMode(IMoreMotionPanelModel.EditState mode) {
        model.setEditState(mode);
        // The model's state is set before the switch, so getEditMode already returns the new mode.
        // SELECT_ALL and SELECT_NONE show edit mode and refresh the count. Any state other than
        // the three listed clears the selection and leaves edit mode without refreshing the count.
        // EDIT leaves both the selection and the view as they were.
        switch (mode) {
            case EDIT:
                // nothing
                break;
            case SELECT_ALL:
                model.selectAll();
                view.showEditMode(true);
                refreshSelectedCount();
                break;
            case SELECT_NONE:
                model.selectNone();
                view.showEditMode(true);
                refreshSelectedCount();
                break;
            default:
                model.selectNone();
                view.showEditMode(false);
                break;
        }
    }

    public IMoreMotionPanelModel.EditState getEditMode() {
        return model.getEditState();
    }

    public void deleteSelected() {
        // Does nothing when nothing is selected, so the loading indicator only appears when a 2085
        // reply is on its way to hide it.
        if (model.getSelectedCount() > 0) {
            view.showLoading();
            model.deleteSelected();
        }
    }

    public boolean isCameraInit() {
        return model.isInitCamera();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Code 8101 (tag load failed) falls to default and is not shown; code 2084 is handled the
        // same way as 2083.
        switch (msg.what) {
            case 8100:
                updateClassify();
                break;
            case 2081:
                onMessageListLoaded(msg);
                break;
            case 2083:
            case 2084:
                updateMessages();
                break;
            case 2085:
                onDeleteResult(msg);
                break;
            case 8000:
                showDayCodes();
                break;
            case 8001:
                ToastUtil.showToast(context, MessageCenterR.string.fail);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    private void updateClassify() {
        view.showClassifies(model.getClassifyList());
    }

    private void updateMessages() {
        view.showMessages(model.getMessageList());
        refreshSelectedCount();
    }

    /**
     * The loading indicator is hidden for both outcomes. On failure the list and count stay as
     * they were, with no message shown.
     */
    private void onDeleteResult(Message msg) {
        view.hideLoading();
        if (msg.arg1 == 0) {
            List<CameraMessageBean> messageList = model.getMessageList();
            if (null == messageList || messageList.size() <= 0) {
                view.showEmptyMessages();
            } else {
                view.showMessages(messageList);
            }

            refreshSelectedCount();
        }
    }

    private void refreshSelectedCount() {
        int count = model.getSelectedCount();
        this.view.showSelectedCount(count);
    }

    /**
     * Each page adds to the model's list, and the view is given the whole list again each time.
     */
    private void onMessageListLoaded(Message msg) {
        if (msg.arg1 == 0) {
            view.showMessages(model.getMessageList());
        } else {
            ToastUtil.showToast(context, MessageCenterR.string.fail);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Model cleanup disposes any list query still running, so no later result reaches this
        // presenter's handler.
        if (null != model) {
            model.onDestroy();
        }
    }
}
