/*
 * Tracks whether the signed-in account is linked to Alexa and opens the matching link page.
 * queryAlexaSupport fetches account info and fills isBound, appAccountLinked and skillName.
 * openLinkPage reads those fields to pick the page type, so it should run after that query has
 * returned; before that it sees the reset values and opens the link flow. requestSkillTip shows a
 * guide dialog at most once per user id and keeps the shown ids as one preference string.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sociallogin_api.ITuyaAlexaSupport;
import com.tuya.smart.sociallogin_api.ITuyaAmazonLogin;
import com.tuya.social.amazon.activity.AmazonBindProcessActivity;
import com.tuya.social.amazon.bean.BindResult;
import com.tuya.social.amazon.bean.SkillTipBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Amazon login manager,implements interface {@link ITuyaAmazonLogin}
 */
public class AmazonLoginManager implements ITuyaAmazonLogin {

  /**
   * Volatile so that the double-checked locking in getInstance publishes a fully constructed
   * object to other threads.
   */
  public static volatile AmazonLoginManager instance;

  private static final String TAG = AmazonLoginManager.class.getName();

  private static String skillName = "";

  private boolean isBound = false;
  private boolean appAccountLinked = false;

  public static AmazonLoginManager getInstance() {
    if (instance == null) {
      synchronized (AmazonLoginManager.class) {
        if (instance == null) {
          instance = new AmazonLoginManager();
        }
      }
    }
    return instance;
  }

  @Override
  public void queryAlexaSupport(final Activity activity, final ITuyaAlexaSupport alexaSupport) {
    // The fields are cleared before the request, so until the reply arrives openLinkPage treats
    // the account as unbound.
    isBound = false;
    appAccountLinked = false;
    skillName = "";
    AmazonBusiness business = new AmazonBusiness();
    business.getAccountInfo(new Business.ResultListener<BindResult>() {
      @Override
      public void onFailure(BusinessResponse businessResponse, BindResult bindResult, String s) {
        // A failure reports the account as unsupported and leaves all three fields cleared.
        alexaSupport.onResult(false);
        isBound = false;
        appAccountLinked = false;
        skillName = "";
      }

      @Override
      public void onSuccess(BusinessResponse businessResponse, BindResult bindResult, String s) {
        skillName = "";
        // skillName is set only when the account is bound and the link DTO is present; in every
        // other case it stays empty.
        if (bindResult.isBinding()) {
          isBound = true;
          if (bindResult.getAmazonAccountLinkDTO() != null) {
            skillName = bindResult.getAmazonAccountLinkDTO().getSkillName();
          }
        } else {
          isBound = false;
        }
        appAccountLinked = bindResult.isAppAccountLink();
        // The caller gets the app-account link flag, not isBound; the two are tracked separately.
        alexaSupport.onResult(appAccountLinked);
      }
    });
  }

  @Override
  public void openLinkPage(Activity activity, String amazonAuthorizeUrl, String title) {
    // A null or empty URL is not written, so AlexaUrlStore keeps its prior value.
    if (!TextUtils.isEmpty(amazonAuthorizeUrl)) {
      AlexaUrlStore.setAlexaUrl(amazonAuthorizeUrl);
    }

    Intent intent = new Intent(activity, AmazonBindProcessActivity.class);
    intent.putExtra("title", title);
    // A bound account opens the page in bind_status_true mode with the skill name; otherwise
    // goto_link starts the linking flow.
    if (isBound) {
      intent.putExtra("type", "bind_status_true");
      intent.putExtra("skill", skillName);
    } else {
      intent.putExtra("type", "goto_link");
    }
    ActivityNavigator.startActivityWithIntent(activity, intent, 0, false);
  }

  @Override
  public void openLinkPage(Activity activity, String amazonAuthorizeUrl, String devId, String title) {
    if (!TextUtils.isEmpty(amazonAuthorizeUrl)) {
      AlexaUrlStore.setAlexaUrl(amazonAuthorizeUrl);
    }

    Intent intent = new Intent(activity, AmazonBindProcessActivity.class);
    intent.putExtra("title", title);
    intent.putExtra("devId", devId);
    if (isBound) {
      intent.putExtra("type", "bind_status_true");
      intent.putExtra("skill", skillName);
    } else {
      intent.putExtra("type", "goto_link");
    }
    ActivityNavigator.startActivityWithIntent(activity, intent, 0, false);
  }

  @Override
  public void requestSkillTip(Activity activity, long gid) {
    User user = TuyaHomeSdk.getUserInstance().getUser();
    String uid = "";
    if (user != null) {
      uid = user.getUid();
    }
    List<String> showedUids = getShowedUids();
    // The tip is requested only for a known user whose id is not yet in the shown list. With no
    // signed-in user, uid stays empty and nothing is requested.
    if (!TextUtils.isEmpty(uid) && (showedUids == null || showedUids.size() == 0
        || !showedUids.contains(uid))) {
      new AmazonBusiness().getSkillTip(gid, new Business.ResultListener<SkillTipBean>() {
        @Override
        public void onFailure(BusinessResponse businessResponse, SkillTipBean skillTipBean,
                              String s) {
          L.e(TAG, "requestSkillTip onFailure:" + businessResponse.getErrorCode());
        }

        @Override
        public void onSuccess(BusinessResponse businessResponse, SkillTipBean skillTipBean,
                              String s) {
          if ("Alexa".equals(skillTipBean.getType()) && skillTipBean.isSupport()) {
            // The reply arrives asynchronously, so the dialog is shown only if the activity is
            // still alive at that point.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
              new AlexaGuideDialog(activity, R.style.FamilyDialog).show();
              // The uid is marked only after the dialog is shown, so a failed request or an
              // unsupported reply lets the tip be tried again later.
              markSkillTipShown();
            }
          }
        }
      });
    }
  }

  public void markSkillTipShown() {
    User user = TuyaHomeSdk.getUserInstance().getUser();
    String uid = "";
    if (user != null) {
      uid = user.getUid();
    }
    // Copied into a new ArrayList so the uid can be appended before the whole list is written back
    // under key_skill_showed_info.
    List<String> showedUids = new ArrayList<>(getShowedUids());
    showedUids.add(uid);
    PreferenceStore.putString2("key_skill_showed_info", StringListConverter.listToString(showedUids));
  }

  public List<String> getShowedUids() {
    String showedUids = PreferenceStore.getString3("key_skill_showed_info");
    return StringListConverter.stringToList(showedUids);
  }

  public boolean isAppAccountLinked() {
    return appAccountLinked;
  }
}
