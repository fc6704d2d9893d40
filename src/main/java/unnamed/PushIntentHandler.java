/*
 * Decides where a launch intent leads. The constructor offers the intent to the FCM, XG, OPPO and
 * Huawei push parsers in that order, stopping at the first that returns a bean. Only when none
 * matches does it accept a deep link whose scheme and host qualify. handleLaunch sends logged-out
 * users to login. Otherwise it hands the found bean to its service, opens the deep link through
 * the router, or falls back to home.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tuya.smart.api.bean.PushBean;
import com.tuya.smart.commonbiz.api.login.AbsLoginEventService;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.push.api.FcmPushService;
import com.tuya.smart.push.api.HuaweiPushService;
import com.tuya.smart.push.api.OppoParsePushService;
import com.tuya.smart.push.api.XGParsePushService;

import java.util.Arrays;
import java.util.List;

public class PushIntentHandler {
  private PushBean fcmBean;
  private PushBean xgBean;
  private PushBean oppoBean;
  private PushBean huaweiBean;
  private FcmPushService fcmService;
  private XGParsePushService xgService;
  private OppoParsePushService oppoService;
  private HuaweiPushService huaweiService;
  private String url;

  public PushIntentHandler(Intent intent) {
    // A null intent leaves every field null, so handleLaunch goes straight to login or home.
    if (intent == null) {
      return;
    }
    //fcm
    fcmService = (FcmPushService) AppServices.getService(FcmPushService.class.getName());
    if (fcmService != null) {
      fcmBean = fcmService.parsePushBean(intent);
    }
    if (fcmBean != null) {
      return;
    }
    //xg
    xgService = (XGParsePushService) AppServices.getService(XGParsePushService.class.getName());
    if (xgService != null) {
      xgBean = xgService.parsePushBean(intent);
    }
    if (xgBean != null) {
      return;
    }
    //oppo
    oppoService = (OppoParsePushService) AppServices.getService(OppoParsePushService.class.getName());
    if (oppoService != null) {
      oppoBean = oppoService.parsePushBean(intent);
    }
    if (oppoBean != null) {
      return;
    }

    //huawei
    huaweiService = (HuaweiPushService) AppServices.getService(HuaweiPushService.class.getName());
    if (huaweiService != null) {
      huaweiBean = huaweiService.parsePushBean(intent);
    }
    if (huaweiBean != null) {
      return;
    }

    Uri uri = intent.getData();
    // The scheme must equal SchemeRouter's last scheme, ignoring case; the host is then compared
    // with the comma-separated launch_links string.
    if (uri != null && uri.getScheme() != null && uri.getScheme().equalsIgnoreCase(SchemeRouter.getLastScheme())) {
      String host = uri.getHost();
      List<String> list = null;
      String links = AppServices.getApplication().getResources().getString(R.string.launch_links);
      if (TextUtils.isEmpty(links)) {
        // Used when the resource is empty, so at least these two hosts are accepted.
        links = "scan_dev_config,tuyaweb";
      }
      String[] linksArgs = links.split(",");
      list = Arrays.asList(linksArgs);
      boolean isMatchHosts = false;
      for (String item : list) {
        // scan_dev_config is accepted whatever the list holds; with links "a,b", host "b" matches
        // and host "c" does not.
        if (item.equals(host) || "scan_dev_config".equals(host)) {
          isMatchHosts = true;
          break;
        }
      }
      if (isMatchHosts) {
        url = uri.toString();
      }
    }
  }

  public boolean hasPushIntent() {
    return fcmBean != null || xgBean != null || oppoBean != null;
  }

  public void handleLaunch(Activity activity) {
    // Login is checked before any push or link, so nothing found here is handled for a logged-out
    // user.
    if (!TuyaHomeSdk.getUserInstance().isLogin()) {
      openLogin(activity);
      return;
    }
    if (fcmBean != null) {
      fcmService.handlePush(fcmBean);
      return;
    }
    if (xgBean != null) {
      xgService.handlePush(xgBean);
      return;
    }
    if (oppoBean != null) {
      oppoService.handlePush(oppoBean);
      return;
    }
    if (huaweiBean != null) {
      huaweiService.handlePush(huaweiBean);
      return;
    }

    if (url != null) {
      openRouter(activity, url);
      return;
    }
    SchemeRouter.openRequest(new SchemeRequest(activity, "home").putString("killOther", "true"));
  }

  public void routeUrl(Activity activity, String url) {
    if (TuyaHomeSdk.getUserInstance().isLogin()) {
      openRouter(activity, url);
    } else {
      openLogin(activity);
    }
  }

  private void openLogin(Activity activity) {
    AbsLoginEventService loginEventService = (AbsLoginEventService) AppServices.getService(AbsLoginEventService.class.getName());
    if (loginEventService != null) {
      // Nothing happens, not even finishing the activity, when the login service is not
      // registered.
      loginEventService.a(activity, null);
      activity.finish();
      ActivityNavigator.applyTransition(activity, 5);
    }
  }



  private void openRouter(Activity activity, String url) {
    Intent routerIntent = new Intent("com.tuya.smart.action.router");
    // Limiting the intent to this app's package keeps the router action from resolving to another
    // app.
    routerIntent.setPackage(activity.getApplication().getPackageName());
    routerIntent.putExtra("url", url);
    ActivityNavigator.startActivityWithIntent(activity, routerIntent, 5, true);
  }

}
