/*
 * Builds the rows of a personal settings menu as MenuBean objects and runs the actions behind
 * them: refreshing user info and push status, changing the push switch, logging out, sizing and
 * clearing caches, and reporting login state. getMenuList picks either a JSON-driven layout, where
 * config sends each ConfigItem tag to a create*Menu factory, or the fixed layout in defaultConfig.
 * Both paths fill each row through attachMenuData. Asynchronous results reach the presenter
 * through the SafeHandler as message codes, or through resultSuccess and resultError for logout.
 * The language list and index loaded in the constructor, and the lazily built cache directory
 * list, are shared state read by several of these methods.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextUtils;

import com.tuya.com.personal_setting.model.ISettingModel;
import com.tuya.smart.android.base.database.StorageHelper;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.common.utils.PhoneUtil;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.api.loginapi.LoginUserService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.tuyatangramapi.TangramApiService;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.bean.push.PushStatusBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PersonalSettingModel extends BaseModel implements ISettingModel {
    /**
     * Position in languageNames, not in the raw resource array; the language-debug rows call
     * languageNames.get with it, so it must stay below languageNames.size() or get throws
     * IndexOutOfBoundsException.
     */
    private int languageIndex;
    private SettingBusiness settingBusiness = new SettingBusiness();
    /**
     * Filled once in the constructor, after the Spanish entry has been filtered by theme support;
     * getLanguageNames and the language-debug row both read it.
     */
    private List<String> languageNames = new ArrayList<>();

    /**
     * Stays null until the first getCacheDirectories call, which fills it; getCacheSize and
     * clearCache then work on the same paths.
     */
    private List<String> cacheDirs;

    public PersonalSettingModel(Context context, SafeHandler handler) {
        super(context, handler);
        String[] nameList = mContext.getResources().getStringArray(ResourceIds.ArrayRes.setting_lang_list);
        // Reads a boolean theme attribute; getBoolean falls back to false when the current theme
        // does not define it.
        TypedArray typedArray = context.obtainStyledAttributes(new int[] {BaseResourceIds.AttrRes.is_spain_support });
        boolean isSpainSupport = typedArray.getBoolean(0, false);
        // A TypedArray must be recycled once its value has been read, so the boolean is copied
        // into a local first.
        typedArray.recycle();
        String languageSpain = context.getString(ResourceIds.StringRes.lang_span);
        // Keeps resource order and drops only the entry whose text exactly equals lang_span when
        // Spanish is unsupported; for example, four names with Spanish third and support off give
        // three names, so the fourth language moves from index 3 to index 2.
        for (String name : nameList) {
            if(languageSpain.equals(name)) {
                if (isSpainSupport) languageNames.add(name);
            } else {
                languageNames.add(name);
            }
        }
        // Stored index is taken as is, with no check against the filtered list size.
        languageIndex = StorageHelper.getIntValue("TY_LANG", 0);
    }

    @Override
    public void updateUserInfo() {
        // When offline, no request is made and only message 909 is sent.
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            // Both callbacks are empty, so the outcome of this refresh reaches no one; the push
            // status query below starts at once and does not wait for it.
            TuyaHomeSdk.getUserInstance().updateUserInfo(new IResultCallback() {
                @Override
                public void onError(String s, String s1) {

                }

                @Override
                public void onSuccess() {

                }
            });
            loadPushStatus();
        } else {
            notifyNoNetwork();
        }

    }


    /**
     * Uses the same message code, 909, that savePushSwitch sends after storing a push value, so
     * the handler receives one signal for both cases.
     */
    private void notifyNoNetwork() {
        mHandler.sendEmptyMessage(909);
    }

    @Override
    public String[] getLanguageNames() {
        // Returns a new array on each call, so changes by callers do not touch languageNames.
        return languageNames.toArray(new String[languageNames.size()]);
    }

    @Override
    public int getLanguageIndex() {
        return languageIndex;
    }

    @Override
    public void setLanguageIndex(int languageIndex) {
        // Changes only the in-memory value; nothing here writes "TY_LANG", so a newly built model
        // reloads the stored index.
        this.languageIndex = languageIndex;
    }

    @Override
    public void updatePushSwitch(boolean pushSwitch) {
        // The server is told the switch state for this device ID, with true sent as 1 and false as
        // 0.
        settingBusiness.updatePushSwitch(PhoneUtil.getDeviceID(mContext), pushSwitch ? 1 : 0, new Business.ResultListener<Boolean>() {

            public void onSuccess(BusinessResponse busResponse, Boolean bizResult, String apiName) {
                handleSuccess(busResponse, bizResult, apiName);
            }

            public void onFailure(BusinessResponse busResponse, Boolean bizResult, String apiName) {
                handleFailure(busResponse, bizResult, apiName);
            }


            // Even on the failure path, the requested value is stored when the response's success
            // flag is set; otherwise nothing is stored and no message is sent.
            public void handleFailure(BusinessResponse busResponse, Boolean bizResult, String apiName) {
                if (busResponse.getSuccess()) {
                    savePushSwitch(pushSwitch?1:0);
                }
            }


            // Stores the requested value, not bizResult, then notifies the handler through
            // savePushSwitch.
            public void handleSuccess(BusinessResponse busResponse, Boolean bizResult, String apiName) {
                savePushSwitch(pushSwitch ? 1 : 0);
            }
        });
    }

    @Override
    public void logout() {
        // A successful logout is reported as resultSuccess(4, true); an error passes the server's
        // code and message through as resultError(3, ...).
        LoginHelper2.logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                resultSuccess(4, true);
            }

            @Override
            public void onError(String code, String error) {
                resultError(3, code, error);
            }
        });
    }

    private void loadPushStatus() {
        // Queries the server's push setting for this device so the local store matches it.
        settingBusiness.queryPushStatus(PhoneUtil.getDeviceID(mContext), new Business.ResultListener<PushStatusBean>() {

            public void onSuccess(BusinessResponse busResponse, PushStatusBean bizResult, String apiName) {
                handleSuccess(busResponse, bizResult, apiName);
            }

            public void onFailure(BusinessResponse busResponse, PushStatusBean bizResult, String apiName) {
                handleFailure(busResponse, bizResult, apiName);
            }


            // Every failure, whatever its cause, is reported with the offline message 909, and the
            // stored value is left unchanged.
            public void handleFailure(BusinessResponse busResponse, PushStatusBean pushStatus, String apiName) {
                notifyNoNetwork();
            }


            public void handleSuccess(BusinessResponse busResponse, PushStatusBean pushStatus, String apiName) {
                // A null bean or empty string skips the update; a numeric string such as "1" is
                // stored as 1, while a non-numeric one makes Integer.valueOf throw
                // NumberFormatException, which is not caught here.
                if (pushStatus != null && !pushStatus.getIsPushEnable().isEmpty()) {
                    Integer status = Integer.valueOf(pushStatus.getIsPushEnable());
                    savePushSwitch(status);
                }
            }

        });
    }

    /**
     * Saving comes before the message, so whoever handles 909 reads the new value from
     * PushSettingStore.
     */
    private void savePushSwitch(int pushSwitch) {
        PushSettingStore.save(pushSwitch);
        mHandler.sendEmptyMessage(909);
    }

    /**
     * Copies tag, title and subtitle into a new IMenuBean, with a null subtitle stored as "";
     * anything set on the MenuBean after this call is not copied, and the later getData().setClick
     * calls act on the IMenuBean attached here.
     */
    private void attachMenuData(MenuBean bean) {
        IMenuBean data = new IMenuBean();
        data.setTag(bean.getTag());
        data.setTitle(bean.getTitle());
        data.setSubTitle(bean.getSubTitle() == null ? "" : bean.getSubTitle().toString());
        bean.setData(data);
    }

    @Override
    public List<MenuBean> getMenuList() {
        // A missing tangram service keeps useLocalConfig true, so the JSON layout is used by
        // default.
        TangramApiService tangramApiService = AppServices.getServiceManager().getService(TangramApiService.class.getName());
        boolean useLocalConfig = true;
        if (tangramApiService != null) {
            // Reads "use_local_json" under "personalcenter:config"; when the key is absent the
            // default true applies.
            useLocalConfig = tangramApiService.path("personalcenter:config").valueBoolean("use_local_json", true);
        }

        // Loads the "setting" section of configList.json; a null result forces the fixed layout.
        ArrayList<ConfigItem> items = ConfigLoader.load("configList.json", "setting");

        // For example, a service value of false, or items == null, gives defaultConfig, while true
        // with a loaded list gives config(items).
        if (useLocalConfig && items != null) {
            return config(items);
        } else {
            return defaultConfig();
        }
    }

    /**
     * default configList ------------------------------------------------------------------------
     */
    private List<MenuBean> defaultConfig() {
        List<MenuBean> menuBeans = new ArrayList<>();
        MenuBean menuBean;
        // A single separator instance is added several times; it carries only its tag, with no
        // IMenuBean, unlike the separators that buildPlaceholderMenu makes for the JSON layout.
        MenuBean empty = new MenuBean();
        empty.setTag("empty");
        menuBeans.add(empty);

        //account
        menuBean = new MenuBean();
        menuBean.setTitle(mContext.getString(ResourceIds.StringRes.account));
        menuBean.setTag("account");
        attachMenuData(menuBean);
        menuBean.setUri(PersonalRouter.getRouteUrl("personal_info"));
        menuBean.getData().setClick("1");

        menuBean.setItemContentDesc(mContext.getString(ResourceIds.StringRes.auto_test_center_account));
        menuBeans.add(menuBean);

        //sound switch
        menuBeans.add(empty);
        menuBean = new MenuBean();
        menuBean.setTitle(mContext.getString(ResourceIds.StringRes.setting_voice));
        // Switch mode 1 is on and 2 is off; when the preference is missing it counts as false, so
        // the row shows 2.
        menuBean.setSwitchMode(AppPreferencesUtil.getBoolean("setting_voice_state", false) ? 1 : 2);
        menuBean.setTag("sound");

        attachMenuData(menuBean);

        menuBeans.add(menuBean);

        //新消息通知
        menuBean = new MenuBean();
        menuBean.setTitle(TuyaSdk.getApplication().getString(ResourceIds.StringRes.set_news));
        attachMenuData(menuBean);
        menuBean.setUri(PersonalRouter.getRouteUrl("push_setting"));
        menuBean.getData().setClick("1");
        menuBean.setTag("push");
        menuBeans.add(menuBean);

        //家庭层级扫描
        boolean isShowDeviceDiscover =
                OemConfigs.getBoolean(
                        "is_open_home_device_discover",
                        AppServices.getApplication().getResources().getBoolean(ResourceIds.BoolRes.is_open_home_device_discover));
        // The OEM config value wins, and the bundled boolean resource is used only as its default.
        if (isShowDeviceDiscover) {
            menuBean = new MenuBean();
            menuBean.setTitle(TuyaSdk.getApplication().getString(ResourceIds.StringRes.ty_open_home_device_discover));
            // The preference records that discovery is closed, so a missing or false value gives
            // mode 1.
            menuBean.setSwitchMode(!PreferenceStore.getBoolean2("home_device_discover_close") ? 1 : 2);
            menuBean.setTag("scan");
            attachMenuData(menuBean);
            menuBeans.add(menuBean);
        }

        //about
        menuBeans.add(empty);
        menuBean = new MenuBean();
        menuBean.setTitle(mContext.getString(ResourceIds.StringRes.menu_title_about));
        menuBean.setTag("about");
        attachMenuData(menuBean);
        menuBean.setIconResId(ResourceIds.DrawableRes.personal_about_about);
        menuBean.setIcon("ty_about_icon");
        menuBean.setUri(PersonalRouter.getRouteUrl("about"));
        menuBean.getData().setClick("1");
        menuBean.setItemContentDesc(mContext.getString(ResourceIds.StringRes.auto_test_setting_about));
        menuBeans.add(menuBean);

        //network diagnose
        menuBeans.add(empty);
        menuBean = new MenuBean();
        menuBean.setTitle(mContext.getString(ResourceIds.StringRes.network_diagnosis));
        menuBean.setTag("network");
        menuBean.setUri(PersonalRouter.getRouteUrl("netdiagnosis_home"));
        attachMenuData(menuBean);
        menuBean.getData().setClick("1");
        menuBeans.add(menuBean);

        //clear cache size
        menuBean = new MenuBean();
        menuBean.setTitle(mContext.getString(ResourceIds.StringRes.ty_cache_cleaner));
        // Cache size is computed on the calling thread each time the menu is built, by walking
        // every directory in getCacheDirectories.
        menuBean.setSubTitle(new SpannableString(getCacheSize()));
        menuBean.setTag("cache");
        attachMenuData(menuBean);
        menuBean.setItemContentDesc(mContext.getString(ResourceIds.StringRes.auto_test_setting_clear));
        menuBean.getData().setClick("1");
        menuBeans.add(menuBean);

        // The language picker row appears in any environment other than ONLINE; its subtitle
        // depends on languageIndex being a valid position.
        if (AppConfig.getEnvironment() != ModeHolder.Environment2.ONLINE) {
            //language setting
            menuBean = new MenuBean();
            menuBean.setTitle(mContext.getString(ResourceIds.StringRes.setting_lang_title));
            menuBean.setSubTitle(new SpannableString(languageNames.get(languageIndex)));
            menuBean.setTag("language-debug");
            attachMenuData(menuBean);
            menuBean.getData().setClick("1");
            menuBeans.add(menuBean);
        }


        // The developer language row is added only when the user's extras hold "developer" equal
        // to 1.
        User userBean = TuyaHomeSdk.getUserInstance().getUser();
        if (userBean != null) {
            if (userBean.getExtras() != null) {
                Map<String, Object> extras = userBean.getExtras();
                if(extras.containsKey("developer") && extras.get("developer") != null) {
                    try {
                        // The cast unboxes an Integer; a value of another type, such as a Double
                        // 1.0, throws ClassCastException, which the catch below absorbs, so the
                        // row is skipped.
                        int developerKey = (int) extras.get("developer");
                        if (developerKey == 1) {
                            //debug language mode
                            menuBeans.add(empty);
                            menuBean = new MenuBean();
                            menuBean.setTitle(mContext.getString(ResourceIds.StringRes.ty_debug_language_mode));

                            boolean isDebugKeyOpen = StorageHelper.getBooleanValue("debug_key_is_open", false);
                            boolean isDebugResourceDown = StorageHelper.getBooleanValue("debug_resource_is_download", false);
                            boolean isSavedLanguageAuto = StorageHelper.getBooleanValue("saved_language_is_auto", true);
                            // Subtitle shows "on" when any of the three flags differs from its
                            // default: debug key off, resource not downloaded, or language auto.
                            if (isDebugKeyOpen || isDebugResourceDown || !isSavedLanguageAuto) {
                                menuBean.setSubTitle(new SpannableString(mContext.getString(ResourceIds.StringRes.ty_debug_language_on)));
                            } else {
                                menuBean.setSubTitle(new SpannableString(mContext.getString(ResourceIds.StringRes.ty_debug_language_off)));
                            }

                            menuBean.setTag("language");
                            attachMenuData(menuBean);
                            menuBean.setUri(PersonalRouter.getRouteUrl("multilingual_debug"));
                            menuBean.getData().setClick("1");
                            menuBeans.add(menuBean);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }


        //logout button
        menuBean = createLogoutMenu();
        if (menuBean != null) {
            //line
            menuBeans.add(empty);
            menuBeans.add(menuBean);
        }

        return menuBeans;
    }

    /**
     * config configList  ------------------------------------------------------------------------
     */
    private List<MenuBean> config(List<ConfigItem> items) {
        // Rows follow the JSON order exactly; null items and empty tags are skipped. Known tags go
        // to their factories, unknown tags go to buildConfigMenu, and null results are dropped. No
        // separators are added here except those that come from "empty" items.
        List<MenuBean> menuBeans = new ArrayList<>();
        MenuBean menuBean;
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                ConfigItem item = items.get(i);
                if (item == null || TextUtils.isEmpty(item.getTag())) continue;
                switch (item.getTag()) {
                    case "account":
                        menuBean = createAccountMenu();
                        if (menuBean != null) menuBeans.add(menuBean);
                        break;
                    case "sound":
                        menuBean = createSoundMenu();
                        if (menuBean != null) menuBeans.add(menuBean);
                        break;
                    case "push":
                        menuBean = createPushMenu();
                        if (menuBean != null) menuBeans.add(menuBean);
                        break;
                    case "about":
                        menuBean = createAboutMenu();
                        if (menuBean != null) menuBeans.add(menuBean);
                        break;
                    case "network":
                        menuBean = createNetworkMenu();
                        if (menuBean != null) menuBeans.add(menuBean);
                        break;
                    case "cache":
                        menuBean = createCacheMenu();
                        if (menuBean != null) menuBeans.add(menuBean);
                        break;
                    case "language":
                        menuBean = createLanguageMenu();
                        if (menuBean != null) menuBeans.add(menuBean);
                        break;
                    case "language-debug":
                        menuBean = createLanguageDebugMenu();
                        if (menuBean != null) menuBeans.add(menuBean);
                        break;
                    case "logout":
                        menuBean = createLogoutMenu();
                        if (menuBean != null) menuBeans.add(menuBean);
                        break;
                    case "scan":
                        menuBean = createScanMenu();
                        if (menuBean != null) menuBeans.add(menuBean);
                        break;
                    case "empty": {
                        // Passes the whole list so the separator can decide whether any row it
                        // belongs with will actually appear.
                        menuBean = buildEmptyMenu(item, items);
                        if (menuBean != null) menuBeans.add(menuBean);
                        break;
                    }
                    default: {
                        menuBean = buildConfigMenu(item);
                        if (menuBean != null) menuBeans.add(menuBean);
                    }
                }
            }
        }
        return menuBeans;
    }

    /**
     * empty menu ------------------------------------------------------------------------
     */
    private MenuBean buildEmptyMenu(ConfigItem point_cur, List<ConfigItem> items) {
        // With no tags, the separator is always kept. With tags, it is kept only if some item
        // anywhere in the list, searched from index 0, has one of those tags and builds a row with
        // a non-empty tag; for example, tags ["logout"] while createLogoutMenu returns null leaves
        // index_next at -1 and drops the separator.
        String[] tags = point_cur.getTags();
        if (tags != null && tags.length > 0) {
            int index_next = -1;
            for (int i = 0; i < items.size(); i++) {
                boolean isMatch = false;
                ConfigItem point_next = items.get(i);
                for (int j = 0; j < tags.length; j++) {
                    if (point_next != null && tags[j].equals(point_next.getTag())) {
                        MenuBean menuBean = createMenuByTag(point_next);
                        // A factory that returns null, or the untagged blank bean that
                        // createMenuByTag returns for "empty", never counts as a match.
                        if (menuBean != null && !TextUtils.isEmpty(menuBean.getTag())) {
                            isMatch = true;
                            break;
                        }
                    }
                }
                if (isMatch) {
                    index_next = i;
                    break;
                } else {
                    index_next = -1;
                }
            }
            // index_next serves only as a found flag here; its value is not used after this check.
            if (index_next == -1) return null;
        }

        return buildPlaceholderMenu(point_cur);
    }

    /**
     * Uses the same tag-to-factory mapping as config, but returns a blank untagged MenuBean for
     * "empty" or a null item instead of null. Each factory runs in full, so a "cache" tag also
     * walks the cache directories.
     */
    private MenuBean createMenuByTag(ConfigItem item) {
        MenuBean menuBean = new MenuBean();
        if (item != null && item.getTag() != null)
            switch (item.getTag()) {
                case "account":
                    menuBean = createAccountMenu();
                    break;
                case "sound":
                    menuBean = createSoundMenu();
                    break;
                case "push":
                    menuBean = createPushMenu();
                    break;
                case "about":
                    menuBean = createAboutMenu();
                    break;
                case "network":
                    menuBean = createNetworkMenu();
                    break;
                case "cache":
                    menuBean = createCacheMenu();
                    break;
                case "language":
                    menuBean = createLanguageMenu();
                    break;
                case "language-debug":
                    menuBean = createLanguageDebugMenu();
                    break;
                case "logout":
                    menuBean = createLogoutMenu();
                    break;
                case "scan":
                    menuBean = createScanMenu();
                    break;
                case "empty": {
                    break;
                }
                default: {
                    menuBean = buildConfigMenu(item);
                }
            }
        return menuBean;
    }


    /**
     * config menu ------------------------------------------------------------------------
     */

    private MenuBean buildConfigMenu(ConfigItem item) {
        MenuBean menuBean = new MenuBean();
        if (item != null) {
            try {
                // Looks up a drawable by the configured icon name in this package; getIdentifier
                // returns 0 when none exists, which leaves the icon unset.
                int drawableId = mContext.getResources().getIdentifier(item.getIconName(), "drawable", mContext.getPackageName());
                if (drawableId != 0) {
                    menuBean.setIconResId(drawableId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A null return tells config to drop the item, so a JSON entry without a title
            // produces no row, even though the icon lookup above has already run.
            if (TextUtils.isEmpty(item.getTitle())) return null;
            menuBean.setTitle(item.getTitle());
            if (!TextUtils.isEmpty(item.getUri())) {
                // The JSON uri is a route key that PersonalRouter resolves to a full route URL,
                // not a URL used directly.
                menuBean.setUri(PersonalRouter.getRouteUrl(item.getUri()));
            }
            menuBean.setTag(item.getTag());
            attachMenuData(menuBean);
        }
        // A null item gives a blank MenuBean rather than null, so callers still receive an
        // untagged row.
        return menuBean;
    }


    /**
     * Separator row carrying the configured title size on both the bean and its IMenuBean; item
     * must be non-null because getTitleSize is called on it directly.
     */
    private MenuBean buildPlaceholderMenu(ConfigItem item) {
        MenuBean menuBean = new MenuBean();
        menuBean.setTag("empty");
        menuBean.setTitleSize(item.getTitleSize());
        IMenuBean data = new IMenuBean();
        data.setTag("empty");
        data.setTitleSize(item.getTitleSize());
        menuBean.setData(data);
        return menuBean;
    }

    /**
     * config item ------------------------------------------------------------------------
     */
    private MenuBean createAccountMenu() {
        // Builds the same row as the account entry in defaultConfig; a change here must be
        // repeated there to keep both layouts alike.
        MenuBean menuBean = new MenuBean();
        menuBean.setTitle(mContext.getString(ResourceIds.StringRes.account));
        menuBean.setTag("account");
        attachMenuData(menuBean);
        menuBean.setUri(PersonalRouter.getRouteUrl("personal_info"));
        menuBean.getData().setClick("1");

        menuBean.setItemContentDesc(mContext.getString(ResourceIds.StringRes.auto_test_center_account));
        return menuBean;
    }

    private MenuBean createSoundMenu() {
        MenuBean menuBean = new MenuBean();
        menuBean.setTitle(mContext.getString(ResourceIds.StringRes.setting_voice));
        menuBean.setSwitchMode(AppPreferencesUtil.getBoolean("setting_voice_state", false) ? 1 : 2);
        menuBean.setTag("sound");
        attachMenuData(menuBean);
        return menuBean;
    }

    private MenuBean createPushMenu() {
        MenuBean menuBean = new MenuBean();
        menuBean.setTitle(TuyaSdk.getApplication().getString(ResourceIds.StringRes.set_news));
        attachMenuData(menuBean);
        menuBean.setUri(PersonalRouter.getRouteUrl("push_setting"));
        menuBean.getData().setClick("1");
        menuBean.setTag("push");
        return menuBean;
    }

    private MenuBean createScanMenu() {
        // Returns null when home discovery is turned off by the OEM config or the resource
        // default, so the JSON layout leaves the row out.
        boolean isShowHomeScan =
                OemConfigs.getBoolean(
                        "is_open_home_device_discover",
                        AppServices.getApplication().getResources().getBoolean(ResourceIds.BoolRes.is_open_home_device_discover));
        MenuBean menuBean = null;
        if (isShowHomeScan) {
            menuBean = new MenuBean();
            menuBean.setTitle(TuyaSdk.getApplication().getString(ResourceIds.StringRes.ty_open_home_device_discover));
            menuBean.setSwitchMode(!PreferenceStore.getBoolean2("home_device_discover_close") ?  1 : 2);
            menuBean.setTag("scan");
            attachMenuData(menuBean);
        }
        return menuBean;
    }

    private MenuBean createAboutMenu() {
        // Sets both a drawable resource id and the icon name "ty_about_icon" on the row.
        MenuBean menuBean = new MenuBean();
        menuBean.setTitle(mContext.getString(ResourceIds.StringRes.menu_title_about));
        menuBean.setTag("about");
        attachMenuData(menuBean);
        menuBean.setIconResId(ResourceIds.DrawableRes.personal_about_about);
        menuBean.setIcon("ty_about_icon");
        menuBean.setUri(PersonalRouter.getRouteUrl("about"));
        menuBean.getData().setClick("1");
        menuBean.setItemContentDesc(mContext.getString(ResourceIds.StringRes.auto_test_setting_about));
        return menuBean;
    }

    private MenuBean createNetworkMenu() {
        MenuBean menuBean = new MenuBean();
        menuBean.setTitle(mContext.getString(ResourceIds.StringRes.network_diagnosis));
        menuBean.setTag("network");
        // Routes to the "netdiagnosis_home" page; the tag is set before attachMenuData, so the
        // IMenuBean carries "network".
        menuBean.setUri(PersonalRouter.getRouteUrl("netdiagnosis_home"));
        attachMenuData(menuBean);
        menuBean.getData().setClick("1");
        return menuBean;
    }

    private MenuBean createCacheMenu() {
        // Its subtitle is the current total from getCacheSize, computed while the row is built.
        MenuBean menuBean = new MenuBean();
        menuBean.setTitle(mContext.getString(ResourceIds.StringRes.ty_cache_cleaner));
        menuBean.setSubTitle(new SpannableString(getCacheSize()));
        menuBean.setTag("cache");
        attachMenuData(menuBean);
        menuBean.setItemContentDesc(mContext.getString(ResourceIds.StringRes.auto_test_setting_clear));
        menuBean.getData().setClick("1");
        return menuBean;
    }

    /**
     * Returns null in the ONLINE environment; elsewhere the subtitle reads languageNames at
     * languageIndex.
     */
    private MenuBean createLanguageDebugMenu() {
        MenuBean menuBean = null;
        if (AppConfig.getEnvironment() != ModeHolder.Environment2.ONLINE) {
            menuBean = new MenuBean();
            menuBean.setTitle(mContext.getString(ResourceIds.StringRes.setting_lang_title));
            menuBean.setSubTitle(new SpannableString(languageNames.get(languageIndex)));
            menuBean.setTag("language-debug");
            attachMenuData(menuBean);
            menuBean.getData().setClick("1");
        }
        return menuBean;
    }

    private MenuBean createLanguageMenu() {
        // Returns null unless the user's "developer" extra is the Integer 1; a wrongly typed value
        // is caught and also gives null.
        MenuBean menuBean = null;
        User userBean = TuyaHomeSdk.getUserInstance().getUser();
        if (userBean != null) {
            if (userBean.getExtras() != null) {
                Map<String, Object> extras = userBean.getExtras();
                if(extras.containsKey("developer") && extras.get("developer") != null) {
                    try {
                        int developerKey = (int) extras.get("developer");
                        if (developerKey == 1) {
                            //debug language mode
                            menuBean = new MenuBean();
                            menuBean.setTitle(mContext.getString(ResourceIds.StringRes.ty_debug_language_mode));

                            boolean isDebugKeyOpen = StorageHelper.getBooleanValue("debug_key_is_open", false);
                            boolean isDebugResourceDown = StorageHelper.getBooleanValue("debug_resource_is_download", false);
                            boolean isSavedLanguageAuto = StorageHelper.getBooleanValue("saved_language_is_auto", true);
                            if (isDebugKeyOpen || isDebugResourceDown || !isSavedLanguageAuto) {
                               menuBean.setSubTitle(new SpannableString(mContext.getString(ResourceIds.StringRes.ty_debug_language_on)));
                            } else {
                                menuBean.setSubTitle(new SpannableString(mContext.getString(ResourceIds.StringRes.ty_debug_language_off)));
                            }

                            menuBean.setTag("language");
                            attachMenuData(menuBean);
                            menuBean.setUri(PersonalRouter.getRouteUrl("multilingual_debug"));
                            menuBean.getData().setClick("1");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return menuBean;
    }

    @Override
    public String getCacheSize() {
        // Sums the sizes of the shared directory list through CacheUtils, so it measures exactly
        // what clearCache deletes.
        List<String> list = getCacheDirectories();
        return CacheUtils.getTotalSize(list);
    }

    public List<String> getCacheDirectories() {
        // Paths are fixed at the first call and reused afterwards; two are subfolders of the app
        // cache directory, and one sits under the external storage root.
        if (cacheDirs == null) {
            cacheDirs = new ArrayList<>();
            cacheDirs.add(CacheUtils.getAppCacheDirectory() + "/h5");       //h5
            cacheDirs.add(CacheUtils.getAppCacheDirectory() + "/i18n");     //i18n
            cacheDirs.add(CacheUtils.getDeletableCacheDirectory());
            cacheDirs.add(CacheUtils.getInternalCacheDirectory(mContext, null).getAbsolutePath() + "/splash");
            cacheDirs.add((Environment.getExternalStorageDirectory()).getAbsolutePath() + "/Camera/Cache/");
        }
        return cacheDirs;
    }

    @Override
    public void clearCache() {
        // Deletes each listed path in turn on the calling thread; no message is sent, so callers
        // must rebuild the menu to show the new size.
        List<String> list = getCacheDirectories();
        for (String path : list) {
            File file = new File(path);
            FileUtils2.delete(file);
        }
    }

    /**
     * Builds the logout row only when isLoggedIn() returns false, and returns null otherwise.
     */
    public MenuBean createLogoutMenu() {
        MenuBean logoutTag = null;
        if (!isLoggedIn()) {
            logoutTag = new MenuBean();
            logoutTag.setTitle(AppServices.getApplication().getString(ResourceIds.StringRes.logout));
            logoutTag.setTag("logout");
            attachMenuData(logoutTag);
            logoutTag.getData().setClick("1");
        }
        return logoutTag;
    }

    @Override
    public void onDestroy() {
        // Releases the settingBusiness requests used for push status and push switch updates.
        settingBusiness.onDestroy();
    }

    private boolean isLoggedIn() {
        // Returns false when no LoginUserService is registered; otherwise it returns the service's
        // a() result.
        LoginUserService loginUserService = AppServices.getServiceManager().getService(LoginUserService.class.getName());
        if (loginUserService != null)
            return loginUserService.a();
        return false;
    }

    @Override
    public void checkLoginState() {
        // Sends 5 when isLoggedIn() is true and 6 otherwise.
        if (isLoggedIn()) {
            mHandler.sendEmptyMessage(5);
        } else {
            mHandler.sendEmptyMessage(6);
        }
    }
}
