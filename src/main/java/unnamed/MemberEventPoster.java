/*
 * Posts member change events on the TuyaSmartSdk event bus. Each method packs its arguments into a
 * Bundle, wraps it in a BundleHolder and posts it immediately. Every event has the same holder
 * type, so the "action" string (addMember, associateMember, removeMember, resetMemberName or
 * resetMemberRole) is what tells them apart. A receiver must read the keys that go with that
 * action.
 */
package unnamed;

import android.os.Bundle;

import com.tuya.smart.android.base.TuyaSmartSdk;

public final class MemberEventPoster {
    /**
     * The full member record for a newly added member: home, member id, nickname, role, avatar and
     * account.
     */
    public static void postAddMemberEvent(long homeId, String nickName, int role, long memberId, String headPic, String account) {
        Bundle data = new Bundle();
        data.putString("action", "addMember");
        data.putLong("homeId", homeId);
        data.putLong("memberId", memberId);
        data.putString("nickName", nickName);
        data.putInt("role", role);
        data.putString("headPic", headPic);
        data.putString("account", account);
        BundleHolder event = new BundleHolder(data);
        TuyaSmartSdk.getEventBus().post(event);
    }

    /**
     * Carries no home id; it identifies the member and the account being linked, by country code
     * and account.
     */
    public static void postAssociateMemberEvent(long memberId, String countryCode, String userAccount, int role) {
        Bundle data = new Bundle();
        data.putString("action", "associateMember");
        data.putLong("memberId", memberId);
        data.putString("countryCode", countryCode);
        data.putString("userAccount", userAccount);
        data.putInt("role", role);
        BundleHolder event = new BundleHolder(data);
        TuyaSmartSdk.getEventBus().post(event);
    }

    /**
     * The three result events share one layout: a success flag and the member id, with only the
     * action differing.
     */
    public static void postRemoveMemberEvent(boolean success, long memberId) {
        Bundle data = new Bundle();
        data.putString("action", "removeMember");
        data.putBoolean("success", success);
        data.putLong("memberId", memberId);
        BundleHolder event = new BundleHolder(data);
        TuyaSmartSdk.getEventBus().post(event);
    }

    /**
     * Same payload as postRemoveMemberEvent under the "resetMemberName" action.
     */
    public static void postResetMemberNameEvent(boolean success, long memberId) {
        Bundle data = new Bundle();
        data.putString("action", "resetMemberName");
        data.putBoolean("success", success);
        data.putLong("memberId", memberId);
        BundleHolder event = new BundleHolder(data);
        TuyaSmartSdk.getEventBus().post(event);
    }

    /**
     * Same payload as postRemoveMemberEvent under the "resetMemberRole" action.
     */
    public static void postResetMemberRoleEvent(boolean success, long memberId) {
        Bundle data = new Bundle();
        data.putString("action", "resetMemberRole");
        data.putBoolean("success", success);
        data.putLong("memberId", memberId);
        BundleHolder event = new BundleHolder(data);
        TuyaSmartSdk.getEventBus().post(event);
    }
}
