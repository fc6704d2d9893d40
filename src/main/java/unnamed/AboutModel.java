/*
 * Builds the rows of the About menu as IMenuBean items and turns them into MenuBean lists through
 * MenuUtils.toMenuBeans. getMenuBeans picks one of two paths: a list driven by the about section
 * of configList.json, used when a remote flag allows it and parsing yields a list, or a hard-coded
 * default list from createDefaultMenuItems. The configured path walks the parsed entries in order
 * and hands each type to a create*Item helper, and several of these return null when their row
 * should be hidden. Spacer entries can name other types they belong to and are dropped when none
 * of those would produce a tagged row.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.text.Html;
import android.text.TextUtils;

import com.tuya.smart.android.base.database.StorageHelper;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.common.utils.TuyaUtil;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.perosnal_about.model.IAboutModel;
import com.tuya.smart.perosnal_about.utils.MenuUtils;
import com.tuya.smart.tuyatangramapi.TangramApiService;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state of its own; the mContext used on the configured path comes from the context
 * passed to BaseModel.
 */
public class AboutModel extends BaseModel implements IAboutModel, MenuUtils.ChangeToMenuBeans {


    public AboutModel(Context context, SafeHandler handler) {
        super(context, handler);
    }

    @Override
    public void setAboutEventName(MenuBean menuBean, IMenuBean iMenuBean) {
        // Sets an analytics event name only when the row's target is exactly the fixed website
        // target used by the About row of the first hard-coded package; other rows are left
        // unchanged.
        if (TextUtils.equals(iMenuBean.getTarget(), "https://www.vendor.example")) {
            menuBean.setEventName("ty_event_about_tuyasmart");
        }
    }

    @Override
    public List<MenuBean> getMenuBeans(boolean isFront, boolean isNeedPrivacy, boolean isNeedServiceProtocol) {
        // Starts as true so that a missing config service keeps the JSON path; true is also passed
        // as the fallback for the use_local_json key.
        boolean isUseLocalJson = true;
        TangramApiService service = AppServices.getServiceManager().getService(TangramApiService.class.getName());
        if (null != service) {
            isUseLocalJson = service.path("personalcenter:config").valueBoolean("use_local_json", true);
        }
        //如果配置线上配置项失败或者配置为使用本地json，则加载本地configList.json配置
        List<PersonalMenuItem> items = PersonalMenuJsonParser.loadMenuItems("configList.json", "about");
        // The JSON is parsed even when the flag is false, and a null result from the parser also
        // sends control to the hard-coded default list.
        if (isUseLocalJson && null != items) {
            return buildConfiguredMenus(mContext, isNeedPrivacy, isNeedServiceProtocol, items);
        } else {
            return buildDefaultMenus(mContext, isNeedPrivacy, isNeedServiceProtocol);
        }
    }

    /**
     * Wraps the default rows in a single group, so MenuUtils.toMenuBeans gets exactly one section.
     */
    private List<MenuBean> buildDefaultMenus(Context context, boolean isNeedPrivacy, boolean isNeedServiceProtocol) {
        List<List<IMenuBean>> data = new ArrayList<>();
        data.add(createDefaultMenuItems(context, isNeedPrivacy, isNeedServiceProtocol));
        return MenuUtils.toMenuBeans(data);
    }

    /**
     * The row order is: spacer, rate us, about, optional privacy, optional service agreement,
     * optional open-source notice, upload log, current version and check version. For two package
     * names with a user whose phone code is 86, a second spacer and the hotline follow.
     */
    public static List<IMenuBean> createDefaultMenuItems(Context context, boolean isNeedPrivacy, boolean isNeedServiceProtocol) {
        boolean isChina;
        // TY_LANG overrides locale detection: 0, which is also the default when unset, follows the
        // system language via isZh. A value of 1 forces the Chinese branch, and any other value
        // forces the English branch.
        int type = StorageHelper.getIntValue("TY_LANG", 0);
        if (type == 0) {
            isChina = TuyaUtil.isZh(AppServices.getApplication());
        } else {
            isChina = (type == 1) ? true : false;
        }
        // The package name decides which About row is built and whether the hotline can appear.
        String mAppChannel = AppInfo.getContext().getPackageName();

        List<IMenuBean> aboutList = new ArrayList<>();
        // The same spacer instance is added again before the hotline, so both spacers share one
        // object and a change to it affects both.
        IMenuBean emptyMenu = new IMenuBean();
        emptyMenu.setTag("empty");
        emptyMenu.setTitleSize(16);
        aboutList.add(emptyMenu);

        IMenuBean rateUs = new IMenuBean();
        rateUs.setTitle(AppServices.getApplication().getString(R.string.rate_us));
        rateUs.setTarget("rate");
        rateUs.setClick("1");
        rateUs.setNeedToken("0");
        rateUs.setTag("rateUs");

        aboutList.add(rateUs);

        // The first hard-coded package gets a fixed website row. Every other package gets an intro
        // row whose link and bundled HTML page depend on the language branch chosen above.
        if (mAppChannel.equals("com.tuya.smart")) { //门户app的处理
            IMenuBean aboutUs = new IMenuBean();
            aboutUs.setTitle(context.getString(R.string.ty_about_tuyasmart));
            aboutUs.setClick("1");
            aboutUs.setTarget("https://www.vendor.example");
            aboutUs.setNeedToken("0");
            aboutUs.setTag("aboutUs");
            aboutUs.setItemContentDesc(AppServices.getApplication().getString(R.string.auto_test_about_website));

            aboutList.add(aboutUs);
        } else {
            String aboutAppUrl;
            String aboutAppTitle;
            if (isChina == true) {
                // OemConfigs values take precedence, with the string resource as fallback;
                // aboutAppTitle holds a bundled asset path used as a fallback target.
                aboutAppUrl = OemConfigs.getString("custom_manufactory_intro_link", context.getString(R.string.custom_manufactory_intro_link));
                aboutAppTitle = "file:///android_asset/custom_manufactory_intro.html";
            } else {
                aboutAppUrl = OemConfigs.getString("custom_manufactory_intro_link_en", context.getString(R.string.custom_manufactory_intro_link_en));
                aboutAppTitle = "file:///android_asset/custom_manufactory_intro_en.html";
            }
            // The row appears when the bundled page exists or a link is configured; with neither,
            // this package gets no About row at all.
            if (assetExists(context, aboutAppTitle) || !TextUtils.isEmpty(aboutAppUrl)) {
                IMenuBean aboutUs = new IMenuBean();
                // Chinese joins the two strings with no space and other languages insert one, as
                // in about + " " + app_name. This spacing follows isZh on context, independent of
                // the TY_LANG override.
                if (TuyaUtil.isZh(context)) {
                    aboutUs.setTitle(context.getString(R.string.about) + context.getString(R.string.app_name));
                } else {
                    aboutUs.setTitle(context.getString(R.string.about) + " " + context.getString(R.string.app_name));
                }
                aboutUs.setClick("1");
                // A non-empty link wins over the asset path, so the bundled page is the target
                // only when no link is set.
                aboutUs.setTarget(!TextUtils.isEmpty(aboutAppUrl) ? aboutAppUrl : aboutAppTitle);
                aboutUs.setNeedToken("0");
                aboutUs.setItemContentDesc(AppServices.getApplication().getString(R.string.auto_test_about_website));
                aboutUs.setTag("aboutUs");

                aboutList.add(aboutUs);
            }
        }

        //隐私政策
        if (isNeedPrivacy) {
            // The privacy and service rows depend only on the caller's flags; their URLs are read
            // from UrlProvider each time the list is built.
            IMenuBean agreement = new IMenuBean();
            agreement.setTitle(AppServices.getApplication().getString(R.string.privacy));
            agreement.setTarget(UrlProvider.getPrivacyUrl());
            agreement.setClick("1");
            agreement.setNeedToken("0");
            agreement.setTag("privacy");
            agreement.setItemContentDesc(AppServices.getApplication().getString(R.string.auto_test_about_privacy));
            aboutList.add(agreement);
        }

        //服务协议
        if (isNeedServiceProtocol) {
            IMenuBean protocol = new IMenuBean();
            protocol.setTitle(context.getString(R.string.service_agreement));
            protocol.setTarget(UrlProvider.getServiceAgreementUrl());
            protocol.setClick("1");
            protocol.setNeedToken("0");
            protocol.setItemContentDesc(AppServices.getApplication().getString(R.string.auto_test_about_service));
            protocol.setTag("service");

            aboutList.add(protocol);
        }

        // Controlled by the need_open_source boolean resource rather than by a parameter.
        if (AppServices.getApplication().getResources().getBoolean(R.bool.need_open_source)) {
            //开源项目
            IMenuBean opensource = new IMenuBean();
            opensource.setTitle(AppServices.getApplication().getString(R.string.set_sourcecomponent));
            opensource.setTarget("file:///android_asset/open_source_description.html");
            opensource.setTag("source");
            opensource.setClick("1");
            opensource.setNeedToken("0");
            aboutList.add(opensource);
        }

        //日志反馈
        IMenuBean uploadLog = new IMenuBean();
        // The upload-log row is added unconditionally and carries no needToken value.
        uploadLog.setTitle(context.getString(R.string.action_upload_log));
        uploadLog.setTarget("upload_log");
        uploadLog.setClick("1");
        uploadLog.setTag("uploadLog");
        aboutList.add(uploadLog);

        //版本
        IMenuBean version = new IMenuBean();
        // Worked example: versionName 3.2.0 in a debug build on the PREVIEW environment becomes
        // 3.2.0(Preview), and with manifest region meta-data international it becomes
        // 3.2.0(Preview)(international). Non-debug builds get no environment suffix, and any
        // environment other than PREVIEW or DAILY shows (Online).
        String currentVersion = AppConfig.versionName;
        if (AppInfo.isDebug) {
            switch (AppConfig.getEnv()) {
                case PREVIEW:
                    currentVersion += "(Preview)";
                    break;
                case DAILY:
                    currentVersion += "(Daily)";
                    break;
                default:
                    currentVersion += "(Online)";
                    break;
            }
        }
        // readMetaData returns an empty string when the package lookup fails, so only an exact
        // international value adds the suffix.
        String marketRegion = readMetaData(AppServices.getApplication(), "region");
        if (!marketRegion.isEmpty() && TextUtils.equals("international", marketRegion)) {
            currentVersion = currentVersion + "(" + marketRegion + ")";
        }
        version.setSubTitle(currentVersion);
        version.setTag("currentVersion");
        version.setTitle(AppServices.getApplication().getString(R.string.current_version));
        version.setTarget("version");
        version.setNeedToken("0");
        version.setSubTitleContentDesc(AppServices.getApplication().getString(R.string.auto_test_about_version));
        aboutList.add(version);

        IMenuBean checkVersion = new IMenuBean();
        // The subtitle follows the stored update_has_new_version flag. has_update is formatted
        // with an empty argument and passed through Html.fromHtml, so only its plain text is kept.
        if (PreferenceStore.getBoolean2("update_has_new_version")) {
            checkVersion.setSubTitle(String.valueOf(Html.fromHtml(String.format(AppServices.getApplication().getString(R.string.has_update), ""))));
        } else {
            checkVersion.setSubTitle(AppServices.getApplication().getString(R.string.no_update));
        }
        checkVersion.setTitle(AppServices.getApplication().getString(R.string.version_check));
        checkVersion.setClick("1");
        checkVersion.setItemContentDesc(AppServices.getApplication().getString(R.string.auto_test_check_upgrade));
        checkVersion.setTarget("checkVersion");
        checkVersion.setTag("checkVersion");
        checkVersion.setNeedToken("0");
        aboutList.add(checkVersion);

        // The hotline needs one of two hard-coded package names and a logged-in user whose phone
        // code equals 86, compared ignoring case; a null user skips it.
        if (TextUtils.equals(mAppChannel, "com.tuya.smart") || TextUtils.equals(mAppChannel, "com.tuya.smartlife")) {
            User user = TuyaHomeSdk.getUserInstance().getUser();
            if (user != null && "86".equalsIgnoreCase(user.getPhoneCode())) {
                //用户客服热线入口
                aboutList.add(emptyMenu);
                IMenuBean hotLine = new IMenuBean();
                hotLine.setTitle(AppServices.getApplication().getString(R.string.ty_consumer_hotline));
                hotLine.setSubTitle(AppServices.getApplication().getString(R.string.ty_consumer_hotline_number));
                hotLine.setClick("1");
                hotLine.setTag("consumerHotline");
                hotLine.setNeedToken("0");
                aboutList.add(hotLine);
            }
        }

        return aboutList;
    }

    /**
     * Rows come out in the order of the parsed entries, so the JSON controls ordering. Null
     * entries and entries with an empty type are skipped, known types reuse the create*Item
     * helpers, and any other type becomes a custom row. A helper that returns null adds nothing,
     * and the rows are wrapped in one group like the default path.
     */
    private List<MenuBean> buildConfiguredMenus(Context context, boolean isNeedPrivacy, boolean isNeedServiceProtocol, List<PersonalMenuItem> items) {
        List<IMenuBean> aboutList = new ArrayList<>();
        if (null != items && items.size() > 0) {
            for (int position = 0; position < items.size(); position++) {
                PersonalMenuItem item = items.get(position);
                if (null == item || TextUtils.isEmpty(item.getType())) {
                    continue;
                }
                IMenuBean menuItem;
                switch (item.getType()) {
                    case "rateUs":
                        menuItem = createRateUsItem();
                        if (null != menuItem) {
                            aboutList.add(menuItem);
                        }
                        break;
                    case "aboutUs":
                        //关于我们
                        menuItem = createAboutItem(context);
                        if (null != menuItem) {
                            aboutList.add(menuItem);
                        }
                        break;
                    case "privacy":
                        //隐私政策
                        menuItem = createPrivacyItem(isNeedPrivacy);
                        if (null != menuItem) {
                            aboutList.add(menuItem);
                        }
                        break;
                    case "service":
                        //服务协议
                        menuItem = createServiceItem(context, isNeedServiceProtocol);
                        if (null != menuItem) {
                            aboutList.add(menuItem);
                        }
                        break;
                    case "source":
                        //开源项目
                        menuItem = createOpenSourceItem();
                        if (null != menuItem) {
                            aboutList.add(menuItem);
                        }
                        break;
                    case "uploadLog":
                        //日志反馈
                        menuItem = createUploadLogItem(context);
                        if (null != menuItem) {
                            aboutList.add(menuItem);
                        }
                        break;
                    case "currentVersion":
                        //版本
                        menuItem = createVersionItem();
                        if (null != menuItem) {
                            aboutList.add(menuItem);
                        }
                        break;
                    case "checkVersion":
                        //版本检测
                        menuItem = createCheckVersionItem();
                        if (null != menuItem) {
                            aboutList.add(menuItem);
                        }
                        break;
                    case "empty":
                        //空白
                        menuItem = createSpacerItem(isNeedPrivacy, isNeedServiceProtocol, item, items);
                        if (null != menuItem) {
                            aboutList.add(menuItem);
                        }
                        break;
                    case "consumerHotline":
                        menuItem = createConsumerHotlineItem();
                        if (null != menuItem) {
                            aboutList.add(menuItem);
                        }
                        break;
                    default:
                        menuItem = createCustomItem(item);
                        if (null != menuItem) {
                            aboutList.add(menuItem);
                        }
                        break;
                }
            }
        }

        List<List<IMenuBean>> data = new ArrayList<>();
        data.add(aboutList);
        return MenuUtils.toMenuBeans(data);
    }

    /**
     * Returns a spacer whose titleSize carries the configured height. When bindTypes is non-empty,
     * the spacer survives only if some entry in the full list has one of those types and
     * createItemForConfig yields a row with a non-empty tag. For example, a spacer bound to
     * privacy disappears when isNeedPrivacy is false, because createPrivacyItem then returns null.
     */
    private IMenuBean createSpacerItem(boolean isNeedPrivacy, boolean isNeedServiceProtocol, PersonalMenuItem item, List<PersonalMenuItem> items) {
        /**
         * 分割线没有可绑定对象，分割线如果设置绑定对象时需要判断绑定对象是否为空
         */
        String[] bindTypes = item.getBindTypes();
        if (null != bindTypes && bindTypes.length > 0) {
            int bindPosition = -1;
            for (int index = 0; index < items.size(); index++) {
                PersonalMenuItem bindItem = items.get(index);
                // The inner break leaves only the bindTypes loop while the outer scan keeps going,
                // so bindPosition ends at the last matching index; only whether it differs from -1
                // matters.
                for (int innerIndex = 0; innerIndex < bindTypes.length; innerIndex++) {
                    if (bindTypes[innerIndex].equals(bindItem.getType())) {
                        IMenuBean bindMenu = createItemForConfig(isNeedPrivacy, isNeedServiceProtocol, bindItem);
                        if (null != bindMenu && !TextUtils.isEmpty(bindMenu.getTag())) {
                            bindPosition = index;
                            break;
                        }
                    }
                }
            }
            //没有查到绑定的真实菜单项，分割线不展示
            if (bindPosition == -1) {
                return null;
            }
        }
        IMenuBean menuBean = new IMenuBean();
        menuBean.setTag("empty");
        // The configured height becomes the title size, the same field the default list sets to 16
        // for its spacer.
        menuBean.setTitleSize(item.getHeight());
        return menuBean;
    }

    //获取绑定菜单项对象
    private IMenuBean createItemForConfig(boolean isNeedPrivacy, boolean isNeedServiceProtocol, PersonalMenuItem item) {
        // Mirrors the switch in buildConfiguredMenus but returns the helper's result directly, so
        // hidden rows come back as null. A null entry, a null type or type empty yields a bare
        // IMenuBean with no tag, which createSpacerItem does not count as a bound row.
        IMenuBean menuItem = new IMenuBean();
        if (null == item || null == item.getType()) {
            return menuItem;
        }
        switch (item.getType()) {
            case "rateUs":
                menuItem = createRateUsItem();
                break;
            case "aboutUs":
                //关于我们
                menuItem = createAboutItem(mContext);
                break;
            case "privacy":
                //隐私政策
                menuItem = createPrivacyItem(isNeedPrivacy);
                break;
            case "service":
                //服务协议
                menuItem = createServiceItem(mContext, isNeedServiceProtocol);
                break;
            case "source":
                //开源项目
                menuItem = createOpenSourceItem();
                break;
            case "uploadLog":
                //日志反馈
                menuItem = createUploadLogItem(mContext);
                break;
            case "currentVersion":
                //版本
                menuItem = createVersionItem();
                break;
            case "checkVersion":
                //版本检测
                menuItem = createCheckVersionItem();
                break;
            case "empty":
                //分割线
                break;
            default:
                menuItem = createCustomItem(item);
                break;
        }
        return menuItem;
    }

    /**
     * Builds a row for an entry of unrecognised type. The icon name is looked up as a drawable in
     * this package and the title is required. The URL, when present, goes through
     * TargetResolver.resolve, and the tag is the entry's type. A null entry returns an empty bean,
     * while an empty title returns null so the row is dropped.
     */
    private IMenuBean createCustomItem(PersonalMenuItem personalMenuItem) {
        IMenuBean menuItem = new IMenuBean();
        if (null == personalMenuItem) {
            return menuItem;
        }
        try {
            //获取自定义icon
            int id = mContext.getResources().getIdentifier(personalMenuItem.getIcon(), "drawable", mContext.getPackageName());
            if (id != 0) {
                menuItem.setIconResId(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(personalMenuItem.getTitle())) {
            return null;
        }
        menuItem.setTitle(personalMenuItem.getTitle());
        if (!TextUtils.isEmpty(personalMenuItem.getUrl())) {
            menuItem.setTarget(TargetResolver.resolve(personalMenuItem.getUrl()));
        }
        menuItem.setTag(personalMenuItem.getType());

        return menuItem;
    }


    /**
     * Always returns a row; its rate target makes the presenter open the app market.
     */
    private IMenuBean createRateUsItem() {
        //去评分
        List<IMenuBean> aboutList = new ArrayList<>();
        IMenuBean rateUs = new IMenuBean();
        rateUs.setTitle(AppServices.getApplication().getString(R.string.rate_us));
        rateUs.setTarget("rate");
        rateUs.setClick("1");
        rateUs.setNeedToken("0");
        rateUs.setTag("rateUs");
        return rateUs;
    }

    /**
     * Rebuilds the About row for the configured path. For packages other than the first hard-coded
     * one, it returns null when there is neither a bundled page nor a link, instead of just
     * skipping the row.
     */
    private IMenuBean createAboutItem(Context context) {
        boolean isChina;
        int type = StorageHelper.getIntValue("TY_LANG", 0);
        if (type == 0) {
            isChina = TuyaUtil.isZh(AppServices.getApplication());
        } else {
            isChina = (type == 1) ? true : false;
        }
        String mAppChannel = AppInfo.getContext().getPackageName();

        IMenuBean aboutUs = new IMenuBean();
        if (mAppChannel.equals("com.tuya.smart")) { //门户app的处理
            aboutUs.setTitle(AppServices.getApplication().getString(R.string.ty_about_tuyasmart));
            aboutUs.setClick("1");
            aboutUs.setTarget("https://www.vendor.example");
            aboutUs.setNeedToken("0");
            aboutUs.setTag("aboutUs");
            aboutUs.setItemContentDesc(AppServices.getApplication().getString(R.string.auto_test_about_website));
        } else {
            String aboutAppUrl;
            String aboutAppTitle;
            if (isChina == true) {
                aboutAppUrl = OemConfigs.getString("custom_manufactory_intro_link", context.getString(R.string.custom_manufactory_intro_link));
                aboutAppTitle = "file:///android_asset/custom_manufactory_intro.html";
            } else {
                aboutAppUrl = OemConfigs.getString("custom_manufactory_intro_link_en", context.getString(R.string.custom_manufactory_intro_link));
                aboutAppTitle = "file:///android_asset/custom_manufactory_intro_en.html";
            }
            // The asset check here reads the application's assets rather than those of the passed
            // context.
            if (!assetExists(AppServices.getApplication(), aboutAppTitle) && TextUtils.isEmpty(aboutAppUrl)) {
                return null;
            }
            IMenuBean ourAboutItem = new IMenuBean();
            if (TuyaUtil.isZh(context)) {
                ourAboutItem.setTitle(context.getString(R.string.about) + context.getString(R.string.app_name));
            } else {
                ourAboutItem.setTitle(context.getString(R.string.about) + " " + context.getString(R.string.app_name));
            }
            ourAboutItem.setClick("1");
            ourAboutItem.setTarget(!TextUtils.isEmpty(aboutAppUrl) ? aboutAppUrl : aboutAppTitle);
            ourAboutItem.setNeedToken("0");
            ourAboutItem.setItemContentDesc(AppServices.getApplication().getString(R.string.auto_test_about_website));
            ourAboutItem.setTag("aboutUs");
            return ourAboutItem;
        }
        // Reached only for the first hard-coded package; the other branch always returns before
        // this point.
        return aboutUs;
    }

    /**
     * Returns null when the caller did not ask for the privacy row, which also hides a spacer
     * bound only to privacy.
     */
    private IMenuBean createPrivacyItem(boolean isNeedPrivacy) {
        if (isNeedPrivacy) {
            //隐私政策
            IMenuBean agreement = new IMenuBean();
            agreement.setTitle(AppServices.getApplication().getString(R.string.privacy));
            agreement.setTarget(UrlProvider.getPrivacyUrl());
            agreement.setClick("1");
            agreement.setNeedToken("0");
            agreement.setTag("privacy");
            agreement.setItemContentDesc(AppServices.getApplication().getString(R.string.auto_test_about_privacy));
            return agreement;
        }
        return null;
    }

    /**
     * Returns null when the service-agreement row was not requested.
     */
    private IMenuBean createServiceItem(Context context, boolean isNeedServiceProtocol) {
        if (isNeedServiceProtocol) {
            //服务协议
            IMenuBean protocol = new IMenuBean();
            protocol.setTitle(context.getString(R.string.service_agreement));
            protocol.setTarget(UrlProvider.getServiceAgreementUrl());
            protocol.setClick("1");
            protocol.setNeedToken("0");
            protocol.setItemContentDesc(AppServices.getApplication().getString(R.string.auto_test_about_service));
            protocol.setTag("service");
            return protocol;
        }
        return null;
    }

    /**
     * Returns null unless the need_open_source resource is true.
     */
    private IMenuBean createOpenSourceItem() {
        if (AppServices.getApplication().getResources().getBoolean(R.bool.need_open_source)) {
            //开源项目
            IMenuBean opensource = new IMenuBean();
            opensource.setTitle(AppServices.getApplication().getString(R.string.set_sourcecomponent));
            opensource.setTarget("file:///android_asset/open_source_description.html");
            opensource.setTag("source");
            opensource.setClick("1");
            opensource.setNeedToken("0");
            return opensource;
        }
        return null;
    }

    /**
     * Never returns null, so a spacer bound to uploadLog is always kept.
     */
    private IMenuBean createUploadLogItem(Context context) {
        //日志反馈
        IMenuBean uploadLog = new IMenuBean();
        uploadLog.setTitle(context.getString(R.string.action_upload_log));
        uploadLog.setTarget("upload_log");
        uploadLog.setClick("1");
        uploadLog.setTag("uploadLog");

        return uploadLog;
    }

    /**
     * Applies the same version-suffix rules as the default list: an environment suffix in debug
     * builds and a region suffix for international.
     */
    private IMenuBean createVersionItem() {
        //版本
        IMenuBean version = new IMenuBean();
        String currentVersion = AppConfig.versionName;
        if (AppInfo.isDebug) {
            switch (AppConfig.getEnv()) {
                case PREVIEW:
                    currentVersion += "(Preview)";
                    break;
                case DAILY:
                    currentVersion += "(Daily)";
                    break;
                default:
                    currentVersion += "(Online)";
                    break;
            }
        }
        String marketRegion = readMetaData(AppServices.getApplication(), "region");
        if (!marketRegion.isEmpty() && TextUtils.equals("international", marketRegion)) {
            currentVersion = currentVersion + "(" + marketRegion + ")";
        }
        version.setSubTitle(currentVersion);
        version.setTag("currentVersion");
        version.setTitle(AppServices.getApplication().getString(R.string.current_version));
        version.setTarget("version");
        version.setNeedToken("0");
        version.setSubTitleContentDesc(AppServices.getApplication().getString(R.string.auto_test_about_version));

        return version;
    }

    /**
     * Never returns null; its subtitle reflects the update flag at build time and stays the same
     * until the menu is rebuilt.
     */
    private IMenuBean createCheckVersionItem() {
        //版本检测
        IMenuBean checkVersion = new IMenuBean();
        if (PreferenceStore.getBoolean2("update_has_new_version")) {
            checkVersion.setSubTitle(String.valueOf(Html.fromHtml(String.format(AppServices.getApplication().getString(R.string.has_update), ""))));
        } else {
            checkVersion.setSubTitle(AppServices.getApplication().getString(R.string.no_update));
        }
        checkVersion.setTitle(AppServices.getApplication().getString(R.string.version_check));
        checkVersion.setClick("1");
        checkVersion.setItemContentDesc(AppServices.getApplication().getString(R.string.auto_test_check_upgrade));
        checkVersion.setTarget("checkVersion");
        checkVersion.setTag("checkVersion");
        checkVersion.setNeedToken("0");
        return checkVersion;
    }

    /**
     * Returns null unless the package is one of the two hard-coded names and the current user's
     * phone code is 86.
     */
    private IMenuBean createConsumerHotlineItem() {
        String mAppChannel = AppInfo.getContext().getPackageName();
        if (TextUtils.equals(mAppChannel, "com.tuya.smart") || TextUtils.equals(mAppChannel, "com.tuya.smartlife")) {
            User user = TuyaHomeSdk.getUserInstance().getUser();
            if (user != null && "86".equalsIgnoreCase(user.getPhoneCode())) {
                IMenuBean hotLine = new IMenuBean();
                hotLine.setTitle(AppServices.getApplication().getString(R.string.ty_consumer_hotline));
                hotLine.setSubTitle(AppServices.getApplication().getString(R.string.ty_consumer_hotline_number));
                hotLine.setClick("1");
                hotLine.setTag("consumerHotline");
                hotLine.setNeedToken("0");
                return hotLine;
            }
        }
        return null;
    }

    public void release() {

    }

    /**
     * Called from the presenter's onDestroy and delegates to release.
     */
    @Override
    public void onDestroy() {
        release();
    }

    private static boolean assetExists(Context context, String assetName) {
        AssetManager assetManager = context.getAssets();
        try {
            assetManager.open(assetName.replace("file:///android_asset/", ""));
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * read meta data
     *
     * @param context context
     * @param key     key in meta-data
     * @return return value in manifest
     */
    public static String readMetaData(Context context, String key) {
        // Starts from an empty string, so a NameNotFoundException yields an empty string; on
        // success the meta-data value is appended to it.
        String result = "";
        try {
            String pkName = context.getPackageName();
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo info = packageManager.getApplicationInfo(pkName, PackageManager.GET_META_DATA);
            result += info.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }
}
