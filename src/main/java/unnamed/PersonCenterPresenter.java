/*
 * Presenter for the personal center menu. It loads the menu from PersonalCenterModel, keeps it in
 * menuItems and pushes it to the view. On a menu click it may require login for some entries,
 * records analytics and opens scheme URIs. The model reports through mHandler, so its results
 * arrive in handleMessage, which reloads the list or patches the feedback link. The event bus
 * registration made in the constructor is undone only by onDestroy, which also destroys the model.
 * Most event handlers simply reload the list through refreshMenuList.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.loginapi.LoginUserService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.personal.base.model.IPersonalCenterModel;
import com.tuya.smart.personal.ui.base.contract.PersonCenterControllerContract;
import com.tuya.smart.personal.ui.base.event.PersonalUpdateMenuListEvent;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.bean.MenuBean;
import com.tuyasmart.stencil.event.PersonalInfoEvent;

import java.util.ArrayList;

public class PersonCenterPresenter extends BasePresenter implements PersonCenterControllerContract.Presenter,
        PersonalUpdateMenuListEvent
        ,PersonalInfoEvent{

    private final PersonCenterControllerContract.View view;
    private final IPersonalCenterModel model;
    private final Context context;
    /**
     * Last list taken from the model. It stays null until refreshMenuList first runs, and until
     * then clicks and link updates do nothing.
     */
    private ArrayList<MenuBean> menuItems;

    public PersonCenterPresenter(Context context, PersonCenterControllerContract.View view) {
        this.context = context;
        this.view = view;
        // The model gets mHandler, so its messages come back to handleMessage on this presenter.
        model = new PersonalCenterModel(context, mHandler);
        this.view.setPresenter(this);
        TuyaSdk.getEventBus().register(this);

    }

    @Override
    public void openPersonalPage() {
        // context must be an Activity here; otherwise the cast throws ClassCastException.
        PersonalRouter.openPersonalPage((Activity) context);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 4 carries a Result whose object is the feedback link. Messages 6, 7 and 17
        // reload the list. Message 16 carries a Result holding a Boolean, which is posted as a
        // BooleanResultEvent before the reload. Other codes only reach the base handler.
        switch (msg.what) {
            case 4:
                String link = (String) ((Result) msg.obj).getObj();
                updateFeedbackLink(link);
                break;
            case 6:
            case 7:
            case 17:
                refreshMenuList();
                break;
            case 16:
                boolean enableDeleteAccount = (Boolean) ((Result) msg.obj).getObj();
                BooleanResultEvent event = new BooleanResultEvent(enableDeleteAccount);
                TuyaSdk.getEventBus().post(event);
                refreshMenuList();
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * Matches entries by comparing each title with the localized feedback_faq string and sets both
     * the data target and the URI of every match to link, then redraws. The change is made only to
     * the current menuItems objects.
     */
    public void updateFeedbackLink(String link) {
        if (menuItems != null && menuItems.size() > 0) {
            for (MenuBean menuBean : menuItems) {
                if (TextUtils.equals(menuBean.getTitle(),
                        AppServices.getApplication().getString(AppResources10.StringResources.feedback_faq))) {
                    menuBean.getData().setTarget(link);
                    menuBean.setUri(link);
                }
            }
            view.updateViewWithAdapter(menuItems);
        }
    }

    @Override
    public ArrayList<MenuBean> refreshMenuList() {
        menuItems = model.getMenuList();
        view.updateViewWithAdapter(menuItems);
        return menuItems;
    }

    @Override
    public void onMenuItemClick(int position) {
        // Out-of-range positions, null entries and dividers are ignored. After that the steps run
        // in order: guest check, analytics, clearing the red dot flag, choosing the URI,
        // navigation.
        if (menuItems == null || menuItems.size() <= position) {
            return;
        }
        MenuBean menuBean = menuItems.get(position);
        if (menuBean == null || menuBean.isDivider()) {
            return;
        }

        //判断需要登录的功能点
        if (!TextUtils.isEmpty(menuBean.getTag())) {
            String tag = menuBean.getTag();
            switch (tag) {
                case "help":
                case "moreService":
                    // Entries tagged help or moreService open the login flow instead when isGuest() is
                    // true, and nothing else runs.
                    if (isGuest()) {
                        login();
                        return;
                    }
                    break;
                default:
            }

        }
        //点击事件统计
        String eventName = menuBean.getEventName();
        if (!TextUtils.isEmpty(eventName)) {
            // Names starting with "event_" go to Analytics.onEvent and any other non-empty name to
            // StatisticsTracker.track. For example, "event_faq" uses the first and "faq_click" the
            // second.
            if (eventName.startsWith("event_")) {
                Analytics.onEvent(context, eventName);
            } else {
                StatisticsTracker.track(eventName);
            }
        }
        // The flag is cleared only on the bean; this method does not redraw the view.
        if (menuBean.isNeedShowRedDot()) {
            //清楚红点
            menuBean.setNeedShowRedDot(false);
        }
        String uri = menuBean.getUri();
        String icon = menuBean.getIcon();
        // The entry with icon "personal_me_verify" ignores its own URI. It opens bind_cellphone
        // when the user has no mobile number and bind_cellphone_change when one is set.
        if (!TextUtils.isEmpty(icon)&&icon.equals("personal_me_verify")){
            if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getMobile())){
                uri= PersonalRouter.buildSchemeUri("bind_cellphone");
            }else {
                uri= PersonalRouter.buildSchemeUri("bind_cellphone_change");

            }
        }
        if (!TextUtils.isEmpty(uri)) {
            SchemeRouter.openScheme(context, uri);
        }

    }

    @Override
    public void openPersonalInfo() {
        // When isGuest() is true the login flow is shown and the info page is not opened.
        if (isGuest()) {
            //在登录的情况下，进入个人信息界面，未登录提示登录
            login();
            return;
        }
        SchemeRouter.openScheme(context, PersonalRouter.buildSchemeUri("personal_info"));
        StatisticsTracker.track("4ZQYrYdB3lxXsCuPYWpyg");

    }

    @Override
    public void gotoLogin() {
        // Does nothing when no LoginUserService is registered; isGuest and login repeat the same
        // lookup instead of caching it.
        LoginUserService loginUserService = (LoginUserService) AppServices.getServiceManager().
                getService(LoginUserService.class.getName());
        if (loginUserService != null) {
            loginUserService.b(context);
        }
    }

    @Override
    public boolean isGuest() {
        // Returns the service's a() result, or false when no service is registered, so without the
        // service no entry triggers the login flow.
        LoginUserService loginUserService = (LoginUserService) AppServices.getServiceManager().
                getService(LoginUserService.class.getName());
        if (loginUserService != null) {
            return loginUserService.a();
        }
        return false;
    }

    @Override
    public void onEvent(PersonalInfoEventModel personalInfoChangedEvent) {
        refreshMenuList();
    }

    @Override
    public void onDestroy() {
        // The constructor registered this instance with the event bus, so it must be unregistered
        // here or events would keep reaching a destroyed presenter.
        super.onDestroy();
        TuyaSdk.getEventBus().unregister(this);
        model.onDestroy();
    }

    /**
     * RefreshEvent and MenuRefreshEvent, like PersonalInfoEventModel, reload the whole list from
     * the model.
     */
    public void onEvent(RefreshEvent event) {
        refreshMenuList();
    }

    @Override
    public void onEvent(MenuRefreshEvent event) {
        refreshMenuList();
    }

    /**
     * ModelRefreshEvent does not reload the list itself; it only asks the model to refresh red
     * dots.
     */
    public void onEvent(ModelRefreshEvent event) {
        model.refreshRedDots();
    }

    @Override
    public void refreshRedDots() {
        model.refreshRedDots();
    }

    /**
     * Unlike gotoLogin, which calls b(context), this calls a(context) on the service; both return
     * quietly when the service is missing.
     */
    private void login() {
        LoginUserService loginUserService = (LoginUserService) AppServices.getServiceManager().
                getService(LoginUserService.class.getName());
        if (loginUserService != null) {
            loginUserService.a(context);
        }
    }

}
