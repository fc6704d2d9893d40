/*
 * Builds the personal-center menu and keeps the flags and config values it depends on in app
 * preferences. The constructor starts loadConfig, which asynchronously fetches common config and
 * third-party integrations and reports changes through resultSuccess with codes 4 and 6;
 * refreshRedDots queries message and feedback state and reports with codes 16 and 17. getMenuList
 * picks either a JSON-configured order (buildMenuBeans) or a fixed default (buildDefaultMenu), and
 * both pass nested IMenuBean groups to MenuUtils together with this model as the ChangeToMenuBeans
 * callback, whose fillMenuBean sets event names and red dots on each converted MenuBean.
 * Preferences are the shared state: network callbacks write keys such as the more-service
 * visibility and the message and feedback "has new" flags, and the builders and fillMenuBean read
 * them when a menu is built, so a menu shows whatever earlier callbacks have stored.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ICommonConfigCallback;
import com.tuya.smart.android.user.bean.CommonConfigBean;
import com.tuya.smart.api.loginapi.LoginUserService;
import com.tuya.smart.feedback.api.FeedbackService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.base.bean.MessageHasNew;
import com.tuya.smart.personal.base.bean.ThirdIntegrationBean;
import com.tuya.smart.personal.base.model.IPersonalCenterModel;
import com.tuya.smart.personal.base.utils.MenuUtils;
import com.tuya.smart.personal.config.bean.LinkBean;
import com.tuya.smart.tuyamall.api.TuyaMallService;
import com.tuya.smart.tuyatangramapi.TangramApiService;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class PersonalCenterModel extends BaseModel implements IPersonalCenterModel, MenuUtils.ChangeToMenuBeans {
    /**
     * Helper that issues the third-integration and message requests; it is created once in the
     * constructor and torn down in onDestroy.
     */
    private PersonalMessageBusiness business;

    public PersonalCenterModel(Context context, SafeHandler handler) {
        super(context, handler);
        this.business = new PersonalMessageBusiness();
        // Requests start as soon as the model is constructed, so resultSuccess for codes 4 and 6
        // can arrive before the view has asked for any menu.
        loadConfig();
    }

    private void loadConfig() {
        // On success the privacy and service-agreement values are stored every time, but the FAQ
        // URL is stored and reported only when it differs from the stored one. For example, if
        // nothing is stored and the config returns a FAQ URL, it is saved and code 4 is sent with
        // it; if a later call returns the same URL, nothing is sent. Errors are ignored, so
        // previously stored values stay in place.
        TuyaHomeSdk.getUserInstance().getCommonServices(new ICommonConfigCallback() {
            @Override
            public void onSuccess(CommonConfigBean param1) {
                AppPreferencesUtil.set("common_config_privacy", param1.getPrivacy());
                AppPreferencesUtil.set("common_config_serviceagreement", param1.getService_url());
                String config = AppPreferencesUtil.getString("common_config_faq");
                // TextUtils.equals treats two nulls as equal, so a config with no FAQ while none
                // is stored sends no notification.
                if (!TextUtils.equals(config, param1.getFaq())) {
                    AppPreferencesUtil.set("common_config_faq", param1.getFaq());
                    resultSuccess(4, param1.getFaq());
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
            }
        });
        // The more-service flag is flipped, and code 6 sent, only on a transition. With the flag
        // false and two integrations returned, the flag becomes true and (6, true) is sent; if the
        // flag was already true nothing happens. A null or empty list clears a true flag and sends
        // (6, false). Failure leaves the flag unchanged, and buildMoreServiceMenu and
        // buildFullMenu read this flag.
        business.getThirdIntegrations(new Business.ResultListener<ArrayList<ThirdIntegrationBean>>() {
            @Override
            public void onFailure(BusinessResponse param1, ArrayList<ThirdIntegrationBean> param2, String param3) {
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, ArrayList<ThirdIntegrationBean> bean, String apiName) {
                if (bean != null && bean.size() > 0) {
                    boolean hasMoreService = AppPreferencesUtil.getBoolean("common_personal_more_service_is_visiable", false);
                    if (!hasMoreService) {
                        AppPreferencesUtil.set("common_personal_more_service_is_visiable", true);
                        resultSuccess(6, true);
                    }
                } else {
                    boolean hasMoreService = AppPreferencesUtil.getBoolean("common_personal_more_service_is_visiable", false);
                    if (hasMoreService) {
                        AppPreferencesUtil.set("common_personal_more_service_is_visiable", false);
                        resultSuccess(6, false);
                    }
                }
            }
        });
    }

    @Override
    public void refreshRedDots() {
        // Each successful reply overwrites personal_tab_has_new and reports code 16 with the
        // value, without comparing it to the previous one.
        business.hasNewUserMessage(new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse bizResponse, Boolean hasMsg, String apiName) {
                // On failure only a debug log is written; no preference changes and no result code
                // is sent.
                Logger.logDebugForced("PersonalCenterModel", bizResponse.getErrorMsg() + bizResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                boolean tips = aBoolean.booleanValue();
                AppPreferencesUtil.set("personal_tab_has_new", tips);
                resultSuccess(16, tips);
            }
        });

        // Stores one flag per message category; fillMenuBean later ORs these three flags for the
        // item tagged "message". Code 17 carries the same OR, for example alarm false, family
        // true, notification false gives true. A null bean stores and sends nothing.
        business.getMessageHasNew(new Business.ResultListener<MessageHasNew>() {


            @Override
            public void onFailure(BusinessResponse param1, MessageHasNew param2, String param3) {

            }

            @Override
            public void onSuccess(BusinessResponse bizResponse, MessageHasNew messageNewBean, String apiName) {
                if (messageNewBean != null) {
                    boolean hasNewMsg = messageNewBean.isAlarm() || messageNewBean.isFamily() || messageNewBean.isNotification();
                    AppPreferencesUtil.set("message_alarm_has_new", messageNewBean.isAlarm());
                    AppPreferencesUtil.set("message_family_has_new", messageNewBean.isFamily());
                    AppPreferencesUtil.set("message_notification_has_new", messageNewBean.isNotification());
                    resultSuccess(17, hasNewMsg);
                }
            }
        });

        // The feedback service is looked up by class name; when none is registered the feedback
        // flag is simply not refreshed on this pass.
        FeedbackService service = (FeedbackService) AppServices.getServiceManager().findService(FeedbackService.class.getName());
        if (service != null) {
            service.requestNewFeedbackCount(new Business.ResultListener<Boolean>() {
                @Override
                public void onFailure(BusinessResponse param1, Boolean param2, String param3) {
                }

                @Override
                public void onSuccess(BusinessResponse bizResponse, Boolean aBoolean, String apiName) {
                    // The result string is parsed as a count; an empty result is skipped and a
                    // non-numeric one is caught by the empty catch. With "3" and the flag false,
                    // message_feedback_new becomes true and code 17 is sent; with "3" and the flag
                    // already true nothing changes.
                    if (!TextUtils.isEmpty(bizResponse.getResult())) {
                        try {
                            int i = Integer.parseInt(bizResponse.getResult());
                            if (i > 0) {
                                boolean oldHasNewFeedback = AppPreferencesUtil.getBoolean("message_feedback_new", false);
                                if (!oldHasNewFeedback) {
                                    AppPreferencesUtil.set("message_feedback_new", true);
                                    resultSuccess(17, true);
                                }
                            } else {
                                boolean oldHasNewFeedback = AppPreferencesUtil.getBoolean("message_feedback_new", false);
                                // Only an exact zero clears a set flag; a negative count such as
                                // -1 falls into this branch but leaves the flag untouched.
                                if (oldHasNewFeedback && i == 0) {
                                    AppPreferencesUtil.set("message_feedback_new", false);
                                    resultSuccess(17, true);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            });
        }
    }

    /**
     * Decides between the configured and the default menu. The flag comes from the
     * "personalcenter:config" path, key use_local_json, defaulting to true, and is true when no
     * TangramApiService is registered. If that key reports false, the default menu is built even
     * when configList.json loads.
     */
    @Override
    public ArrayList<MenuBean> getMenuList() {
        TangramApiService service = (TangramApiService) AppServices.getServiceManager().findService(TangramApiService.class.getName());
        boolean local = false;
        if (service != null) {
             local =  service.path("personalcenter:config").valueBoolean("use_local_json", true);
        } else {
             local = true;
        }
        // The "my" section is loaded from configList.json whether or not it will be used; a null
        // result forces the default menu.
        ArrayList<MenuConfigItem> list = MenuConfigLoader.load("configList.json", "my");
        if (local && list != null) {
            return buildMenuBeans(list);
        } else {
            return buildDefaultMenu();
        }
    }

    /**
     * Walks the config items in order and turns each key into one section of the menu. Known keys
     * call their builder and the group is added only when it has at least one item, so a hidden
     * entry such as a logged-out "exit" leaves no empty section. Items that are null or have an
     * empty key are skipped. A null or empty list still goes through toConfigMenuBeans with an
     * empty order.
     */
    private ArrayList<MenuBean> buildMenuBeans(List<MenuConfigItem> list) {
        List<List<IMenuBean>> menuOrder = new ArrayList<>();
        if (list == null || list.size() <= 0) {
            return (ArrayList<MenuBean>) MenuUtils.toConfigMenuBeans(menuOrder, this);
        }
        for (int j = 0; j < list.size(); j++) {
            MenuConfigItem item = (MenuConfigItem) list.get(j);
            if (item != null && !TextUtils.isEmpty(item.getKey())) {
                List iMenuBeans;
                String key = item.getKey();
                switch (key) {
                    case "avatar":
                        iMenuBeans = buildAvatarMenu();
                        if (iMenuBeans != null && iMenuBeans.size() > 0) {
                            menuOrder.add(iMenuBeans);
                        }
                        break;
                    case "family":
                        iMenuBeans = buildFamilyMenu();
                        if (iMenuBeans != null && iMenuBeans.size() > 0) {
                            menuOrder.add(iMenuBeans);
                        }
                        break;
                    case "message":
                        iMenuBeans = buildMessageMenu();
                        if (iMenuBeans != null && iMenuBeans.size() > 0) {
                            menuOrder.add(iMenuBeans);
                        }
                        break;
                    case "help":
                        iMenuBeans = buildHelpMenu();
                        if (iMenuBeans != null && iMenuBeans.size() > 0) {
                            menuOrder.add(iMenuBeans);
                        }
                        break;
                    case "mall":
                        iMenuBeans = buildMallMenu();
                        if (iMenuBeans != null && iMenuBeans.size() > 0) {
                            menuOrder.add(iMenuBeans);
                        }
                        break;
                    case "moreService":
                        iMenuBeans = buildMoreServiceMenu();
                        if (iMenuBeans != null && iMenuBeans.size() > 0) {
                            menuOrder.add(iMenuBeans);
                        }
                        break;
                    case "setting":
                        iMenuBeans = buildSettingMenu();
                        if (iMenuBeans != null && iMenuBeans.size() > 0) {
                            menuOrder.add(iMenuBeans);
                        }
                        break;
                    case "exit":
                        iMenuBeans = buildExitMenu();
                        if (iMenuBeans != null && iMenuBeans.size() > 0) {
                            menuOrder.add(iMenuBeans);
                        }
                        break;
                    // A spacer gets the whole config list because whether it shows depends on
                    // other entries; a null return means it is left out.
                    case "empty":
                        List<IMenuBean> emptyMenu = buildEmptyMenu(item, list);
                        if (emptyMenu != null) {
                            menuOrder.add(emptyMenu);
                        }
                        break;
                    // Any unknown key is treated as a custom entry built from the item's title,
                    // icon and route, and placed alone in its own section; a null result, which
                    // happens when the title is empty, adds nothing.
                    default:
                        IMenuBean iMenuBean;
                        List<IMenuBean> iMenuBeans2 = new ArrayList<>();
                        iMenuBean = buildCustomMenuItem(item);
                        if (iMenuBean != null) {
                            iMenuBeans2.add(iMenuBean);
                            menuOrder.add(iMenuBeans2);
                        }
                        break;
                }
            }
        }
        return (ArrayList<MenuBean>) MenuUtils.toConfigMenuBeans(menuOrder, this);
    }

    // A spacer with related keys is only shown when one of those entries produces items.
    private List<IMenuBean> buildEmptyMenu(MenuConfigItem item, List<MenuConfigItem> list) {
        // The spacer bean carries tag "empty" and the item's title size. With no related keys it
        // is always produced; otherwise every entry in the list, not just neighbours, is matched
        // against the related keys, and each related key must be non-null because equals is called
        // on it. For example, with related keys ["mall"] and no supported mall service,
        // buildMallMenu returns an empty group, show stays false and null is returned.
        List<IMenuBean> emptyMenu;
        String[] relatedKeys = item.getRelatedKeys();
        List<IMenuBean> iMenuBeans;
        if (relatedKeys == null || relatedKeys.length <= 0) {
            emptyMenu = new ArrayList<>();
            IMenuBean iMenuBean = new IMenuBean();
            iMenuBean.setTag("empty");
            iMenuBean.setTitleSize(item.getTitleSize());
            emptyMenu.add(iMenuBean);
        } else {
            boolean show = false;
            for (int i = 0; i < list.size(); i++) {
                MenuConfigItem m = (MenuConfigItem) list.get(i);
                for (int tagIndex = 0; tagIndex < relatedKeys.length; tagIndex++) {
                    String s1 = relatedKeys[tagIndex];
                    boolean equals = m != null && s1.equals(m.getKey());
                    if (equals) {
                        // The group is built again only to test that it is non-empty; the items
                        // themselves are discarded. The break leaves only the inner key loop, so
                        // scanning of later entries goes on.
                        iMenuBeans = buildMenuItems(m);
                        if (iMenuBeans != null && iMenuBeans.size() > 0) {
                            show = true;
                            break;
                        }
                    }
                }
            }
            if (!show) {
                return null;
            }
            emptyMenu = new ArrayList<>();
            IMenuBean iMenuBean = new IMenuBean();
            iMenuBean.setTag("empty");
            iMenuBean.setTitleSize(item.getTitleSize());
            emptyMenu.add(iMenuBean);
        }
        return emptyMenu;
    }



    /**
     * Mirrors the key switch in buildMenuBeans but returns the group instead of adding it, and
     * serves only buildEmptyMenu's visibility test. A null item or key, and the "empty" key
     * itself, return an empty list, so one spacer never makes another one visible.
     */
    private List<IMenuBean> buildMenuItems(MenuConfigItem item) {
        IMenuBean iMenuBean;
        List<IMenuBean> iMenuBeans = new ArrayList<>();
        if (item != null && item.getKey() != null) {
            String key = item.getKey();
            switch (key) {
                case "avatar":
                    iMenuBeans = buildAvatarMenu();
                    break;
                case "family":
                    iMenuBeans = buildFamilyMenu();
                    break;
                case "message":
                    iMenuBeans = buildMessageMenu();
                    break;
                case "help":
                    iMenuBeans = buildHelpMenu();
                    break;
                case "mall":
                    iMenuBeans = buildMallMenu();
                    break;
                case "moreService":
                    iMenuBeans = buildMoreServiceMenu();
                    break;
                case "setting":
                    iMenuBeans = buildSettingMenu();
                    break;
                case "exit":
                    iMenuBeans = buildExitMenu();
                    break;
                case "empty":
                    break;
                default:
                    List<IMenuBean> iMenuBeans2 = new ArrayList<>();
                    iMenuBean = buildCustomMenuItem(item);
                    if (iMenuBean != null) {
                        iMenuBeans2.add(iMenuBean);
                        break;
                    }
                    break;
            }
        }
        return iMenuBeans;
    }

    /**
     * The icon name is resolved as a drawable in the app package; getIdentifier returns 0 when no
     * such drawable exists, and then the icon is left unset. Any exception during lookup is
     * printed and ignored so the entry is still built.
     */
    private IMenuBean buildCustomMenuItem(MenuConfigItem item) {
        IMenuBean iMenuBean = new IMenuBean();
        if (item != null) {
            try {
                int iconId = mContext.getResources().getIdentifier(item.getIcon(), "drawable", mContext.getPackageName());
                if (iconId != 0) {
                    iMenuBean.setIconResId(iconId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A title is required: without one the method returns null and callers skip the entry,
            // while a missing route only leaves the target unset.
            if (TextUtils.isEmpty(item.getTitle())) {
                return null;
            }
            iMenuBean.setTitle(item.getTitle());
            if (!TextUtils.isEmpty(item.getRoute())) {
                iMenuBean.setTarget(PersonalRouter.getRouteUrl(item.getRoute()));
            }
            iMenuBean.setTag(item.getKey());
        }
        // A null item reaches this line with a bare IMenuBean rather than null.
        return iMenuBean;
    }

    /**
     * Fixed five-section order used when the configured menu is off or missing. Unlike
     * buildMenuBeans, empty groups are not filtered here; for example, when no user is logged in,
     * the empty exit group is still passed to toDefaultMenuBeans. The middle section merges
     * message, help, mall, scan, FAQ, more-service and feedback entries from buildFullMenu.
     */
    private ArrayList<MenuBean> buildDefaultMenu() {
        List<List<IMenuBean>> menuOrder = new ArrayList<>();
        menuOrder.add(buildAvatarMenu());
        menuOrder.add(buildFamilyMenu());
        menuOrder.add(buildFullMenu());
        menuOrder.add(buildSettingMenu());
        menuOrder.add(buildExitMenu());
        return (ArrayList<MenuBean>) MenuUtils.toDefaultMenuBeans(menuOrder, this);
    }

    @Override
    public void fillMenuBean(MenuBean menuBean, IMenuBean menuBeanSrc) {
        if ("personal_me_verify".equals(menuBeanSrc.getIcon())) {
            menuBean.setEventName("event_profile_phone");
        }
        // The null check is required because a switch on a null String throws
        // NullPointerException; beans such as the spacer set no click value.
        if(menuBeanSrc.getClick()!=null) {
            String s = menuBeanSrc.getClick();
            switch (s) {
                case "family":
                    menuBean.setEventName("12CcnbbvnPSaJjkkhgLba");
                    break;
                case "message":
                    menuBean.setEventName("4OvyEdiLK9KUNq1AQiHZM");
                    break;
                case "help_center":
                    menuBean.setEventName("3d3afeb5377d0eb737f1bbb164f76ec4");
                    break;
                case "scan":
                    menuBean.setEventName("5f41264617d4e0abbe955c91be405b15");
                    break;
                case "more_service":
                    menuBean.setEventName("4VzodLLDpFRLVXFuMflAJ");
                    menuBean.setEventName("4Hvstmb44rDapaK1nprXT");
                    break;
                case "setting":
                    menuBean.setEventName("4Hvstmb44rDapaK1nprXT");
                    break;
            }
        }
        // Red dot from PreferenceStore's message_has_new key, applied to any bean whose icon name
        // is personal_icon_big_message.
        if ("personal_icon_big_message".equals(menuBeanSrc.getIcon())) {
            menuBean.setNeedShowRedDot(PreferenceStore.getBoolean2("message_has_new"));
        }
        if (!TextUtils.isEmpty(menuBeanSrc.getTag()) && "taste".equals(menuBeanSrc.getTag())) {
            String s2 = menuBeanSrc.getTag();
            switch (s2) {
                case "taste" :
                    menuBean.setEventName("event_experience_in_person_center");
                    break;
                case "scan" :
                    menuBean.setEventName("event_scan_enter");
                    break;
            }
        }
        // Red dot is the OR of the three category flags stored by refreshRedDots; if all three are
        // false or absent it is cleared.
        if ("message".equals(menuBeanSrc.getTag())) {
            boolean isNewMessage = AppPreferencesUtil.getBoolean("message_alarm_has_new", false) || AppPreferencesUtil.getBoolean("message_family_has_new", false) || AppPreferencesUtil.getBoolean("message_notification_has_new", false);
            menuBean.setNeedShowRedDot(isNewMessage);
        }
        // Only the help-center entry built for API 21 and above carries this icon name, so the FAQ
        // and feedback entries shown on older versions get no feedback red dot.
        if ("personal_icon_big_help_center".equals(menuBeanSrc.getIcon())) {
            menuBean.setNeedShowRedDot(AppPreferencesUtil.getBoolean("message_feedback_new", false));
        }
    }


    /**
     * Shown only when the "family_manager" link is marked visible; the target comes from the
     * LinkBean rather than straight from the route, and a hidden link returns an empty list that
     * buildMenuBeans drops.
     */
    private List<IMenuBean> buildFamilyMenu() {
        List<IMenuBean> menuBeanList = new ArrayList<>();
        LinkBean family = PersonCenterLinkConfig.createLink("family_manager", PersonalRouter.getRouteUrl("family_manage"));
        if (family.isShow()) {
            IMenuBean familyMenu = new IMenuBean();
            familyMenu.setTitle(AppServices.getApplication().getString(AppResources10.StringResources.family_manage));
            familyMenu.setClick("family");
            familyMenu.setIcon("personal_icon_big_family");
            familyMenu.setTag("family");
            familyMenu.setIconResId(AppResources10.ResDrawable.personal_icon_family);
            familyMenu.setBigIconResId(AppResources10.ResDrawable.personal_icon_big_family);
            familyMenu.setTarget(family.getLink());
            familyMenu.setItemContentDesc(AppServices.getApplication().getString(AppResources10.StringResources.auto_test_me_family));
            menuBeanList.add(familyMenu);
        }
        return menuBeanList;
    }

    /**
     * The icon name and the "message" tag set here are what fillMenuBean matches for the red dot,
     * so renaming either stops the dot from appearing.
     */
    private List<IMenuBean> buildMessageMenu() {
        List<IMenuBean> menuBeanList = new ArrayList<>();
        LinkBean message = PersonCenterLinkConfig.createLink("message_center", PersonalRouter.getRouteUrl("messageCenter"));
        if (message.isShow()) {
            IMenuBean messageMenu = new IMenuBean();
            messageMenu.setTitle(AppServices.getApplication().getString(AppResources10.StringResources.message_center));
            messageMenu.setIcon("personal_icon_big_message");
            messageMenu.setClick("message");
            messageMenu.setTag("message");
            messageMenu.setIconResId(AppResources10.ResDrawable.personal_icon_message);
            messageMenu.setBigIconResId(AppResources10.ResDrawable.personal_icon_big_message);
            messageMenu.setTarget(message.getLink());
            messageMenu.setItemContentDesc(AppServices.getApplication().getString(AppResources10.StringResources.auto_test_me_info));
            menuBeanList.add(messageMenu);
        }
        return menuBeanList;
    }

    /**
     * Needs the OEM flag is_about_menu_faq_need, whose default comes from the bool resource. On
     * API 21 and above it yields at most the help-center entry; below 21 it yields the FAQ and
     * feedback entries instead. For example, with the flag true on API 19 the list holds FAQ then
     * feedback; with the flag false it is empty on every version.
     */
    private List<IMenuBean> buildHelpMenu() {
        List<IMenuBean> menuBeanList = new ArrayList<>();
        boolean isAboutMenuFAQNeed = OemConfigs.getBoolean("is_about_menu_faq_need", AppServices.getApplication().getResources().getBoolean(AppResources10.BoolResources.is_about_menu_faq_need));
        if (isAboutMenuFAQNeed && Build.VERSION.SDK_INT >= 21) {
            LinkBean help = PersonCenterLinkConfig.createLink("help_center", PersonalRouter.getRouteUrl("helpCenter"));
            if (help.isShow()) {
                IMenuBean helpMenu = new IMenuBean();
                helpMenu.setTitle(AppServices.getApplication().getString(AppResources10.StringResources.help_center));
                helpMenu.setClick("help_center");
                helpMenu.setTag("help");
                helpMenu.setIconResId(AppResources10.ResDrawable.personal_icon_helpcenter);
                helpMenu.setIcon("personal_icon_big_help_center");
                helpMenu.setTarget(help.getLink());
                helpMenu.setBigIconResId(AppResources10.ResDrawable.personal_icon_big_help_center);
                helpMenu.setItemContentDesc(AppServices.getApplication().getString(AppResources10.StringResources.auto_test_me_help));
                menuBeanList.add(helpMenu);
            }
        }
        if (isAboutMenuFAQNeed && Build.VERSION.SDK_INT < 21) {
            IMenuBean faqMenu = new IMenuBean();
            faqMenu.setTitle(AppServices.getApplication().getString(AppResources10.StringResources.feedback_faq));
            faqMenu.setClick("1");
            faqMenu.setIcon("ty_about_help");
            faqMenu.setTag("help");
            faqMenu.setIconResId(AppResources10.ResDrawable.personal_icon_helpcenter);
            faqMenu.setNeedToken("0");
            // The FAQ URL is the one stored by loadConfig's config callback; before that has
            // succeeded the target is an empty string.
            String url = AppPreferencesUtil.getString("common_config_faq");
            String str = "";
            if (!TextUtils.isEmpty(url)) {
                str = url;
            }
            faqMenu.setTarget(str);
            faqMenu.setItemContentDesc(AppServices.getApplication().getString(AppResources10.StringResources.auto_test_me_problem));
            menuBeanList.add(faqMenu);
        }
        if (isAboutMenuFAQNeed && Build.VERSION.SDK_INT < 21) {
            IMenuBean feedbackMenu = new IMenuBean();
            feedbackMenu.setTitle(AppServices.getApplication().getString(AppResources10.StringResources.menu_title_feed_back));
            feedbackMenu.setClick("feedback");
            feedbackMenu.setIconResId(AppResources10.ResDrawable.personal_icon_helpcenter);
            feedbackMenu.setIcon("ty_feedback_icon");
            feedbackMenu.setTag("help");
            feedbackMenu.setTarget(PersonalRouter.getRouteUrl("helpAndFeedBack"));
            feedbackMenu.setItemContentDesc(AppServices.getApplication().getString(AppResources10.StringResources.auto_test_me_feedback));
            menuBeanList.add(feedbackMenu);
        }
        return menuBeanList;
    }

    /**
     * Visibility follows the preference written by loadConfig's integrations callback, so a menu
     * built before that callback finishes uses whatever value was stored earlier.
     */
    private List<IMenuBean> buildMoreServiceMenu() {
        List<IMenuBean> menuBeanList = new ArrayList<>();
        boolean hasMoreService = AppPreferencesUtil.getBoolean("common_personal_more_service_is_visiable");
        if (hasMoreService) {
            LinkBean moreServiceLink = PersonCenterLinkConfig.createLink("more_service", PersonalRouter.getRouteUrl("more_service"));
            if (moreServiceLink.isShow()) {
                IMenuBean moreServiceMenu = new IMenuBean();
                moreServiceMenu.setTitle(AppServices.getApplication().getString(AppResources10.StringResources.personal_more_services));
                moreServiceMenu.setClick("more_service");
                moreServiceMenu.setTag("moreService");
                moreServiceMenu.setIconResId(AppResources10.ResDrawable.personal_icon_moreserve);
                moreServiceMenu.setTarget(moreServiceLink.getLink());
                moreServiceMenu.setItemContentDesc(AppServices.getApplication().getString(AppResources10.StringResources.auto_test_me_more));
                menuBeanList.add(moreServiceMenu);
            }
        }
        return menuBeanList;
    }

    /**
     * The entry needs a registered mall service that reports mall support and a non-empty
     * user-center URL; the URL is fetched again for the target.
     */
    private List<IMenuBean> buildMallMenu() {
        List<IMenuBean> menuBeanList = new ArrayList<>();
        TuyaMallService tuyaMallService = AppServices.getService(TuyaMallService.class.getName());
        if (tuyaMallService != null && tuyaMallService.isSupportMall() && !TextUtils.isEmpty(tuyaMallService.getMallUserCenterUrl())) {
            IMenuBean orderMenu = new IMenuBean();
            orderMenu.setTitle(AppServices.getApplication().getString(AppResources10.StringResources.ty_profile_myorder));
            orderMenu.setClick("order");
            orderMenu.setTag("mall");
            orderMenu.setIconResId(AppResources10.ResDrawable.personal_icon_mall);
            orderMenu.setTarget(tuyaMallService.getMallUserCenterUrl());
            menuBeanList.add(orderMenu);
        }
        return menuBeanList;
    }

    /**
     * Builds the merged middle section of the default menu in a fixed order: message, help center
     * (API 21+), mall order, scan, FAQ (below 21), more services, feedback (below 21). Each entry
     * uses the same gates as its single-group builder, and scan additionally needs the
     * is_scan_support OEM flag.
     */
    public List<IMenuBean> buildFullMenu() {
        Context context = AppServices.getApplication();
        boolean isAboutMenuFAQNeed = OemConfigs.getBoolean("is_about_menu_faq_need", context.getResources().getBoolean(AppResources10.BoolResources.is_about_menu_faq_need));
        boolean isScanSupport = OemConfigs.getBoolean("is_scan_support", context.getResources().getBoolean(AppResources10.BoolResources.is_scan_support));
        context.getResources().getBoolean(AppResources10.BoolResources.is_mall_support_self);
        List<IMenuBean> menuItems = new ArrayList<>();
        LinkBean messageLinkBean = PersonCenterLinkConfig.createLink("message_center", PersonalRouter.getRouteUrl("messageCenter"));
        if (messageLinkBean.isShow()) {
            IMenuBean message = new IMenuBean();
            message.setTitle(context.getString(AppResources10.StringResources.message_center));
            message.setIcon("personal_icon_big_message");
            message.setClick("message");
            message.setTag("message");
            message.setIconResId(AppResources10.ResDrawable.personal_icon_message);
            message.setBigIconResId(AppResources10.ResDrawable.personal_icon_big_message);
            message.setTarget(messageLinkBean.getLink());
            message.setItemContentDesc(context.getString(AppResources10.StringResources.auto_test_me_info));
            menuItems.add(message);
        }
        if (isAboutMenuFAQNeed && Build.VERSION.SDK_INT >= 21) {
            LinkBean helpLinkBean = PersonCenterLinkConfig.createLink("help_center", PersonalRouter.getRouteUrl("helpCenter"));
            if (helpLinkBean.isShow()) {
                IMenuBean helpMenuItem = new IMenuBean();
                helpMenuItem.setTitle(context.getString(AppResources10.StringResources.help_center));
                helpMenuItem.setClick("help_center");
                helpMenuItem.setTag("help");
                helpMenuItem.setIconResId(AppResources10.ResDrawable.personal_icon_helpcenter);
                helpMenuItem.setIcon("personal_icon_big_help_center");
                helpMenuItem.setTarget(helpLinkBean.getLink());
                helpMenuItem.setBigIconResId(AppResources10.ResDrawable.personal_icon_big_help_center);
                helpMenuItem.setItemContentDesc(context.getString(AppResources10.StringResources.auto_test_me_help));
                menuItems.add(helpMenuItem);
            }
        }
        TuyaMallService tuyaMallService = AppServices.getService(TuyaMallService.class.getName());
        if (tuyaMallService != null && tuyaMallService.isSupportMall() && !TextUtils.isEmpty(tuyaMallService.getMallUserCenterUrl())) {
            IMenuBean order = new IMenuBean();
            order.setTitle(context.getString(AppResources10.StringResources.ty_profile_myorder));
            order.setClick("order");
            order.setTag("mall");
            order.setIconResId(AppResources10.ResDrawable.personal_icon_mall);
            order.setTarget(tuyaMallService.getMallUserCenterUrl());
            menuItems.add(order);
        }
        if (isScanSupport) {
            // The scan route carries the query extra_source_from=1, and fillMenuBean matches the
            // "scan" click value for its event name.
            LinkBean scanLinkBean = PersonCenterLinkConfig.createLink("scan", PersonalRouter.getRouteUrl("scan?extra_source_from=1"));
            if (scanLinkBean.isShow()) {
                IMenuBean scan = new IMenuBean();
                scan.setTitle(context.getString(AppResources10.StringResources.ty_profile_scan));
                scan.setClick("scan");
                scan.setIcon("personal_icon_big_scan");
                scan.setIconResId(AppResources10.ResDrawable.personal_icon_big_scan);
                scan.setBigIconResId(AppResources10.ResDrawable.personal_icon_big_scan);
                scan.setTag("scan");
                scan.setTarget(scanLinkBean.getLink());
                scan.setItemContentDesc(context.getString(AppResources10.StringResources.auto_test_me_scan));
                menuItems.add(scan);
            }
        }
        if (isAboutMenuFAQNeed && Build.VERSION.SDK_INT < 21) {
            IMenuBean faqMenu = new IMenuBean();
            faqMenu.setTitle(AppServices.getApplication().getString(AppResources10.StringResources.feedback_faq));
            faqMenu.setClick("1");
            faqMenu.setIcon("ty_about_help");
            faqMenu.setTag("help");
            faqMenu.setIconResId(AppResources10.ResDrawable.personal_icon_helpcenter);
            faqMenu.setNeedToken("0");
            String url = AppPreferencesUtil.getString("common_config_faq");
            String str = "";
            if (!TextUtils.isEmpty(url)) {
                str = url;
            }
            faqMenu.setTarget(str);
            faqMenu.setItemContentDesc(context.getString(AppResources10.StringResources.auto_test_me_problem));
            menuItems.add(faqMenu);
        }
        boolean hasMoreService = AppPreferencesUtil.getBoolean("common_personal_more_service_is_visiable");
        if (hasMoreService) {
            LinkBean moreServiceLinkBean = PersonCenterLinkConfig.createLink("more_service", PersonalRouter.getRouteUrl("more_service"));
            if (moreServiceLinkBean.isShow()) {
                IMenuBean moreServiceMenuItem = new IMenuBean();
                moreServiceMenuItem.setTitle(context.getString(AppResources10.StringResources.personal_more_services));
                moreServiceMenuItem.setClick("more_service");
                moreServiceMenuItem.setTag("moreService");
                moreServiceMenuItem.setIconResId(AppResources10.ResDrawable.personal_icon_moreserve);
                moreServiceMenuItem.setTarget(moreServiceLinkBean.getLink());
                moreServiceMenuItem.setItemContentDesc(context.getString(AppResources10.StringResources.auto_test_me_more));
                menuItems.add(moreServiceMenuItem);
            }
        }
        if (isAboutMenuFAQNeed && Build.VERSION.SDK_INT < 21) {
            IMenuBean feedbackMenuItem = new IMenuBean();
            feedbackMenuItem.setTitle(context.getString(AppResources10.StringResources.menu_title_feed_back));
            feedbackMenuItem.setClick("feedback");
            feedbackMenuItem.setIconResId(AppResources10.ResDrawable.personal_icon_helpcenter);
            feedbackMenuItem.setIcon("ty_feedback_icon");
            feedbackMenuItem.setTag("help");
            feedbackMenuItem.setTarget(PersonalRouter.getRouteUrl("helpAndFeedBack"));
            feedbackMenuItem.setItemContentDesc(context.getString(AppResources10.StringResources.auto_test_me_feedback));
            menuItems.add(feedbackMenuItem);
        }
        return menuItems;
    }

    /**
     * Static so that it can be called without a model instance; returns an empty list when the
     * "setting" link is hidden.
     */
    public static List<IMenuBean> buildSettingMenu() {
        List<IMenuBean> menuBeanList = new ArrayList<>();
        LinkBean setting = PersonCenterLinkConfig.createLink("setting", PersonalRouter.getRouteUrl("setting"));
        if (setting.isShow()) {
            IMenuBean settingMenu = new IMenuBean();
            settingMenu.setTitle(AppServices.getApplication().getString(AppResources10.StringResources.activity_title_setting));
            settingMenu.setClick("setting");
            settingMenu.setTag("setting");
            settingMenu.setIconResId(AppResources10.ResDrawable.personal_icon_setting);
            settingMenu.setTarget(setting.getLink());
            settingMenu.setItemContentDesc(AppServices.getApplication().getString(AppResources10.StringResources.auto_test_me_set));
            menuBeanList.add(settingMenu);
        }
        return menuBeanList;
    }

    /**
     * Adds the exit entry only when isUserLoggedIn returns true, so the list is empty without a
     * login service.
     */
    public static List<IMenuBean> buildExitMenu() {
        List<IMenuBean> exitMenuList = new ArrayList<>();
        if (isUserLoggedIn()) {
            IMenuBean exitMenu = new IMenuBean();
            exitMenu.setTitle(AppServices.getApplication().getString(AppResources10.StringResources.user_exit_experience));
            exitMenu.setClick("temporary");
            exitMenu.setTag("exit");
            exitMenu.setItemContentDesc(AppServices.getApplication().getString(AppResources10.StringResources.auto_test_temporary_exit));
            exitMenu.setTarget(PersonalRouter.getRouteUrl("login_exit_experience"));
            exitMenuList.add(exitMenu);
        }
        return exitMenuList;
    }

    /**
     * Every call returns exactly one avatar item with click and tag "avatar" but no title, icon or
     * target.
     */
    public static List<IMenuBean> buildAvatarMenu() {
        List<IMenuBean> avatarMenuList = new ArrayList<>();
        IMenuBean avatarMenu = new IMenuBean();
        avatarMenu.setClick("avatar");
        avatarMenu.setTag("avatar");
        avatarMenu.setItemContentDesc(AppServices.getApplication().getString(AppResources10.StringResources.auto_test_user_info));
        avatarMenuList.add(avatarMenu);
        return avatarMenuList;
    }

    /**
     * Returns the login service's a() result, and false when no LoginUserService is registered.
     */
    public static boolean isUserLoggedIn() {
        LoginUserService userService = (LoginUserService) AppServices.getServiceManager().findService(LoginUserService.class.getName());
        if (userService != null) {
            return userService.a();
        }
        return false;
    }



    /**
     * Only the business helper is torn down; requests started through the home SDK user instance
     * and the feedback service are not touched here.
     */
    @Override
    public void onDestroy() {
        business.onDestroy();
    }
}
