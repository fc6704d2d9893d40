/*
 * Wraps Tuya SDK calls used around sign-in and support. It forwards the current user to the DotDog
 * log uploader at login and logout, builds Feedback records stamped with the time and a contact,
 * and reads build and package version values through the given Context. All methods are static and
 * keep no state, so each call reads the current user or the package info afresh.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.loguploader.init.DotDog;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.logupload.Feedback;

public class AppSupport {

    public static void loginTracking(Context context) {
        // Does nothing when no user is signed in; otherwise passes the whole user serialized by
        // fastjson together with its uid.
        if (TuyaHomeSdk.getUserInstance().getUser() != null) {
            DotDog.login(context, JSON.toJSONString(TuyaHomeSdk.getUserInstance().getUser()),
                    TuyaHomeSdk.getUserInstance().getUser().getUid());
        }
    }

    public static void logoutTracking(Context context) {
        DotDog.logout(context);
    }

    public static Feedback buildFeedback(String content) {
        Feedback feedback = new Feedback();
        feedback.content = content;
        // Seconds since the epoch: 12345 ms becomes 12, since long division drops the remainder.
        feedback.occurTime = System.currentTimeMillis() / 1000L;
        feedback.contact = contactInfo();
        return feedback;
    }

    public static String contactInfo() {
        if (TuyaHomeSdk.getUserInstance().getUser() != null) {
            String phone = TuyaHomeSdk.getUserInstance().getUser().getMobile();
            // The mobile number wins; email is used only when the mobile is null or empty.
            return TextUtils.isEmpty(phone) ? TuyaHomeSdk.getUserInstance().getUser().getEmail() : phone;
        }
        // With no signed-in user the contact is an empty string rather than null.
        return "";
    }

    public static JSONObject buildInfo(Context context) {
        JSONObject info = new JSONObject();
        info.put("buildCommitId", context.getString(AppResources.string.build_commitid));
        return info;
    }

    public static String versionName(Context context) {
        String versionName = "0";
        try {
            // Reads this app's own package; any lookup failure is printed and leaves the default.
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // An empty or null name also becomes "0", so callers never receive null.
            if (TextUtils.isEmpty(versionName)) versionName = "0";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static int versionCode(Context context) {
        int versionCode = 0;
        try {
            // Stays 0 when the package lookup throws.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

}
