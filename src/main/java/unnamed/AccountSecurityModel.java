/*
 * Builds the grouped rows of an account-and-security screen from the signed-in user's profile and
 * from stored preferences, and keeps a stored region name in step with the user's server.
 * getMenuList takes one of two paths: a fixed layout of four groups (account, region, security,
 * close), or a layout driven by entries read from configList.json under accountSecurity, where
 * each entry key picks a row builder and unknown keys become generic rows. Each row builder reads
 * the current user from the user SDK at call time, so results follow whatever profile is cached
 * then. The two verification flags are fields shared by createLoginVerifyItems and
 * createSecurityItems and keep their last parsed values across calls. The constructor starts a
 * profile refresh and a region lookup whose outcome reaches the screen through the handler as
 * message 100.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.bean.CountryBean;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.api.IGetRegionCallback;
import com.tuya.smart.android.user.bean.Region;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.login.country.api.service.LoginCountryService;
import com.tuya.smart.safety.base.model.IAccountModel;
import com.tuya.smart.safety.base.utils.MenuUtils;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.tuyatangramapi.TangramApiService;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The context and handler given to super are the mContext and mHandler used throughout; the model
 * holds no per-screen state beyond the two verification flags.
 */
public class AccountSecurityModel extends BaseModel implements IAccountModel {
    /**
     * Drives the on/off state of the login verification switch (switch mode 1 when true, 2 when
     * false). It is written only when the profile's mfa settings carry both appOpen and
     * personOpen; otherwise it keeps its earlier value, false at start.
     */
    private boolean personVerifyOpen = false;
    /**
     * Decides whether the login verification row is built at all. It is set from mfa.appOpen == 1
     * and left as it was when the setting is missing or fails to parse, so a value from an earlier
     * build carries over to the next one.
     */
    private boolean appVerifyOpen = false;

    /**
     * Kicks off two independent async calls and returns at once; neither is awaited, so a menu
     * built right after construction still reads the profile as it was cached before the refresh.
     */
    public AccountSecurityModel(Context context, SafeHandler handler) {
        super(context, handler);
        final User user = TuyaHomeSdk.getUserInstance().getUser();
        // With no signed-in user, neither the refresh nor the region lookup is started, and
        // message 100 is never sent.
        if (user == null) {
            return;
        }
        refreshUserInfo();
        // Looks up the server list for the user's phone country code. The callback runs later and
        // may send message 100 after the menus were already built, which is the screen's cue to
        // rebuild.
        TuyaHomeSdk.getUserInstance().getRegionListWithCountryCode(user.getPhoneCode(), new IGetRegionCallback() {
            @Override
            public void onSuccess(Region bean) {
                List<Region.Server> list = bean.getServers();
                // The user's domain region code is compared with each server's identifier; the
                // matching server's display name becomes the stored account region under
                // tag_account_local.
                String str = user.getDomain().getRegionCode();
                for (Region.Server item : list) {
                    if (TextUtils.equals(item.getServer(), str)) {
                        // Writes and notifies only when the stored name differs. Example: the
                        // stored name is A and the matching server is named A, so nothing is sent;
                        // if it is named B, B is stored and message 100 goes out.
                        if (!TextUtils.equals(AppPreferencesUtil.getString("tag_account_local", ""), item.getName())) {
                            AppPreferencesUtil.set("tag_account_local", item.getName());
                            mHandler.sendEmptyMessage(100);
                        }
                        // Stops at the first matching server, so the no-match branch below is
                        // reached only when no server matched.
                        return;
                    }
                }
                // With no match the stored name is cleared and message 100 is sent every time,
                // even when the value was already empty.
                AppPreferencesUtil.set("tag_account_local", "");
                mHandler.sendEmptyMessage(100);
            }

            @Override
            public void onError(String s, String s1) {
                // Lookup failures are only logged; the stored region name keeps its previous value
                // and the screen is not notified.
                Logger.logDebugForced("AccountModel", "s=" + s + ",s1 = " + s1);
            }
        });
    }

    /**
     * 获得账号与安全
     */

    @Override
    public List<MenuBean> getMenuList() {
        // The remote config service is optional; when it is not registered the local config stays
        // in use.
        TangramApiService service = AppServices.getServiceManager().getService(TangramApiService.class.getName());
        // Defaults to true so a missing service or a missing use_local_json key both keep the
        // config-driven layout.
        boolean isUseLocal = true;
        if (service != null) {
            isUseLocal = service.path("personalcenter:config").valueBoolean("use_local_json", true);
        }

        // The local config is read on every call, even when the remote flag will cause it to be
        // ignored.
        ArrayList<AccountConfigItem> list = ConfigReader.loadMenuItems("configList.json", "accountSecurity");
        // Falls back to the fixed layout when the remote flag turns local config off or when the
        // config list could not be loaded (null). An empty but non-null list still goes to
        // buildMenusFromConfig and yields no rows.
        if (!isUseLocal || list == null) {
            return buildDefaultMenus();
        } else {
            return buildMenusFromConfig(list);
        }
    }

    /**
     * Fixed layout: account rows (with a leading spacer), region, password plus gesture plus login
     * verification, then the close-account row, each as its own group.
     */
    private List<MenuBean> buildDefaultMenus() {
        List<List<IMenuBean>> groups = new ArrayList<>();
        groups.add(createDefaultAccountItems());
        groups.add(createRegionItems());
        groups.add(createSecurityItems());
        groups.add(createCloseItems());
        // The group list is passed straight to MenuUtils.b; createRegionItems may add null here
        // when the user has no phone code.
        return MenuUtils.b(groups, null);
    }

    /**
     * Turns config entries into groups in config order. Each recognised key produces one group
     * from its builder, and a builder result that is null or empty adds nothing, so rows vanish
     * when the user's profile does not call for them.
     */
    private ArrayList<MenuBean> buildMenusFromConfig(List<AccountConfigItem> configItems) {
        List<List<IMenuBean>> groups = new ArrayList<>();
        // A null or empty config still goes through MenuUtils.a, with an empty group list.
        if (configItems == null || configItems.size() <= 0) {
            return (ArrayList<MenuBean>) MenuUtils.a(groups, null);
        }
        int size = configItems.size();
        for (int i = 0; i < size; i++) {
            AccountConfigItem item = configItems.get(i);
            // Null entries and entries with a blank key are skipped without affecting the rest.
            if (item == null || TextUtils.isEmpty(item.getKey())) {
                continue;
            }
            // Duplicate keys are not merged; two phoneNumber entries give two identical groups.
            switch (item.getKey()) {
                case "phoneNumber":
                    List<IMenuBean> phoneList = createPhoneNumberItems();
                    if (phoneList != null && phoneList.size() > 0) {
                        groups.add(phoneList);
                    }
                    break;
                case "bindPhone":
                    List<IMenuBean> bindPhoneList = createBindPhoneItems();
                    if (bindPhoneList != null && bindPhoneList.size() > 0) {
                        groups.add(bindPhoneList);
                    }
                    break;
                case "email":
                    List<IMenuBean> emailList = createEmailItems();
                    if (emailList != null && emailList.size() > 0) {
                        groups.add(emailList);
                    }
                    break;

                case "bindEmail":
                    List<IMenuBean> bindEmailList = createBindEmailItems();
                    if (bindEmailList != null && bindEmailList.size() > 0) {
                        groups.add(bindEmailList);
                    }
                    break;
                case "thirdAccount":
                    List<IMenuBean> thirdAccountList = createThirdAccountItems();
                    if (thirdAccountList != null && thirdAccountList.size() > 0) {
                        groups.add(thirdAccountList);
                    }
                    break;
                // Unlike most builders, createRegionItems can return null (no phone code), which
                // is why each case checks for null as well as for size.
                case "region":
                    List<IMenuBean> regionList = createRegionItems();
                    if (regionList != null && regionList.size() > 0) {
                        groups.add(regionList);
                    }
                    break;
                case "password":
                    List<IMenuBean> passwordList = createPasswordItems();
                    if (passwordList != null && passwordList.size() > 0) {
                        groups.add(passwordList);
                    }
                    break;
                case "gestureSwitch":
                    List<IMenuBean> gestureSwitchList = createGestureSwitchItems();
                    if (gestureSwitchList != null && gestureSwitchList.size() > 0) {
                        groups.add(gestureSwitchList);
                    }
                    break;
                case "gestureSetting":
                    List<IMenuBean> gestureSettingList = createGestureSettingItems();
                    if (gestureSettingList != null && gestureSettingList.size() > 0) {
                        groups.add(gestureSettingList);
                    }
                    break;
                case "gestureChange":
                    List<IMenuBean> gestureChangeList = createGestureChangeItems();
                    if (gestureChangeList != null && gestureChangeList.size() > 0) {
                        groups.add(gestureChangeList);
                    }
                    break;
                // The key is matched exactly as spelled, and it matches the tag that
                // createLoginVerifyItems puts on its row.
                case "loginVertify":
                    List<IMenuBean> loginVerifyList = createLoginVerifyItems();
                    if (loginVerifyList != null && loginVerifyList.size() > 0) {
                        groups.add(loginVerifyList);
                    }
                    break;
                case "close":
                    List<IMenuBean> closeList = createCloseItems();
                    if (closeList != null && closeList.size() > 0) {
                        groups.add(closeList);
                    }
                    break;
                // Spacer entries are conditional: checkEmptyItem returns null when none of the
                // spacer's dependencies would produce a row, and the spacer is then dropped.
                case "empty":
                    List<IMenuBean> emptyList = checkEmptyItem(item, configItems);
                    if (emptyList != null) {
                        groups.add(emptyList);
                    }
                    break;
                // Any other key becomes a single generic row; createMenuBean returns null for an
                // entry without a title, and such entries are skipped.
                default:
                    List<IMenuBean> itemList = new ArrayList<>();
                    IMenuBean itemBean = createMenuBean(item);
                    if (itemBean != null) {
                        itemList.add(itemBean);
                        groups.add(itemList);
                    }
                    break;
            }
        }
        return (ArrayList<MenuBean>) MenuUtils.a(groups, null);
    }

    /**
     * Decides whether a spacer entry is kept. Example: a spacer depends on email and bindEmail;
     * for a user with an email address, createEmailItems yields one row, so the spacer is kept; if
     * no dependency key yields a row, null is returned.
     */
    private List<IMenuBean> checkEmptyItem(AccountConfigItem item, List<AccountConfigItem> configItems) {
        String[] dependencies = item.getDependencies();
        // A spacer with no dependencies is kept unconditionally.
        if (dependencies != null && dependencies.length > 0) {
            int index = -1;
            int configSize = configItems.size();
            // Dependency keys are looked up among the config entries, so a dependency naming a key
            // absent from the config can never count.
            for (int j = 0; j < configSize; j++) {
                AccountConfigItem configItem = configItems.get(j);
                for (int k = 0; k < dependencies.length; k++) {
                    if (configItem != null && dependencies[k].equals(configItem.getKey())) {
                        // Builds the dependency's rows only to test them. Builders run here a
                        // second time, and createLoginVerifyItems also updates the shared
                        // verification flags as a side effect.
                        List<IMenuBean> configLsit = buildItemsFor(configItem);
                        if (configLsit != null && configLsit.size() > 0) {
                            index = j;
                            break;
                        }
                    }
                }
            }
            //至少有一个依赖项生成了菜单时，才应用这个空项
            if (index == -1) {
                return null;
            }
        }
        List<IMenuBean> lastGroup = new ArrayList<>();
        // The spacer is a bare bean tagged empty, carrying only the title size given in the config
        // entry.
        IMenuBean BaseEmptyBean = new IMenuBean();
        BaseEmptyBean.setTag("empty");
        BaseEmptyBean.setTitleSize(item.getTitleSize());
        lastGroup.add(BaseEmptyBean);
        return lastGroup;
    }

    /**
     * Mirrors the key dispatch in buildMenusFromConfig but returns the rows rather than adding
     * groups. A null entry or key returns an empty list, and region may return null.
     */
    private List<IMenuBean> buildItemsFor(AccountConfigItem item) {
        List<IMenuBean> items = new ArrayList<>();
        if (item == null || item.getKey() == null) {
            return items;
        }
        switch (item.getKey()) {
            case "phoneNumber":
                items = createPhoneNumberItems();
                break;
            case "bindPhone":
                items = createBindPhoneItems();
                break;
            case "email":
                items = createEmailItems();
                break;

            case "bindEmail":
                items = createBindEmailItems();
                break;

            case "thirdAccount":
                items = createThirdAccountItems();
                break;

            case "region":
                items = createRegionItems();
                break;

            case "password":
                items = createPasswordItems();
                break;

            case "gestureSwitch":
                items = createGestureSwitchItems();
                break;

            case "gestureSetting":
                items = createGestureSettingItems();
                break;

            case "gestureChange":
                items = createGestureChangeItems();
                break;

            case "loginVertify":
                items = createLoginVerifyItems();
                break;

            case "close":
                items = createCloseItems();
                break;

            // A spacer never counts as producing rows, so one spacer cannot satisfy another
            // spacer's dependency.
            case "empty":
                break;

            default:
                IMenuBean itemBean = createMenuBean(item);
                if (itemBean != null) {
                    items.add(itemBean);
                }
                break;
        }
        return items;
    }

    /**
     * Builds a generic row from a config entry: optional icon, required title, optional route
     * target, and the config key as tag. A null entry yields a blank bean rather than null.
     */
    private IMenuBean createMenuBean(AccountConfigItem item) {
        IMenuBean bean = new IMenuBean();
        if (item != null) {
            try {
                // getIdentifier returns 0 when no drawable has that name, and the row is then left
                // without an icon; any exception from the lookup is caught so the row is still
                // built.
                int imageId = mContext.getResources().getIdentifier(item.getIconName(), "drawable", mContext.getPackageName());
                if (imageId != 0) {
                    bean.setIconResId(imageId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // An entry without a title produces no row at all, even if it has an icon and a
            // target.
            if (TextUtils.isEmpty(item.getTitle())) {
                return null;
            } else {
                bean.setTitle(item.getTitle());
            }
            if (!TextUtils.isEmpty(item.getTarget())) {
                // The raw target from the config is converted by RouteUtil.toTarget before being
                // stored; with no target the bean keeps its default.
                bean.setTarget(RouteUtil.toTarget(item.getTarget()));
            }
            bean.setTag(item.getKey());
        }
        return bean;
    }

    /**
     * The close-account row does not depend on the user; it is always a single clickable row.
     */
    private List<IMenuBean> createCloseItems() {
        List<IMenuBean> items = new ArrayList<>();
        IMenuBean bean = new IMenuBean();
        bean.setTag("close");
        bean.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.terminate_account));
        bean.setItemContentDesc(AppServices.getApplication().getString(ResourceIds20.StringIds.auto_test_center_blockup));
        bean.setClick("1");
        items.add(bean);
        return items;
    }

    /**
     * Yields the bind-phone row only when the user has no mobile number; when a number exists the
     * list is empty and createPhoneNumberItems shows it instead.
     */
    private List<IMenuBean> createBindPhoneItems() {
        List<IMenuBean> items = new ArrayList<>();

        String phone;
        User user = TuyaHomeSdk.getUserInstance().getUser();
        boolean isEmail = false;
        if (user == null) {
            return items;
        }
        IMenuBean bean = new IMenuBean();
        phone = user.getMobile();
        bean.setClick("1");
        String oldCode = user.getPhoneCode();
        // isEmail marks an email-only account: email set and mobile empty.
        if (!TextUtils.isEmpty(user.getEmail()) && TextUtils.isEmpty(phone)) {
            isEmail = true;
        }
        String countryLists = "";
        String[] codeLists;
        LoginCountryService mCountryService = AppServices.getServiceManager().getService(LoginCountryService.class.getName());
        if (mCountryService != null) {
            countryLists = mCountryService.getPhoneCountryCodes(mContext);
        }

        // With a non-empty list of supported phone country codes, the row is offered only if the
        // user's phone code is in that list or the account is not email-only. Example: codes
        // "86,1", phone code 44, email only, so no row.
        if (!TextUtils.isEmpty(countryLists)) {
            codeLists = countryLists.split(",");
            List<String> countryList = Arrays.asList(codeLists);
            if (new ArrayList<>(countryList).contains(oldCode) || !isEmail) {
                if (TextUtils.isEmpty(phone)) {
                    bean.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.phone_number));
                    bean.setSubTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.never_bind));
                    bean.setTag("bindPhone");
                    bean.setItemContentDesc(mContext.getString(ResourceIds20.StringIds.auto_test_center_phone));
                    bean.setTarget("");
                    items.add(bean);
                }
            }
        } else {
            if (TextUtils.isEmpty(phone)) {
                bean.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.phone_number));
                bean.setSubTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.never_bind));
                bean.setTag("bindPhone");
                bean.setItemContentDesc(mContext.getString(ResourceIds20.StringIds.auto_test_center_phone));
                bean.setTarget("");
                items.add(bean);
            }
        }
        return items;
    }

    /**
     * Yields the row showing the bound mobile number, under the same country-code gate as the bind
     * row.
     */
    private List<IMenuBean> createPhoneNumberItems() {
        List<IMenuBean> items = new ArrayList<>();

        String phone;
        User user = TuyaHomeSdk.getUserInstance().getUser();
        boolean isEmail = false;
        if (user == null) {
            return items;
        }
        IMenuBean bean = new IMenuBean();
        phone = user.getMobile();
        bean.setClick("1");
        String oldCode = user.getPhoneCode();
        if (!TextUtils.isEmpty(user.getEmail()) && TextUtils.isEmpty(phone)) {
            isEmail = true;
        }
        String countryLists = "";
        String[] codeLists;
        LoginCountryService mCountryService = AppServices.getServiceManager().getService(LoginCountryService.class.getName());
        if (mCountryService != null) {
            countryLists = mCountryService.getPhoneCountryCodes(mContext);
        }

        // No fallback here: when the code list is empty or the service is missing, no phone row is
        // produced even if a number is bound.
        if (!TextUtils.isEmpty(countryLists)) {
            codeLists = countryLists.split(",");
            List<String> countryList = Arrays.asList(codeLists);
            if (new ArrayList<>(countryList).contains(oldCode) || !isEmail) {
                if (!TextUtils.isEmpty(phone)) {
                    bean.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.phone_number));
                    bean.setSubTitle(user.getMobile());
                    bean.setTag("phoneNumber");
                    items.add(bean);
                }
            }
        }
        return items;
    }

    /**
     * Shows the bound email. It is the exact complement of createBindEmailItems, so for a
     * signed-in user exactly one of the two yields a row.
     */
    private List<IMenuBean> createEmailItems() {
        List<IMenuBean> items = new ArrayList<>();
        User user = TuyaHomeSdk.getUserInstance().getUser();
        String email;
        if (user == null) {
            return items;
        }
        email = user.getEmail();

        IMenuBean bean = new IMenuBean();
        bean.setClick("1");
        if (!TextUtils.isEmpty(email)) {
            bean.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.login_change_email));
            bean.setSubTitle(user.getEmail());
            bean.setTag("email");
            items.add(bean);
        }

        return items;
    }

    /**
     * Offers email binding only when the user's email is empty, with an empty target.
     */
    private List<IMenuBean> createBindEmailItems() {
        List<IMenuBean> items = new ArrayList<>();
        User user = TuyaHomeSdk.getUserInstance().getUser();
        String email;
        if (user == null) {
            return items;
        }
        email = user.getEmail();

        IMenuBean bean = new IMenuBean();
        bean.setClick("1");
        if (TextUtils.isEmpty(email)) {
            bean.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.login_email));
            bean.setSubTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.never_bind));
            bean.setTag("bindEmail");
            bean.setItemContentDesc(mContext.getString(ResourceIds20.StringIds.auto_test_center_phone));
            bean.setTarget("");
            items.add(bean);
        }

        return items;
    }

    /**
     * Yields a row only for accounts whose registration source is one of the codes 3 to 7 or 10;
     * each maps to its own string resource, and the subtitle is the user's nickname on that
     * source.
     */
    private List<IMenuBean> createThirdAccountItems() {
        List<IMenuBean> items = new ArrayList<>();

        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return items;
        }
        IMenuBean bean = new IMenuBean();
        bean.setTag("thirdAccount");
        int registerType = user.getRegFrom();
        String name = "";
        switch (registerType) {
            case 3:
                name = AppServices.getApplication().getString(ResourceIds20.StringIds.account_qq);
                break;
            case 4:
                name = AppServices.getApplication().getString(ResourceIds20.StringIds.account_weibo);
                break;

            case 5:
                name = AppServices.getApplication().getString(ResourceIds20.StringIds.account_facebook);
                break;

            case 6:
                name = AppServices.getApplication().getString(ResourceIds20.StringIds.account_twitter);
                break;
            case 7:
                name = AppServices.getApplication().getString(ResourceIds20.StringIds.account_wechat);
                break;

            case 10:
                name = AppServices.getApplication().getString(ResourceIds20.StringIds.account_google);
                break;
            // Any other registration source leaves the name empty, and no row is added.
            default:
                break;
        }
        if (!TextUtils.isEmpty(name)) {
            bean.setTitle(name);
            bean.setSubTitle(user.getSnsNickname());
            items.add(bean);
        }

        return items;
    }

    /**
     * Public builder of the fixed account group. Without a user it returns an empty list;
     * otherwise it starts with a spacer, then at most one phone row, always one email row, and an
     * optional third-party row.
     */
    public List<IMenuBean> createDefaultAccountItems() {
        List<IMenuBean> items = new ArrayList<>();
        User user = TuyaHomeSdk.getUserInstance().getUser();
        String phone, email;
        if (user == null) {
            return items;
        }
        IMenuBean headBean = new IMenuBean();
        headBean.setTag("empty");
        // A spacer of title size 16 always leads the group, so the group is never empty once a
        // user exists.
        headBean.setTitleSize(16);
        items.add(headBean);

        IMenuBean bean = new IMenuBean();
        phone = user.getMobile();
        String oldCode = user.getPhoneCode();
        email = user.getEmail();

        boolean isEmail = false;
        if (!TextUtils.isEmpty(email) && TextUtils.isEmpty(phone)) {
            isEmail = true;
        }
        String countryLists = "";
        String[] codeLists;
        LoginCountryService mCountryService = AppServices.getServiceManager().getService(LoginCountryService.class.getName());
        if (mCountryService != null) {
            countryLists = mCountryService.getPhoneCountryCodes(mContext);
        }

        if (!TextUtils.isEmpty(countryLists)) {
            codeLists = countryLists.split(",");
            List<String> countryList = Arrays.asList(codeLists);
            // Same country-code gate as the phone builders. When it passes, exactly one phone row
            // is added: bind (clickable) when no number exists, otherwise the number with click
            // set to an empty string.
            if (new ArrayList<>(countryList).contains(oldCode) || !isEmail) {
                if (TextUtils.isEmpty(phone)) {
                    bean.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.phone_number));
                    bean.setClick("1");
                    bean.setSubTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.never_bind));
                    bean.setTag("bindPhone");
                    bean.setItemContentDesc(mContext.getString(ResourceIds20.StringIds.auto_test_center_phone));
                    bean.setTarget("");
                } else {
                    bean.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.phone_number));
                    bean.setSubTitle(user.getMobile());
                    // Here the bound-number row is not clickable, unlike the one built by
                    // createPhoneNumberItems, which sets click to "1".
                    bean.setClick("");
                    bean.setTag("phoneNumber");
                }
                items.add(bean);
            }
        } else {
            if (TextUtils.isEmpty(phone)) {
                bean.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.phone_number));
                bean.setClick("1");
                bean.setSubTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.never_bind));
                bean.setTag("bindPhone");
                bean.setItemContentDesc(mContext.getString(ResourceIds20.StringIds.auto_test_center_phone));
                bean.setTarget("");
                items.add(bean);
            }
        }
        // A fresh bean is needed because the previous one may already be in the list.
        bean = new IMenuBean();
        if (!TextUtils.isEmpty(email)) {
            bean.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.login_change_email));
            bean.setSubTitle(user.getEmail());
            bean.setTag("email");
        } else {
            bean.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.login_email));
            bean.setClick("1");
            bean.setSubTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.never_bind));
            bean.setTag("bindEmail");
            bean.setItemContentDesc(mContext.getString(ResourceIds20.StringIds.auto_test_center_phone));
            bean.setTarget("");
        }
        // The email row is added in both branches, as either the bound address or the bind prompt.
        items.add(bean);
        bean = new IMenuBean();
        bean.setTag("thirdAccount");
        int registerType = user.getRegFrom();
        String name = "";
        switch (registerType) {
            case 3:
                name = AppServices.getApplication().getString(ResourceIds20.StringIds.account_qq);
                break;
            case 4:
                name = AppServices.getApplication().getString(ResourceIds20.StringIds.account_weibo);
                break;

            case 5:
                name = AppServices.getApplication().getString(ResourceIds20.StringIds.account_facebook);
                break;

            case 6:
                name = AppServices.getApplication().getString(ResourceIds20.StringIds.account_twitter);
                break;
            case 7:
                name = AppServices.getApplication().getString(ResourceIds20.StringIds.account_wechat);
                break;
            case 10:
                name = AppServices.getApplication().getString(ResourceIds20.StringIds.account_google);
                break;
            default:
                break;
        }
        if (!TextUtils.isEmpty(name)) {
            bean.setTitle(name);
            bean.setSubTitle(user.getSnsNickname());
            items.add(bean);
        }
        return items;
    }

    /**
     * Returns an empty list without a user but null when the user has no phone code, so callers
     * must handle both.
     */
    private List<IMenuBean> createRegionItems() {
        List<IMenuBean> items = new ArrayList<>();
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return items;
        }
        String countryCode = user.getPhoneCode();
        if (countryCode == null || countryCode.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        List<CountryBean> countryBeans = null;
        // Country data comes from the login country service when it is registered, otherwise from
        // CountryUtils2.
        LoginCountryService mCountryService = AppServices.getServiceManager().getService(LoginCountryService.class.getName());
        if (mCountryService != null) {
            countryBeans = mCountryService.getCountryList();
        } else {
            countryBeans = CountryUtils2.getCountryList(AppServices.getApplication());
        }
        // Every country whose code equals the user's phone code is joined with "/". Example: two
        // entries share code 1, so the subtitle reads NameA/NameB; with no match the subtitle is
        // empty but the row is still added.
        for (CountryBean countryBean : countryBeans) {
            if (countryCode.equals(countryBean.getCode())) {
                if (builder.length() > 0) {
                    builder.append("/");
                }
                // The Chinese name is used when the app locale is Chinese, the English name
                // otherwise.
                if (TyCommonUtil.isZh(TuyaSdk.getApplication())) {
                    builder.append(countryBean.getChinese());
                } else {
                    builder.append(countryBean.getEnglish());
                }
            }
        }
        IMenuBean regionBean = new IMenuBean();
        regionBean.setItemContentDesc(TuyaSdk.getApplication().getString(ResourceIds20.StringIds.auto_test_center_site));
        regionBean.setTitle(TuyaSdk.getApplication().getString(ResourceIds20.StringIds.set_center_account));
        regionBean.setSubTitle(builder.toString());
        // The region row is display-only: click is an empty string and no target is set.
        regionBean.setClick("");
        regionBean.setTag("region");

        items.add(regionBean);
        return items;
    }

    /**
     * Unconditional single row for changing the login password, tagged password.
     */
    private List<IMenuBean> createPasswordItems() {
        List<IMenuBean> items = new ArrayList<>();

        IMenuBean modifyPwd = new IMenuBean();
        modifyPwd.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.ty_change_login_keyword));
        modifyPwd.setItemContentDesc(AppServices.getApplication().getString(ResourceIds20.StringIds.auto_test_center_changepw));
        modifyPwd.setClick("1");
        modifyPwd.setTag("password");
        items.add(modifyPwd);
        return items;
    }

    private List<IMenuBean> createGestureSwitchItems() {
        List<IMenuBean> items = new ArrayList<>();

        // Gesture rows need support enabled, read from the OEM config with the bundled
        // is_gesture_support resource as default, and a gesture already set; the switch shows mode
        // 1 when gestures are on and 2 when off.
        if (OemConfigs.getBoolean("is_gesture_support", TuyaSdk.getApplication().getResources().getBoolean(ResourceIds20.BoolIds.is_gesture_support)) && isGestureSetPassword()) {
            IMenuBean gesturePassword = new IMenuBean();
            gesturePassword.setTag("gestureSwitch");
            gesturePassword.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.ty_profile_gesture));
            if (isGestureOpen()) {
                gesturePassword.setSwitchMode(1);
            } else {
                gesturePassword.setSwitchMode(2);
            }
            gesturePassword.setItemContentDesc(AppServices.getApplication().getString(ResourceIds20.StringIds.auto_test_center_gesture));
            gesturePassword.setSwitchBtnContentDesc(AppServices.getApplication().getString(ResourceIds20.StringIds.auto_test_gesture_password_open));
            items.add(gesturePassword);
        }

        return items;
    }

    private List<IMenuBean> createGestureChangeItems() {
        List<IMenuBean> items = new ArrayList<>();

        // Shown under the same conditions as the gesture switch, and routes to change_gesture.
        if (OemConfigs.getBoolean("is_gesture_support", TuyaSdk.getApplication().getResources().getBoolean(ResourceIds20.BoolIds.is_gesture_support)) && isGestureSetPassword()) {
            IMenuBean modifyGesture = new IMenuBean();
            modifyGesture.setTag("gestureChange");
            modifyGesture.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.ty_change_gesture));
            modifyGesture.setItemContentDesc(AppServices.getApplication().getString(ResourceIds20.StringIds.auto_test_center_change_gesture));
            modifyGesture.setClick("1");
            modifyGesture.setTarget(RouteUtil.toTarget("change_gesture"));
            items.add(modifyGesture);
        }

        return items;
    }

    private List<IMenuBean> createGestureSettingItems() {
        List<IMenuBean> items = new ArrayList<>();

        // Shown only when gestures are supported but none has been set, so it never appears
        // together with the switch or change rows.
        if (OemConfigs.getBoolean("is_gesture_support", TuyaSdk.getApplication().getResources().getBoolean(ResourceIds20.BoolIds.is_gesture_support)) && !isGestureSetPassword()) {
            IMenuBean gesturePassword = new IMenuBean();
            gesturePassword.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.ty_profile_gesture));
            gesturePassword.setSubTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.ty_gesture_not_set));
            gesturePassword.setItemContentDesc(AppServices.getApplication().getString(ResourceIds20.StringIds.auto_test_center_gesture));
            gesturePassword.setClick("1");
            gesturePassword.setTag("gestureSetting");
            gesturePassword.setTarget(RouteUtil.toTarget("gesture_guide"));
            items.add(gesturePassword);
        }

        return items;
    }

    /**
     * Refreshes the shared verification flags from the profile, then yields the switch row when
     * appVerifyOpen is true.
     */
    private List<IMenuBean> createLoginVerifyItems() {
        List<IMenuBean> items = new ArrayList<>();

        User userBean = TuyaHomeSdk.getUserInstance().getUser();
        if (userBean == null) {
            return items;
        }
        Map<String, Object> extras = userBean.getExtras();
        if (extras == null) {
            return items;
        }
        // Only registration sources 0 and 1 read the mfa settings; for other sources the flags
        // keep whatever earlier calls left in them.
        if (userBean.getRegFrom() == 0 || userBean.getRegFrom() == 1) {
            if (extras.containsKey("setting")) {
                try {
                    // The setting extra is turned into text and parsed as JSON; any parse or cast
                    // failure is caught and leaves both flags unchanged.
                    JSONObject responseJSON = JSON.parseObject(extras.get("setting").toString());
                    if (responseJSON.getJSONObject("mfa") != null) {
                        JSONObject jsonSecurityObject = responseJSON.getJSONObject("mfa");
                        // personOpen is read only when appOpen is present. Example: mfa
                        // {appOpen:1, personOpen:0} gives a row in switch mode 2.
                        if (jsonSecurityObject.getInteger("appOpen") != null) {
                            if (jsonSecurityObject.getInteger("appOpen") == 1) {
                                appVerifyOpen = true;
                            } else {
                                appVerifyOpen = false;
                            }

                            if (jsonSecurityObject.getInteger("personOpen") != null) {
                                if (jsonSecurityObject.getInteger("personOpen") == 1) {
                                    personVerifyOpen = true;
                                } else {
                                    personVerifyOpen = false;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The row depends on the field, not on this call's parse, so a true value from an earlier
        // call still shows the row.
        if (appVerifyOpen) {
            IMenuBean bean = new IMenuBean();
            bean.setTag("loginVertify");
            bean.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.login_twice_vertify_switch));
            if (personVerifyOpen) {
                bean.setSwitchMode(1);
            } else {
                bean.setSwitchMode(2);
            }
            items.add(bean);
        }
        return items;
    }

    /**
     * Combined security group for the fixed layout: the password row, then either switch and
     * change or the setting row under the same gesture rules, then the login verification row. It
     * updates the shared flags just as createLoginVerifyItems does.
     */
    private List<IMenuBean> createSecurityItems() {
        List<IMenuBean> items = new ArrayList<>();
        User userBean = null;

        IMenuBean modifyPwd = new IMenuBean();
        modifyPwd.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.ty_change_login_keyword));
        modifyPwd.setItemContentDesc(AppServices.getApplication().getString(ResourceIds20.StringIds.auto_test_center_changepw));
        modifyPwd.setClick("1");
        modifyPwd.setTag("password");
        items.add(modifyPwd);

        // The gesture branch runs before the user check, so password and gesture rows appear even
        // with no signed-in user.
        if (OemConfigs.getBoolean("is_gesture_support", TuyaSdk.getApplication().getResources().getBoolean(ResourceIds20.BoolIds.is_gesture_support))) {
            if (isGestureSetPassword()) {
                IMenuBean gesturePassword = new IMenuBean();
                gesturePassword.setTag("gestureSwitch");
                gesturePassword.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.ty_profile_gesture));
                if (isGestureOpen()) {
                    gesturePassword.setSwitchMode(1);
                } else {
                    gesturePassword.setSwitchMode(2);
                }
                gesturePassword.setItemContentDesc(AppServices.getApplication().getString(ResourceIds20.StringIds.auto_test_center_gesture));
                gesturePassword.setSwitchBtnContentDesc(AppServices.getApplication().getString(ResourceIds20.StringIds.auto_test_gesture_password_open));
                items.add(gesturePassword);

                IMenuBean modifyGesture = new IMenuBean();
                modifyGesture.setTag("gestureChange");
                modifyGesture.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.ty_change_gesture));
                modifyGesture.setItemContentDesc(AppServices.getApplication().getString(ResourceIds20.StringIds.auto_test_center_change_gesture));
                modifyGesture.setClick("1");
                modifyGesture.setTarget(RouteUtil.toTarget("change_gesture"));
                items.add(modifyGesture);
            } else {
                IMenuBean gesturePassword = new IMenuBean();
                gesturePassword.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.ty_profile_gesture));
                gesturePassword.setSubTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.ty_gesture_not_set));
                gesturePassword.setItemContentDesc(AppServices.getApplication().getString(ResourceIds20.StringIds.auto_test_center_gesture));
                gesturePassword.setClick("1");
                gesturePassword.setTag("gestureSetting");
                gesturePassword.setTarget(RouteUtil.toTarget("gesture_guide"));
                items.add(gesturePassword);
            }
        }
        // From here on the logic matches createLoginVerifyItems, including leaving the flags as
        // they were when the settings are missing.
        userBean = TuyaHomeSdk.getUserInstance().getUser();
        if (userBean == null) {
            return items;
        }
        Map<String, Object> extras = userBean.getExtras();
        if (extras == null) {
            return items;
        }
        if (userBean.getRegFrom() == 0 || userBean.getRegFrom() == 1) {
            if (extras.containsKey("setting")) {
                try {
                    JSONObject responseJSON = JSON.parseObject(extras.get("setting").toString());
                    if (responseJSON.getJSONObject("mfa") != null) {
                        JSONObject jsonSecurityObject = responseJSON.getJSONObject("mfa");
                        if (jsonSecurityObject.getInteger("appOpen") != null) {
                            if (jsonSecurityObject.getInteger("appOpen") == 1) {
                                appVerifyOpen = true;
                            } else {
                                appVerifyOpen = false;
                            }

                            if (jsonSecurityObject.getInteger("personOpen") != null) {
                                if (jsonSecurityObject.getInteger("personOpen") == 1) {
                                    personVerifyOpen = true;
                                } else {
                                    personVerifyOpen = false;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (appVerifyOpen) {
            IMenuBean bean = new IMenuBean();
            bean.setTag("loginVertify");
            bean.setTitle(AppServices.getApplication().getString(ResourceIds20.StringIds.login_twice_vertify_switch));
            if (personVerifyOpen) {
                bean.setSwitchMode(1);
            } else {
                bean.setSwitchMode(2);
            }
            items.add(bean);
        }
        return items;
    }

    /**
     * A stored flag, false until set, that records whether a gesture has been set; it picks
     * between the switch/change rows and the setting row.
     */
    private static boolean isGestureSetPassword() {
        return AppPreferencesUtil.getBoolean("setting_set_gesture_password", false);
    }

    /**
     * Public read of the stored gesture on/off preference, used to choose the switch mode.
     */
    public static boolean isGestureOpen() {
        return AppPreferencesUtil.getBoolean("setting_gesture_password");
    }

    /**
     * Asks the SDK to refresh the cached user profile. Both callbacks are empty, so neither
     * success nor failure triggers a rebuild here.
     */
    public void refreshUserInfo() {
        TuyaHomeSdk.getUserInstance().updateUserInfo(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /**
     * Nothing to release: the async callbacks started in the constructor are not cancelled and may
     * still post to the handler.
     */
    @Override
    public void onDestroy() {

    }
}
