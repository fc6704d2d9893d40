/*
 * Builds the list of invitation share options and sends an invitation's text through the option
 * the user picks: WeChat, SMS, email, clipboard or the system share chooser. isChinaRegion gates
 * the WeChat entry and service registration. It needs a "wxAppKey" string resource, an account
 * that is not foreign, and a "region" metadata value other than "international". The email entry
 * is offered only when the brand-specific email package that shareViaIntent targets is installed,
 * because getDefaultEmailPackage and shareViaIntent follow the same brand rules.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.tuya.sdk.home.bean.InviteMessageBean;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.family.base.bean.MemberBean;
import com.tuya.smart.family.base.bean.ShareItemBean;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.share.api.AbsChinaShareService;

import java.util.ArrayList;
import java.util.Locale;

public class ShareHelper {
    /**
     * Each array is a package name followed by an activity class. Index 0 is also the package
     * checked by isPackageInstalled.
     */
    private static final String[] EMAIL_COMPONENTS = {"com.android.email", "com.kingsoft.mail.compose.ComposeActivity"};
    private static final String[] SAMSUNG_EMAIL_COMPONENTS = {"com.samsung.android.email.provider", "com.samsung.android.email.composer.activity.MessageCompose"};
    private static final String[] DEFAULT_EMAIL_COMPONENTS = {"com.android.email", "com.android.email.activity.MessageCompose"};

    public static void shareWithChinaService() {
        // Outside the China region nothing is registered.
        if (!isChinaRegion()) return;
        AbsChinaShareService service = AppServices.getServiceManager().getService(AbsChinaShareService.class.getName());
        if (service != null) {
            service.registerApp(AppServices.getApplication(), getWxAppKey(), true);
        }
    }

    private static void sendSms(Context context, String message) {
        // The "smsto:" URI with no number opens the SMS app with the message prefilled and no
        // recipient.
        Intent intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
        intent.putExtra("sms_body", message);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {}
    }

    private static void copyToClipboard(String text) {
        // Shows a "copied" toast after the text is placed on the primary clip.
        ClipboardManager clipboard = (ClipboardManager) AppServices.getApplication().getSystemService("clipboard");
        ClipData clip = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);
        ToastUtils3.showToast(AppServices.getApplication(), AppResources2.StringRes.ty_copied);
    }

    private static void shareViaIntent(Context context, String message, boolean useEmailComponent) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.EMAIL", "");
        intent.putExtra("android.intent.extra.TEXT", message);
        intent.setType("text/plain");
        // With the email flag the intent is pinned to one mail activity chosen by brand. Samsung
        // and Xiaomi get their own components and every other brand gets the default one. Without
        // the flag it stays a generic text share.
        if (useEmailComponent) {
            try {
                String brand = android.os.Build.BRAND.toLowerCase(Locale.getDefault());
                if (brand.contains("samsung")) {
                    intent.setClassName(SAMSUNG_EMAIL_COMPONENTS[0], SAMSUNG_EMAIL_COMPONENTS[1]);
                } else if (brand.contains("xiaomi")) {
                    intent.setClassName(EMAIL_COMPONENTS[0], EMAIL_COMPONENTS[1]);
                } else {
                    intent.setClassName(DEFAULT_EMAIL_COMPONENTS[0], DEFAULT_EMAIL_COMPONENTS[1]);
                }
            } catch (Exception e) {}
        }
        // Always shown through a chooser with an empty title, whether or not a component was set.
        context.startActivity(Intent.createChooser(intent, ""));
    }

    public static String getWxAppKey() {
        // The key is looked up by name at runtime. A missing resource gives id 0, and the method
        // then returns null.
        int id = AppServices.getApplication().getResources().getIdentifier("wxAppKey", "string", AppServices.getApplication().getPackageName());
        return id > 0 ? AppServices.getApplication().getString(id) : null;
    }

    public static ArrayList<ShareItemBean> getShareItems(boolean containsApp) {
        // Order of entries: WeChat (China region with a service that can share), app account (when
        // containsApp is false), SMS, email (when installed), then copy and more, which are always
        // present.
        ArrayList<ShareItemBean> list = new ArrayList<>(8);
        if (isChinaRegion()) {
            L.d("ShareToolHelper", "Inner country sharing>>>>>>>>>>>>>>>>>>>");

            AbsChinaShareService chinaShareService = AppServices.getServiceManager().getService(AbsChinaShareService.class.getName());
            if (null != chinaShareService && chinaShareService.canShare()) {
                list.add(new ShareItemBean(AppResources2.StringRes.ty_login_wechat, AppResources2.DrawableRes.ic_family_share_wechat, ShareType.TYPE_WX));
            }
        }

        if (!containsApp) {
            list.add(new ShareItemBean(AppResources2.StringRes.family_share_app_account, AppResources2.MipmapRes.ic_launcher, ShareType.TYPE_APP));
        }

        list.add(new ShareItemBean(AppResources2.StringRes.ty_sms, AppResources2.DrawableRes.ic_family_share_sms, ShareType.TYPE_SMS));

        if (isPackageInstalled(getDefaultEmailPackage())) {
            list.add(new ShareItemBean(AppResources2.StringRes.login_email, AppResources2.DrawableRes.ic_family_share_email, ShareType.TYPE_EMAIL));
        }

        ShareItemBean copyItem = new ShareItemBean(AppResources2.StringRes.ty_copy, AppResources2.DrawableRes.ic_family_share_copy, ShareType.TYPE_COPY);
        // Copy and more are flagged to follow the theme; the other entries are not.
        copyItem.setFollowByTheme(true);

        ShareItemBean moreItem = new ShareItemBean(AppResources2.StringRes.action_more, AppResources2.DrawableRes.ic_family_share_more, ShareType.TYPE_MORE);
        moreItem.setFollowByTheme(true);

        list.add(copyItem);
        list.add(moreItem);
        return list;
    }

    public static void shareInvitation(Activity context, ShareType shareType, InviteMessageBean bean) {
        // A switch on a null enum throws NullPointerException, so a null type returns first.
        if (shareType == null) return;
        String shareContent = bean.getInvitationMsgContent();
        switch (shareType) {
            case TYPE_WX:
                shareToWechat(shareContent);
                break;
            case TYPE_QQ:
                shareToQq(context, shareContent);
                break;
            case TYPE_COPY:
                copyToClipboard(shareContent);
                break;
            case TYPE_SMS:
                sendSms(context, shareContent);
                break;
            case TYPE_EMAIL:
                shareViaIntent(context, shareContent, true);
                break;
            case TYPE_MORE:
                shareViaIntent(context, shareContent, false);
                break;
            default:
                break;
        }
    }

    private static void shareToQq(Activity context, String content) {

    }

    private static void shareToWechat(String content) {
        AbsChinaShareService service = AppServices.getServiceManager().getService(AbsChinaShareService.class.getName());
        if (null != service) {
            service.shareToWechat(content);
        }
    }

    public static boolean isInvited(MemberBean memberSimpleBean) {
        // A member counts as invited only when it is non-null and its invitation id is greater
        // than zero.
        return memberSimpleBean != null && memberSimpleBean.getInvitationId() > 0L;
    }

    private static String getRegion() {
        String region = "";
        try {
            ApplicationInfo appInfo = AppServices.getApplication().getPackageManager()
                    .getApplicationInfo(AppServices.getApplication().getPackageName(),
                            PackageManager.GET_META_DATA);
            // If the "region" key is absent this yields null, which isChinaRegion treats as not
            // "international".
            region = appInfo.metaData.getString("region");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return region;
    }

    public static boolean isChinaRegion() {
        // All three conditions must hold. For example, a build with a WeChat key, a domestic
        // account and region metadata "international" is still not treated as China.
        return !TextUtils.isEmpty(getWxAppKey()) && !TuyaSdk.isForeginAccount() && !"international".equals(getRegion());
    }

    private static boolean isPackageInstalled(String packageName) {
        // A null or empty name counts as not installed.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            AppServices.getApplication()
                    .getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Mirrors the brand branches in shareViaIntent so the installed check and the launched
     * component use the same package.
     */
    private static String getDefaultEmailPackage() {
        String brand = android.os.Build.BRAND.toLowerCase(Locale.getDefault());
        if (brand.contains("samsung")) {
            return SAMSUNG_EMAIL_COMPONENTS[0];
        } else if (brand.contains("xiaomi")) {
            return EMAIL_COMPONENTS[0];
        } else {
            return DEFAULT_EMAIL_COMPONENTS[0];
        }
    }
}
