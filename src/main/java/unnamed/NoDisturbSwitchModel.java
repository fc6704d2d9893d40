/*
 * Keeps the push-notification switches in local preferences in step with the Tuya cloud, and
 * builds the notification settings menu from them. The constructor calls loadPushStatus, which
 * starts five independent asynchronous queries: the global push flag, the alarm, family and notify
 * switches, and the DND schedule list. A reply that changes stored state saves it and posts a
 * success code: 101 for the global flag and 100 for the others. getMenuList can then be called
 * again; it reads only preferences and the cached scheduleSummary. Setters call the cloud first
 * and write preferences only when that call succeeds, and their errors are posted as -100.
 */
package unnamed;

import android.content.Context;

import com.tuya.smart.android.base.utils.PreferencesUtil;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.message.base.model.nodisturb.INodisturbSwitchModel;
import com.tuya.smart.message.base.utils.MenuUtils;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.DeviceAlarmNotDisturbVO;
import com.tuya.smart.sdk.bean.push.PushStatusBean;
import com.tuya.smart.sdk.bean.push.PushType;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class NoDisturbSwitchModel extends BaseModel implements INodisturbSwitchModel {

    /**
     * The field starts as the "none" text until the schedule query answers. Field initializers run
     * after super(), so this relies on BaseModel's constructor having set mContext.
     */
    private String scheduleSummary = mContext.getString(AppResources9.StringIds.ty_message_alarm_dnd_schedule_none);

    public NoDisturbSwitchModel(Context context, SafeHandler mHandler) {
        super(context, mHandler);
        // Queries begin during construction, so results can be posted before any caller asks for
        // the menu.
        loadPushStatus();
    }

    public void loadPushStatus() {
        TuyaHomeSdk.getPushInstance().getPushStatus(new ITuyaResultCallback<PushStatusBean>() {
            @Override
            public void onSuccess(PushStatusBean pushStatusBean) {
                onPushStatusLoaded(pushStatusBean);
            }

            public void onPushStatusLoaded(PushStatusBean pushStatusBean) {
                // Empty values are skipped because parseInt cannot read them. The stored int is
                // later compared with 1 in getMenuList.
                if (pushStatusBean != null && !pushStatusBean.getIsPushEnable().isEmpty()) {
                    PushStatusHelper.setPushStatus(Integer.parseInt(pushStatusBean.getIsPushEnable()));
                    // 101 is posted only after a usable value is stored. Errors are ignored, so
                    // the previously stored status stays.
                    resultSuccess(101, null);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
        TuyaHomeSdk.getPushInstance().getPushStatusByType(PushType.PUSH_ALARM, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                onAlarmPushLoaded(result);
            }

            public void onAlarmPushLoaded(Boolean result) {
                // Unset keys read as true. The value is saved and 100 is posted only when the
                // cloud value differs from the stored one; for example, a stored true and a cloud
                // false causes a save and a post.
                if (result != PreferencesUtil.getBoolean("nodisturb_switch_alarm", true)) {
                    savePushSwitch(PushType.PUSH_ALARM, result);
                    resultSuccess(100, null);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
        TuyaHomeSdk.getPushInstance().getPushStatusByType(PushType.PUSH_FAMILY, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                onFamilyPushLoaded(result);
            }

            public void onFamilyPushLoaded(Boolean result) {
                // Works the same way as the alarm check, but for the family key.
                if (result != PreferencesUtil.getBoolean("nodisturb_switch_family", true)) {
                    savePushSwitch(PushType.PUSH_FAMILY, result);
                    resultSuccess(100, null);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
        TuyaHomeSdk.getPushInstance().getPushStatusByType(PushType.PUSH_NOTIFY, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                onNotifyPushLoaded(result);
            }

            public void onNotifyPushLoaded(Boolean result) {
                // Works the same way as the alarm check, but for the notify key.
                if (result != PreferencesUtil.getBoolean("nodisturb_switch_notify", true)) {
                    savePushSwitch(PushType.PUSH_NOTIFY, result);
                    resultSuccess(100, null);
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
        TuyaHomeSdk.getMessageInstance().getDNDList(new ITuyaDataCallback<ArrayList<DeviceAlarmNotDisturbVO>>() {
            @Override
            public void onSuccess(ArrayList<DeviceAlarmNotDisturbVO> result) {
                onDndListLoaded(result);
            }

            public void onDndListLoaded(ArrayList<DeviceAlarmNotDisturbVO> result) {
                // An empty list sets the "none" text without a second call. Otherwise the device
                // DND setting picks between the on and off texts.
                if (result.size() == 0) {
                    scheduleSummary = mContext.getString(AppResources9.StringIds.ty_message_alarm_dnd_schedule_none);
                    resultSuccess(100, null);
                } else {
                    TuyaHomeSdk.getMessageInstance().getDeviceDNDSetting(new ITuyaDataCallback<Boolean>() {
                        @Override
                        public void onSuccess(Boolean result) {
                            onDeviceDndLoaded(result);
                        }

                        public void onDeviceDndLoaded(Boolean result) {
                            // scheduleSummary is only read when getMenuList is called. The 100
                            // post that follows tells the listener to ask for the menu again.
                            scheduleSummary = result? mContext.getString(AppResources9.StringIds.ty_message_alarm_dnd_schedule_on) : mContext.getString(AppResources9.StringIds.ty_message_alarm_dnd_schedule_off);
                            resultSuccess(100, null);
                        }

                        @Override
                        public void onError(String errorCode, String errorMessage) {
                        }
                    });
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
            }
        });
    }

    @Override
    public void setPushStatus(final boolean fixedEnabled) {
        // The local flag is written only after the cloud call succeeds. It takes the requested
        // value, not the Boolean the cloud returns.
        TuyaHomeSdk.getPushInstance().setPushStatus(fixedEnabled, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                onPushEnabledSet(result);
            }

            public void onPushEnabledSet(Boolean result) {
                setLocalPushStatus(fixedEnabled);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // -100 is used for every cloud error in this class, together with the SDK's code
                // and message.
                resultError(-100, errorCode, errorMessage);
            }
        });
    }

    /**
     * Stores true as 1 and false as 0, which matches the check for 1 in getMenuList(). Then reports 909 with
     * the new value.
     */
    private void setLocalPushStatus(boolean b) {
        PushStatusHelper.setPushStatus(b? 1 : 0);
        resultSuccess(909, b);
    }

    @Override
    public void onDestroy() {
        // Tears down the two SDK instances this model used. The stored switch values stay in
        // preferences for the next load.
        TuyaHomeSdk.getMessageInstance().cancelAll();
        TuyaHomeSdk.getPushInstance().onDestroy();
    }

    @Override
    public void setPushStatusByType(final PushType pushType, final boolean fixedOn) {
        // Skips the server call when the requested value already matches the stored one.
        // PUSH_MARKETING is checked against "nodisturb_switch_other", which savePushSwitch writes;
        // an unset key reads as true.
        if (pushType == PushType.PUSH_ALARM && fixedOn == PreferencesUtil.getBoolean("nodisturb_switch_alarm", true) ||
                pushType == PushType.PUSH_FAMILY && fixedOn == PreferencesUtil.getBoolean("nodisturb_switch_family", true) ||
                pushType == PushType.PUSH_NOTIFY && fixedOn == PreferencesUtil.getBoolean("nodisturb_switch_notify", true) ||
                pushType == PushType.PUSH_MARKETING && fixedOn == PreferencesUtil.getBoolean("nodisturb_switch_other", true)) {
            return;
        }
        TuyaHomeSdk.getPushInstance().setPushStatusByType(pushType, fixedOn, new ITuyaDataCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                onPushSwitchSet(result);
            }

            public void onPushSwitchSet(Boolean result) {
                // Saves the requested value rather than the returned Boolean, then posts 100 so
                // the menu can be rebuilt.
                savePushSwitch(pushType, fixedOn);
                resultSuccess(100, null);
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                resultError(-100, errorCode, errorMessage);
            }
        });
    }

    /**
     * Writes alarm, family, notify and marketing. Any other type is silently not saved.
     */
    private void savePushSwitch(PushType pushType, boolean fixedOn) {
        if (pushType == PushType.PUSH_ALARM) {
            PreferencesUtil.set("nodisturb_switch_alarm", fixedOn);
        } else if (pushType == PushType.PUSH_FAMILY) {
            PreferencesUtil.set("nodisturb_switch_family", fixedOn);
        } else if (pushType == PushType.PUSH_NOTIFY) {
            PreferencesUtil.set("nodisturb_switch_notify", fixedOn);
        } else if (pushType == PushType.PUSH_MARKETING) {
            PreferencesUtil.set("nodisturb_switch_other", fixedOn);
        }
    }

    @Override
    public List<MenuBean> getMenuList() {
        List<List<IMenuBean>> list = new ArrayList();
        boolean alarmOn = PreferencesUtil.getBoolean("nodisturb_switch_alarm", true);
        boolean familyOn = PreferencesUtil.getBoolean("nodisturb_switch_family", true);
        boolean notifyOn = PreferencesUtil.getBoolean("nodisturb_switch_notify", true);
        // If status is not 1, no group is added, so the list stays empty. An unset status reads as
        // 1.
        if (PushStatusHelper.getPushStatus() == 1) {
            List<IMenuBean> subList = new ArrayList();
            IMenuBean alarmsBean = new IMenuBean();
            alarmsBean.setTag("TAG_ALARM");
            alarmsBean.setTitle(AppServices.getApplication().getString(AppResources9.StringIds.ty_message_alarm_enable));
            if (alarmOn) {
                // Switch mode 1 means on and 2 means off. The same mapping is used for family and
                // notify.
                alarmsBean.setSwitchMode(1);
            } else {
                alarmsBean.setSwitchMode(2);
            }
            alarmsBean.setTarget("");
            subList.add(alarmsBean);
            // The DND schedule row appears only while alarms are on, and it shows scheduleSummary
            // as its subtitle.
            if (alarmOn) {
                IMenuBean dndBean = new IMenuBean();
                dndBean.setTag("TAG_ALARM_DND");
                dndBean.setTitle(AppServices.getApplication().getString(AppResources9.StringIds.message_dnd_schedule));
                dndBean.setClick("1");
                dndBean.setSubTitle(this.scheduleSummary);
                dndBean.setItemContentDesc(AppServices.getApplication().getString(AppResources9.StringIds.auto_test_message_no_disturbing));
                dndBean.setTitleSize(AppServices.getApplication().getResources().getDimensionPixelSize(AppResources9.DimenIds.ts_14));
                dndBean.setTitleColor(AppResources9.ColorIds.ty_theme_color_b6_n3);
                dndBean.setTarget("");
                subList.add(dndBean);
            }
            IMenuBean familyBean = new IMenuBean();
            familyBean.setTag("TAG_FAMILY");
            familyBean.setTitle(AppServices.getApplication().getString(AppResources9.StringIds.ty_message_family_enable));
            if (familyOn) {
                familyBean.setSwitchMode(1);
            } else {
                familyBean.setSwitchMode(2);
            }
            familyBean.setTarget("");
            subList.add(familyBean);
            IMenuBean notifyBean = new IMenuBean();
            notifyBean.setTag("TAG_NOTIFY");
            notifyBean.setTitle(AppServices.getApplication().getString(AppResources9.StringIds.ty_message_notice_enable));
            if (notifyOn) {
                notifyBean.setSwitchMode(1);
            } else {
                notifyBean.setSwitchMode(2);
            }
            notifyBean.setTarget("");
            subList.add(notifyBean);
            // The "more" row appears only while notify is on. With all three switches on, the
            // group has five rows; with all off, it has three.
            if (notifyOn) {
                IMenuBean moreBean = new IMenuBean();
                moreBean.setTag("TAG_MORE");
                moreBean.setTitleSize(AppServices.getApplication().getResources().getDimensionPixelSize(AppResources9.DimenIds.ts_14));
                moreBean.setTitleColor(AppResources9.ColorIds.ty_theme_color_b6_n3);
                moreBean.setTitle(AppServices.getApplication().getString(AppResources9.StringIds.ty_message_more));
                moreBean.setClick("1");
                moreBean.setTarget("");
                subList.add(moreBean);
            }
            // Every row goes into one group, so the menu has at most one section.
            list.add(subList);
        }
        return MenuUtils.toMenuBeans(list);
    }
}
