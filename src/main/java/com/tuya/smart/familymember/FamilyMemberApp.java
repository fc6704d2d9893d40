/*
 * Routes family-member URL paths to the matching screens. route compares urlPath with a fixed set
 * of names and builds an Intent from the Bundle for AddMemberActivity, LinkAccountActivity or
 * FamilyMemberActivity. Any other path does nothing. For "member_info" it first loads the home's
 * member list through TuyaHomeSdk and opens the member page only after that asynchronous query
 * answers. Every screen is started through ActivityNavigator, which needs the context to be an
 * Activity.
 */
package com.tuya.smart.familymember;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.familymember.activity.AddMemberActivity;
import com.tuya.smart.familymember.activity.FamilyMemberActivity;
import com.tuya.smart.familymember.activity.LinkAccountActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.home.sdk.callback.ITuyaGetMemberListCallback;

import java.util.List;

import unnamed.RouteHandler;
import unnamed.LoginUserHelper;
import unnamed.ActivityNavigator;

public class FamilyMemberApp extends RouteHandler {

    private static final String TAG = FamilyMemberApp.class.getSimpleName();

    /**
     * Numeric ids come in two ways: "add_member" reads homeId as a long, while the rn and
     * member_info paths read it as a String and parse it.
     */
    @Override
    public void route(Context context, String urlPath, Bundle bundle, int requestCode) {
        if (TextUtils.equals(urlPath, "add_member")) {
            if (LoginUserHelper.isLoggedIn()) {
                LoginUserHelper.logout(context);
                return;
            }
            Intent intent = new Intent(context, AddMemberActivity.class);
            // Bundle.getLong returns 0 when "homeId" is missing, so the screen then receives home
            // id 0.
            intent.putExtra("homeId", bundle.getLong("homeId"));
            if (bundle.containsKey("familyName")) {
                intent.putExtra("familyName", bundle.getString("familyName"));
            }
            if (bundle.containsKey("role")) {
                intent.putExtra("role", bundle.getInt("role"));
            }
            // The cast to Activity throws ClassCastException if route is called with a
            // non-Activity context.
            ActivityNavigator.startActivityForResult((Activity) context, intent, requestCode, 3, false);
        } else if (TextUtils.equals(urlPath, "rn_add_member")
                || TextUtils.equals(urlPath, "tysh_family_add_member_rn")) {
            if (LoginUserHelper.isLoggedIn()) {
                LoginUserHelper.logout(context);
                return;
            }
            String homeIdStr = bundle.getString("homeId");
            // If homeId is missing or not a number, Long.valueOf throws NumberFormatException, so
            // no screen starts and only the stack trace is printed.
            try {
                Intent intent = new Intent(context, AddMemberActivity.class);
                intent.putExtra("rn", true);
                intent.putExtra("homeId", Long.valueOf(homeIdStr));
                ActivityNavigator.startActivityForResult((Activity) context, intent, requestCode, 3, false);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(urlPath, "tysh_family_link_member_rn")) {
            if (LoginUserHelper.isLoggedIn()) {
                LoginUserHelper.logout(context);
                return;
            }
            Intent intent = new Intent(context, LinkAccountActivity.class);
            String homeIdStr = bundle.getString("homeId");
            // Boxed so a failed parse can be told apart: with no valid homeId the extra is left
            // out and the screen still starts.
            Long homeId = null;
            try {
                homeId = Long.parseLong(homeIdStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // A missing memberId reads as 0 and a missing isAdmin as false.
            long memberId = bundle.getLong("memberId");
            boolean isAdmin = bundle.getBoolean("isAdmin");
            if (homeId != null) {
                intent.putExtra("homeId", homeId);
            }
            intent.putExtra("memberId", memberId);
            intent.putExtra("isAdmin", isAdmin);
            intent.putExtra("rn", true);
            ActivityNavigator.startActivityWithIntent((Activity) context, intent, 0, false);
        } else if (TextUtils.equals(urlPath, "member_info")) {
            String memberIdStr = bundle.getString("memberId");
            String homeIdStr = bundle.getString("homeId");
            String roleStr = bundle.getString("role");
            // All three values arrive as strings; if any is missing or not numeric, the catch
            // stops the lookup and no screen opens.
            try {
                long homeId = Long.parseLong(homeIdStr);
                long memberId = Long.parseLong(memberIdStr);
                int role = Integer.parseInt(roleStr);
                openMemberInfo(context, homeId, memberId, role);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (TextUtils.equals(urlPath, "family_member")) {
            Intent intent = new Intent(context, FamilyMemberActivity.class);
            // The incoming bundle is copied whole into the intent, so the caller decides which
            // extras the screen receives.
            intent.putExtras(bundle);
            ActivityNavigator.startActivityForResult((Activity) context, intent, 0, 0, false);
        }
    }

    /**
     * Queries the home's member list and opens the member page only for the entry whose member id
     * matches; if none matches, nothing opens.
     */
    private void openMemberInfo(final Context context, final long homeId, final long memberId, final int role) {
        TuyaHomeSdk.getMemberInstance().queryMemberList(homeId, new ITuyaGetMemberListCallback() {

            @Override
            public void onSuccess(List<MemberBean> members) {
                User user = TuyaHomeSdk.getUserInstance().getUser();
                boolean isHomeOwner = false;
                for (MemberBean bean : members) {
                    if (user != null && TextUtils.equals(user.getUid(), bean.getUid())) {
                        isHomeOwner = bean.isAdmin();
                        break;
                    }
                }
                for (MemberBean memberBean : members) {
                    if (memberId != memberBean.getMemberId())
                        continue;
                    // The SDK bean is copied field by field into the family module's own
                    // MemberBean, which is what FamilyMemberActivity receives as the serialized
                    // "member" extra.
                    com.tuya.smart.family.base.bean.MemberBean familyMemberBean = new com.tuya.smart.family.base.bean.MemberBean();
                    familyMemberBean.setMemberName(memberBean.getNickName());
                    familyMemberBean.setAccount(memberBean.getAccount());
                    familyMemberBean.setAdmin(memberBean.isAdmin());
                    familyMemberBean.setHomeId(memberBean.getHomeId());
                    familyMemberBean.setMemberId(memberBean.getMemberId());
                    familyMemberBean.setHeadUrl(memberBean.getHeadPic());
                    familyMemberBean.setUid(memberBean.getUid());
                    familyMemberBean.setMemberStatus(memberBean.getMemberStatus());
                    familyMemberBean.setRole(memberBean.getRole());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("member", familyMemberBean);
                    // The role passed to route is forwarded as given, next to the role copied from
                    // the server entry.
                    bundle.putInt("role", role);
                    Intent intent = new Intent(context, FamilyMemberActivity.class);
                    intent.putExtras(bundle);
                    ActivityNavigator.startActivityForResult((Activity) context, intent, 0, 0, false);
                    break;
                }
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                // A failed query is only logged; the user gets no screen and no message.
                L.e(TAG, "query family member list error " + errorCode + " " + errorMessage);
            }
        });
    }
}
