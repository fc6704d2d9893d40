/*
 * Supplies the data for the personal-info screen: the menu of account entries, the nickname and
 * nickname changes. Async outcomes are reported through BaseModel's resultSuccess and resultError
 * with numeric codes. Construction starts two requests at once, a user-info refresh and a
 * time-zone list fetch. The fetched list is kept in a field that later menu builds read to show
 * the user's zone name. getMenuList chooses between a menu driven by a JSON config and a fixed
 * default layout. Both build lists of IMenuBean sections and hand them to MenuUtils.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.base.bean.TimezoneeBean;
import com.tuya.smart.personal.base.model.IPersonalInfoModel;
import com.tuya.smart.personal.base.utils.MenuUtils;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.tuyatangramapi.TangramApiService;
import com.tuyasmart.stencil.bean.IMenuBean;
import com.tuyasmart.stencil.bean.MenuBean;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoModel extends BaseModel implements IPersonalInfoModel {

    /**
     * Starts empty and is replaced only when the time-zone request succeeds, so menus built before
     * then show the "not set" text for the time zone.
     */
    private List<TimezoneeBean> timezones = new ArrayList<>();

    private PersonalMessageBusiness messageBusiness =new PersonalMessageBusiness();
    private TimezoneBusiness timezoneBusiness =new TimezoneBusiness();

    /**
     * Both requests are started here without waiting, and their callbacks may arrive in either
     * order.
     */
    public PersonalInfoModel(Context context, SafeHandler handler) {
        super(context, handler);
        refreshUserInfo();
        timezoneBusiness.getTimezoneList(new Business.ResultListener<ArrayList<TimezoneeBean>>() {
            @Override
            public void onFailure(BusinessResponse businessResponse, ArrayList<TimezoneeBean> timezoneeBeans, String s) {
                // Failure is reported with code 8, together with the server's error code and
                // message. The field keeps its previous list.
                resultError(8, businessResponse.getErrorCode(), businessResponse.getErrorMsg());
            }

            @Override
            public void onSuccess(BusinessResponse businessResponse, ArrayList<TimezoneeBean> timezoneeBeans, String s) {
                // The list may be null if the response has no data; an empty list is kept then.
                timezones = timezoneeBeans != null ? timezoneeBeans : new ArrayList<TimezoneeBean>();
                // Code 7 signals that the list is in place, so a menu built after it can resolve
                // the user's time-zone name.
                resultSuccess(7, null);
            }
        });

    }

    @Override
    public void onDestroy() {
        // Releases the message business object held by this model.
        messageBusiness.onDestroy();
    }

    /**
     * Returns an empty string instead of null when no user is logged in, so callers can test the
     * result with TextUtils.isEmpty.
     */
    public String getNickName() {
        User user = TuyaHomeSdk.getUserInstance().getUser();
        if (user == null) {
            return "";
        }
        return user.getNickName();
    }

    /**
     * nickName is final so the success callback can pass the same value on with code 2. A failure
     * reports code 1 with the SDK's code and message.
     */
    public void setNickName(final String nickName) {
        TuyaHomeSdk.getUserInstance().reRickName(nickName, new IReNickNameCallback() {
            @Override
            public void onSuccess() {
                resultSuccess(2, nickName);
            }

            @Override
            public void onError(String code, String error) {
                resultError(1, code, error);
            }
        });
    }


    public List<MenuBean> getMenuList() {
        // The service lookup may return null. The flag then stays true, so the local JSON is used
        // unless a remote config sets "use_local_json" to false.
        TangramApiService service = AppServices.getServiceManager().getService(TangramApiService.class.getName());
        boolean useLocalJson = true;
        if (service != null) {
            useLocalJson = service.path("personalcenter:config").valueBoolean("use_local_json", true);
        }
        // The config is loaded in every case. The fixed default menu is used when the flag is
        // false or loading gave null; for example, a remote flag of false ignores a valid
        // configList.json.
        ArrayList<MenuConfigItem> items = MenuConfigLoader.loadMenuItems("configList.json", "account");
        if (useLocalJson && items != null) {
            return buildMenuFromConfig(items);
        } else {
            return buildDefaultMenu();
        }
    }

    // 构建结构化的标准格式菜单
    private List<MenuBean> buildDefaultMenu(){
        // Sections come in this order: a spacer of size 16 with the avatar and nickname rows, then
        // account security, then temperature unit and time zone.
        List<List<IMenuBean>> listItems = new ArrayList<>();

        //头像 昵称 账号安全 温度单位 时区
        listItems.add(buildProfileSection());
        listItems.add(buildSecuritySection());
        listItems.add(buildUnitAndTimezoneSection());

        return MenuUtils.getDefaultMenuBeans(listItems, null);
    }

    // 生成JSON中的菜单项
    private ArrayList<MenuBean> buildMenuFromConfig(List<MenuConfigItem> items) {
        List<List<IMenuBean>> listItems = new ArrayList<>();
        // A null or empty config gives whatever MenuUtils builds from an empty section list, not
        // null.
        if (items == null || items.size() <= 0) {
            return (ArrayList<MenuBean>) MenuUtils.getConfigMenuBeans(listItems, null);
        }
        // Items are handled in config order, and each kept item becomes its own section. Entries
        // with a null or empty type are skipped.
        for (int i = 0; i < items.size(); i++) {
            MenuConfigItem item = items.get(i);
            if (item == null || TextUtils.isEmpty(item.getType())) {
                continue;
            }
            // Each known type maps to a builder. A section is added only when it is non-empty,
            // except for "timeZone", whose builder always returns one entry, and "empty", which is
            // dropped only when buildSpacerSection returns null.
            switch (item.getType()) {
                case "security": {
                    List<IMenuBean> beanList = buildSecuritySection();
                    if (beanList != null && beanList.size() > 0) {
                        listItems.add(beanList);
                    }
                }
                break;
                case "nick": {
                    List<IMenuBean> beanList = buildNicknameSection();
                    if (beanList != null && beanList.size() > 0) {
                        listItems.add(beanList);
                    }
                }
                break;
                case "unit": {
                    List<IMenuBean> beanList = buildUnitSection();
                    if (beanList != null && beanList.size() > 0) {
                        listItems.add(beanList);
                    }
                }
                break;
                case "timeZone": {
                    List<IMenuBean> beanList = buildTimezoneSection();
                    if (beanList != null) {
                        listItems.add(beanList);
                    }
                }
                break;
                case "avatar": {
                    List<IMenuBean> beanList = buildAvatarSection();
                    if (beanList != null && beanList.size() > 0) {
                        listItems.add(beanList);
                    }
                }
                break;
                case "empty": {
                    List<IMenuBean> beanList = buildSpacerSection(item, items);
                    if (beanList != null) {
                        listItems.add(beanList);
                    }
                }
                break;
                // Any other type becomes a single custom entry built from the item's own title,
                // icon and url. It is dropped when createMenuBean returns null because the title
                // is empty.
                default: {
                    List<IMenuBean> beanList = new ArrayList<>();
                    if (createMenuBean(item) != null) {
                        beanList.add(createMenuBean(item));
                        listItems.add(beanList);
                    }
                }
                break;
            }
        }
        return (ArrayList<MenuBean>) MenuUtils.getConfigMenuBeans(listItems, null);
    }

    // 判断间距布局是否需要显示
    private List<IMenuBean> buildSpacerSection(MenuConfigItem item, List<MenuConfigItem> items) {
        // Without bindTypes the spacer is always shown.
        String[] bindTypes = item.getBindTypes();
        if (bindTypes != null && bindTypes.length > 0) {
            boolean isCondition = false;

            // With bindTypes, the whole config is scanned for an item whose type is listed and
            // whose section is non-empty, and one match is enough. The break leaves only the inner
            // loop, but isCondition stays true once set. For example, bindTypes ["unit"] with a
            // "unit" item present keeps the spacer, while a bound custom type whose only item has
            // no title drops it.
            for (int j = 0; j < items.size(); j++) {
                MenuConfigItem item2 = items.get(j);
                for (int k = 0; k < bindTypes.length; k++) {
                    if (bindTypes[k].equals(item2.getType())) {
                        List<IMenuBean> beanList = buildSectionForItem(item2);
                        if (beanList != null && beanList.size() > 0) {
                            isCondition = true;
                            break;
                        }
                    }
                }
            }
            if (!isCondition) {
                return null;
            }
        }
        List<IMenuBean> beanList = new ArrayList<>();
        IMenuBean menuBean = new IMenuBean();
        menuBean.setTag("empty");
        // The configured height travels as the title size of a bean tagged "empty".
        menuBean.setTitleSize(item.getHeight());
        beanList.add(menuBean);
        return beanList;
    }

    // 生成菜单项的内容
    private List<IMenuBean> buildSectionForItem(MenuConfigItem item) {
        // Mirrors the type switch of buildMenuFromConfig without adding anything, so
        // buildSpacerSection can test whether an item would show.
        List<IMenuBean> beanList = new ArrayList<>();
        if (item == null || TextUtils.isEmpty(item.getType())) {
            return beanList;
        }
        switch (item.getType()) {
            case "security": {
                beanList = buildSecuritySection();
            }
            break;
            case "nick": {
                beanList = buildNicknameSection();
            }
            break;
            case "unit": {
                beanList = buildUnitSection();
            }
            break;
            case "timeZone": {
                beanList = buildTimezoneSection();
            }
            break;
            case "avatar": {
                beanList = buildAvatarSection();
            }
            break;
            // A spacer gives an empty list here, so one spacer never counts as visible content for
            // another.
            case "empty": {

            }
            break;
            default: {
                if (createMenuBean(item) != null) {
                    beanList.add(createMenuBean(item));
                }
            }
            break;
        }
        return beanList;
    }

    private IMenuBean createMenuBean(MenuConfigItem item) {
        IMenuBean menuBean = new IMenuBean();
        if (item != null) {
            try {
                // getIdentifier returns 0 when no drawable has that name, and the icon is then
                // left unset. Any exception from the lookup is printed and the bean is still
                // built.
                int iconId = mContext.getResources().getIdentifier(item.getIcon(), "drawable",
                        mContext.getPackageName());
                if(iconId!=0){
                    menuBean.setIconResId(iconId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A missing title returns null so the caller drops the entry. A null item instead
            // gives a blank bean.
            if (TextUtils.isEmpty(item.getTitle())) {
                return null;
            }
            menuBean.setTitle(item.getTitle());
            if (!TextUtils.isEmpty(item.getUrl())) {
                // The url is turned into the tap target through PersonalRouter.buildTarget.
                // Without a url the bean has no target.
                menuBean.setTarget(PersonalRouter.buildTarget(item.getUrl()));
            }
            // The tag is the item's config type exactly as given.
            menuBean.setTag(item.getType());
        }
        return menuBean;
    }

    // 账户与安全
    private ArrayList<IMenuBean> buildSecuritySection() {
        ArrayList<IMenuBean> datas = new ArrayList<>();
        // Builds one entry with the fixed target "account_and_safety" and tag "security". Its
        // title string is read from AppServices' application rather than mContext.
        IMenuBean securityBean = new IMenuBean(AppServices.getApplication().getString(R.string.account_security), "", "1", "account_and_safety");
        securityBean.setTag("security");
        securityBean.setTarget("account_and_safety");
        securityBean.setItemContentDesc(mContext.getString(R.string.auto_test_center_account));
        datas.add(securityBean);
        return datas;
    }

    // 温度单位和时区
    private ArrayList<IMenuBean> buildUnitAndTimezoneSection() {
        ArrayList<IMenuBean> datas = new ArrayList<>();
        // With no logged-in user the id is "", which matches no zone, so the "not set" text is
        // shown.
        String timeZoneId = TuyaHomeSdk.getUserInstance().getUser() != null ? TuyaHomeSdk.getUserInstance().getUser().getTimezoneId() : "";
        IMenuBean tempBean = new IMenuBean(R.string.temperature_unit, TempUnitUtils.getTempUnitName(), "", "unit");
        tempBean.setItemContentDesc(mContext.getString(R.string.auto_test_center_temp));
        datas.add(tempBean);
        String timeZone = "";
        // Searches the fetched list by id, and the first match supplies the display name. An empty
        // list, as before the request succeeds, also leads to "not set".
        for (TimezoneeBean timezone : timezones) {
            if (timezone.getTimezoneId().equals(timeZoneId)) {
                timeZone = timezone.getDisplay();
                break;
            }
        }
        IMenuBean timezoneBean;
        if (TextUtils.isEmpty(timeZone)) {
            timezoneBean = new IMenuBean(R.string.ty_personalcenter_time_zone, TuyaSdk.getApplication().getString(R.string.ty_gesture_not_set), "", "timeZone");
            timezoneBean.setItemContentDesc(mContext.getString(R.string.auto_test_center_timezone));
        } else {
            timezoneBean = new IMenuBean(R.string.ty_personalcenter_time_zone, timeZone, "", "timeZone");
            timezoneBean.setItemContentDesc(mContext.getString(R.string.auto_test_center_timezone));
        }
        datas.add(timezoneBean);
        return datas;
    }

    // 时区
    private ArrayList<IMenuBean> buildTimezoneSection() {
        ArrayList<IMenuBean> datas = new ArrayList<>();
        // Same lookup as buildUnitAndTimezoneSection. It always returns exactly one entry, which
        // is why buildMenuFromConfig adds it without a size check.
        String timeZoneId = TuyaHomeSdk.getUserInstance().getUser() != null ? TuyaHomeSdk.getUserInstance().getUser().getTimezoneId() : "";
        String timeZone = "";
        for (TimezoneeBean timezone : timezones) {
            if (timezone.getTimezoneId().equals(timeZoneId)) {
                timeZone = timezone.getDisplay();
                break;
            }
        }
        IMenuBean timezoneBean;
        if (TextUtils.isEmpty(timeZone)) {
            timezoneBean = new IMenuBean(R.string.ty_personalcenter_time_zone, TuyaSdk.getApplication().getString(R.string.ty_gesture_not_set), "", "timeZone");
            timezoneBean.setItemContentDesc(mContext.getString(R.string.auto_test_center_timezone));
        } else {
            timezoneBean = new IMenuBean(R.string.ty_personalcenter_time_zone, timeZone, "", "timeZone");
            timezoneBean.setItemContentDesc(mContext.getString(R.string.auto_test_center_timezone));
        }
        datas.add(timezoneBean);
        return datas;
    }

    // 温度单位
    private ArrayList<IMenuBean> buildUnitSection() {
        ArrayList<IMenuBean> datas = new ArrayList<>();
        // The row's value is the current unit name from TempUnitUtils, shown under the
        // temperature-unit title.
        IMenuBean tempBean = new IMenuBean(R.string.temperature_unit, TempUnitUtils.getTempUnitName(), "", "unit");
        tempBean.setItemContentDesc(mContext.getString(R.string.auto_test_center_temp));
        datas.add(tempBean);
        return datas;
    }

    // 昵称
    private ArrayList<IMenuBean> buildNicknameSection() {
        ArrayList<IMenuBean> datas = new ArrayList<>();
        String nickName = getNickName();
        // An empty nickname is replaced by a prompt string, so the row never shows a blank value.
        if (TextUtils.isEmpty(nickName)) {
            nickName = mContext.getString(R.string.click_set_neekname);
        }
        IMenuBean nickBean = new IMenuBean(R.string.ty_add_share_nickname, nickName, "", "nick");
        nickBean.setItemContentDesc(mContext.getString(R.string.auto_test_center_nickname));
        datas.add(nickBean);
        return datas;
    }

    // 头像 昵称
    private ArrayList<IMenuBean> buildProfileSection() {
        // Builds in one section the same three beans that the separate builders give: a spacer of
        // size 16, the avatar row, then the nickname row.
        ArrayList<IMenuBean> datas = new ArrayList<>();
        IMenuBean menuBean = new IMenuBean();
        menuBean.setTag("empty");
        menuBean.setTitleSize(16);
        datas.add(menuBean);

        IMenuBean bean = new IMenuBean();
        // The avatar row has no title and is identified only by its click and tag values, both
        // "avatar".
        bean.setClick("avatar");
        bean.setTag("avatar");
        bean.setItemContentDesc(AppServices.getApplication().getString(R.string.auto_test_user_info));
        datas.add(bean);

        String nickName = getNickName();
        if (TextUtils.isEmpty(nickName)) {
            nickName = mContext.getString(R.string.click_set_neekname);
        }
        IMenuBean beanLast = new IMenuBean(R.string.ty_add_share_nickname, nickName, "", "nick");
        beanLast.setItemContentDesc(mContext.getString(R.string.auto_test_center_nickname));
        datas.add(beanLast);

        return datas;
    }

    // 头像
    public static List<IMenuBean> buildAvatarSection() {
        // Uses no instance state and reads its string from AppServices' application, so it can be
        // static.
        List<IMenuBean> datas = new ArrayList<>();
        IMenuBean bean = new IMenuBean();
        bean.setClick("avatar");
        bean.setTag("avatar");
        bean.setItemContentDesc(AppServices.getApplication().getString(R.string.auto_test_user_info));
        datas.add(bean);
        return datas;
    }

    public void refreshUserInfo() {
        // Success reports code 6 with no payload. Errors are swallowed, so callers get no signal
        // of a failed refresh.
        TuyaHomeSdk.getUserInstance().updateUserInfo(new IResultCallback() {
            @Override
            public void onSuccess() {
                resultSuccess(6, null);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                //do nothing
            }
        });
    }
}
